/*
 * Passes when the profile's tags include all the required tags, checked anew each time a verdict
 * is asked for.
 */
package ru.prirora.launcher.condition.check;

import java.util.List;

import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.StatefulCondition;
import ru.prirora.launcher.settings.GameProfile;

// Met when the signed-in player has every one of the tags
public class TagsCondition extends StatefulCondition {
    private final List<String> tags;
    private final GameProfile profile;

    public TagsCondition(ConditionMode mode, Decision decision, List<String> tags, GameProfile profile) {
        super(mode, decision);
        this.tags = tags;
        this.profile = profile;
    }

    @Override
    protected boolean isMet() {
        // containsAll on an empty required list is true, so requiring no tags is always met; the
        // order and repeats of the required tags don't matter.
        return profile.getExtras().getTags().containsAll(tags);
    }
}
