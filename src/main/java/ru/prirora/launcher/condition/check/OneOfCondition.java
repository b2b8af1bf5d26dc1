/*
 * Passes when the environment's current platform is one of the listed flags; StatefulCondition
 * builds the verdict from that test.
 */
package ru.prirora.launcher.condition.check;

import java.util.List;

import ru.prirora.launcher.Flag;
import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.StatefulCondition;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;

// Met on any of the platforms it names
public class OneOfCondition extends StatefulCondition {
    private final List<Flag> flags;

    public OneOfCondition(ConditionMode mode, Decision decision, List<Flag> flags) {
        super(mode, decision);
        this.flags = flags;
    }

    public List<Flag> getFlags() {
        return flags;
    }

    @Override
    protected boolean isMet() {
        // Uses the list's contains, so an empty list is never met, and duplicates in the list make
        // no difference.
        return flags.contains(EnvironmentHolder.getInstance().getPlatform());
    }
}
