/*
 * Checks how each kind of condition decides, using a player profile with level 5 and the tags vip
 * and builder, and the platform the test runs on. A condition that holds gives NONE, a failing one
 * gives the decision it was built with, and DISABLED mode gives NONE even when the check would
 * fail.
 */
package ru.prirora.launcher.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import ru.prirora.launcher.Flag;
import ru.prirora.launcher.condition.check.LevelCondition;
import ru.prirora.launcher.condition.check.ModeCondition;
import ru.prirora.launcher.condition.check.OneOfCondition;
import ru.prirora.launcher.condition.check.TagsCondition;
import ru.prirora.launcher.settings.GameProfile;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;

class ConditionTest {

    private static Decision decide(Condition condition) {
        return condition.getState().getDecision();
    }

    @Test
    void conditionsDecideFromThePlayerAndThisMachine() {
        GameProfile profile = new GameProfile("alice", "secret");
        profile.getExtras().setLevel(5);
        profile.getExtras().setTags(Arrays.asList("vip", "builder"));
        Flag here = EnvironmentHolder.getInstance().getPlatform();
        // Picks a platform that differs from the current one, so the failing platform cases fail
        // on any machine.
        Flag elsewhere = here == Flag.OTHER ? Flag.PRIMARY : Flag.OTHER;

        // Level 5 meets a required level of 5 but not 6, so the comparison is inclusive.
        assertEquals(Decision.NONE, decide(new LevelCondition(ConditionMode.ENABLED, Decision.DENIED, 5, profile)));
        assertEquals(Decision.DENIED, decide(new LevelCondition(ConditionMode.ENABLED, Decision.DENIED, 6, profile)));
        assertEquals(Decision.NONE, decide(new LevelCondition(ConditionMode.DISABLED, Decision.DENIED, 6, profile)));
        // vip alone passes, but vip with admin fails because the profile lacks admin, so every
        // listed tag must be present.
        assertEquals(Decision.NONE, decide(new TagsCondition(ConditionMode.ENABLED, Decision.HIDDEN, Collections.singletonList("vip"), profile)));
        assertEquals(Decision.HIDDEN, decide(new TagsCondition(ConditionMode.ENABLED, Decision.HIDDEN, Arrays.asList("vip", "admin"), profile)));
        assertEquals(Decision.NONE, decide(new ModeCondition(ConditionMode.ENABLED, Decision.DISABLED, here)));
        assertEquals(Decision.DISABLED, decide(new ModeCondition(ConditionMode.ENABLED, Decision.DISABLED, elsewhere)));
        // OneOfCondition passes when the current platform appears anywhere in the list.
        assertEquals(Decision.NONE, decide(new OneOfCondition(ConditionMode.ENABLED, Decision.DENIED, Arrays.asList(elsewhere, here))));
        assertEquals(Decision.DENIED, decide(new OneOfCondition(ConditionMode.ENABLED, Decision.DENIED, Collections.singletonList(elsewhere))));
        // An undecided verdict also carries NONE.
        assertEquals(Decision.NONE, Verdict.undecided().getDecision());
    }
}
