package ru.prirora.launcher.flow;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.components.UndecoratedDialog;
import ru.prirora.launcher.ui.DesktopUtils;

/**
 * Tasks run one after another on a thread of their own, with the steps that show their progress.
 * When the chain ends or fails, the dialog of its last step closes, unless a branch it took
 * carries on with it.
 */
public class Chain {
    private static final long FAILURE_PAUSE_MS = 3000L;
    private static final ThreadLocal<Chain> CURRENT = new ThreadLocal<Chain>();

    private final List<Object> stages = new ArrayList<Object>();
    private boolean daemon = false;

    public static Chain getDefault() {
        return new Chain();
    }

    // The chain running on this thread, or a new one
    public static Chain getCurrent() {
        Chain chain = CURRENT.get();
        return chain != null ? chain : getDefault();
    }

    public Chain then(Sink task) {
        stages.add(task);
        return this;
    }

    public Chain then(Step step) {
        stages.add(step);
        return this;
    }

    public Chain then(Chain chain) {
        stages.addAll(chain.stages);
        return this;
    }

    public Chain add(Step step) {
        return then(step);
    }

    // The task runs, and carries on with the steps, when the test passes
    public Chain branch(Sink task, Predicate<Context> test) {
        stages.add(new Branch(task, test));
        return this;
    }

    // A daemon chain does not keep the program running
    public Chain daemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    List<Step> getSteps() {
        List<Step> steps = new ArrayList<Step>();
        for (Object stage : stages) {
            if (stage instanceof Step) {
                steps.add((Step) stage);
            }
        }
        return steps;
    }

    // The result of the last step: its dialog panel
    public Object getTail() {
        List<Step> steps = getSteps();
        return steps.isEmpty() ? null : steps.get(steps.size() - 1).getResult();
    }

    public void run() {
        start();
    }

    public void execute() {
        start();
    }

    public void start() {
        Thread thread = new Thread(this::process, "chain");
        thread.setDaemon(daemon);
        thread.start();
    }

    private void process() {
        CURRENT.set(this);
        Chain steps = new Chain();
        steps.stages.addAll(getSteps());
        Context context = new Context(steps);
        boolean handedOver = false;
        try {
            for (Object stage : stages) {
                if (stage instanceof Sink) {
                    ((Sink) stage).accept(context);
                } else if (stage instanceof Branch && ((Branch) stage).test.test(context)) {
                    ((Branch) stage).task.accept(context);
                    handedOver = true;
                }
            }
        } catch (RuntimeException e) {
            Launcher.getLogger().warn(e.getMessage(), e);
            handedOver = false;
            context.report(e.getMessage() != null ? e.getMessage() : e.toString(), "");
            try {
                Thread.sleep(FAILURE_PAUSE_MS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        } finally {
            CURRENT.remove();
        }
        if (!handedOver) {
            final Object tail = steps.getTail();
            DesktopUtils.runLater(() -> {
                Window window = UndecoratedDialog.windowOf(tail);
                if (window != null) {
                    window.dispose();
                }
            });
        }
    }

    private static final class Branch {
        final Sink task;
        final Predicate<Context> test;

        Branch(Sink task, Predicate<Context> test) {
            this.task = task;
            this.test = test;
        }
    }
}
