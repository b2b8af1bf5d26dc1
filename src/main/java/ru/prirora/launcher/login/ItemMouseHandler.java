package ru.prirora.launcher.login;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Account;
import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.accounts.Registry;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.condition.Condition;
import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.StatefulCondition;
import ru.prirora.launcher.condition.Verdict;
import ru.prirora.launcher.condition.check.LevelCondition;
import ru.prirora.launcher.condition.check.ModeCondition;
import ru.prirora.launcher.condition.check.OneOfCondition;
import ru.prirora.launcher.condition.check.TagsCondition;
import ru.prirora.launcher.flow.Chain;
import ru.prirora.launcher.flow.Context;
import ru.prirora.launcher.flow.Sink;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.settings.ProfileProperties;
import ru.prirora.launcher.shutdown.ProfileTask;
import ru.prirora.launcher.shutdown.ShutdownTask;
import ru.prirora.launcher.ui.dialog.MessageDialog;
import ru.prirora.launcher.ui.dialog.view.InfoDialogContent;
import ru.prirora.launcher.ui.text.Obfuscated;
import ru.prirora.launcher.util.Lines;
import ru.prirora.launcher.util.text.Encoded;
import ru.prirora.launcher.util.text.Masked;

class ItemMouseHandler extends MouseAdapter {

    final LoginMenu menu;
    final Account account;
    final EntryPopup tile;

    @Override
    public void mousePressed(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            Verdict verdict;
            if (!account.hasCondition()) verdict = Verdict.undecided();
            else verdict = account.getCondition().getState();

            if (verdict.getDecision() != Decision.DENIED) {
                Launcher.getLogger().info(Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))));
                Launcher.getLogger().info(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst("")))) + account.getName() + Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))));

                openDialog();
                return;
            }

            // Explains to the user which condition blocks this entry
            String message = null;
            Condition condition;
            if ((condition = verdict.getCondition()) instanceof StatefulCondition && ((StatefulCondition) condition).getMode() == ConditionMode.ENABLED) {
                if (condition instanceof TagsCondition) {
                    message = Lines.normalize(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst("")))));
                } else if (condition instanceof LevelCondition) {
                    message = Lines.normalize(Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))))
                            .replaceAll(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst("")))), Integer.toString(((LevelCondition) condition).getMinimum()));
                } else if (condition instanceof ModeCondition) {
                    message = Lines.normalize(Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))))
                            .replaceAll(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst("")))), ((ModeCondition) condition).getPlatform().name().toLowerCase());
                } else if (condition instanceof OneOfCondition) {
                    List names = new ArrayList();
                    for (Enum daemon : ((OneOfCondition) condition).getFlags()) {
                        names.add(daemon.name());
                    }
                    message = Lines.normalize(Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))))
                            .replaceAll(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst("")))), String.join(Registry.decodeFirst(Masked.decodeFirst(GameProfile.decodeXorD(Obfuscated.decodeFirst("")))), names));
                }
            }

            if (message == null) {
                message = Lines.normalize(Profile.decodeXorB(ProfileProperties.decodeXorC(Profile.decodeXorD(Encoded.decodeFirst(""))))
                );
            }


            MessageDialog.show(null, Launcher.getInstance().getFrame(), message);
        } else if (event.getButton() == MouseEvent.BUTTON3) {
            tile.showMenu();
        }
    }

    private void openDialog() {
        InfoDialogContent content = new InfoDialogContent();

        Chain.getDefault()
                .then(new ProfileTask(account))
                .then(content.getCallback())
                .branch(new Sink() {
                    @Override
                    public void accept(Context context) {
                        ShutdownTask.schedule(
                                        Chain.getDefault(),
                                        account
                                )
                                .then(context.getSteps())
                                .daemon(true)
                                .run();
                    }
                }, (new Predicate<Context>() {

                    @Override
                    public boolean test(Context context) {
                        if (context.getResult().restore() && ((List) context.getResult().getCurrent()).isEmpty()) {
                            return true;
                        }

                        return false;
                    }
                }))
                .branch(new ResultCallback(this), (new Predicate<Context>() {
                    @Override
                    public boolean test(Context context) {
                        if (context.getResult().restore() && !((List) context.getResult().getCurrent()).isEmpty()) {
                            return true;
                        }

                        return false;
                    }
                }))
                .run();

        UndecoratedDialog.showAndCloseWith(
                null,
                UndecoratedDialog.createDialogWithModality(Launcher.getInstance().getFrame(), content, true)
        );
    }

    ItemMouseHandler(LoginMenu menu, Account account, EntryPopup tile) {
        this.menu = menu;
        this.account = account;
        this.tile = tile;
    }
}
