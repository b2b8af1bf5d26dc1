/*
 * Compares the level kept in the profile's extras with a fixed minimum; StatefulCondition turns
 * the result into a verdict.
 */
package ru.prirora.launcher.condition.check;

import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.StatefulCondition;
import ru.prirora.launcher.settings.GameProfile;

// Met when the signed-in player's level is at least the minimum
public class LevelCondition extends StatefulCondition {
    private final int minimum;
    private final GameProfile profile;

    public LevelCondition(ConditionMode mode, Decision decision, int minimum, GameProfile profile) {
        super(mode, decision);
        this.minimum = minimum;
        this.profile = profile;
    }

    public int getMinimum() {
        return minimum;
    }

    @Override
    protected boolean isMet() {
        // Read on every check, so a level set at sign-in counts at once; a minimum of 5 passes at
        // level 5 and fails at 4.
        return profile.getExtras().getLevel() >= minimum;
    }
}
