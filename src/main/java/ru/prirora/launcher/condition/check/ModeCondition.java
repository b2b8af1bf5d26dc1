/*
 * Compares the platform the environment holder reports with one platform flag fixed at
 * construction; StatefulCondition builds the verdict from that test.
 */
package ru.prirora.launcher.condition.check;

import ru.prirora.launcher.Flag;
import ru.prirora.launcher.condition.ConditionMode;
import ru.prirora.launcher.condition.Decision;
import ru.prirora.launcher.condition.StatefulCondition;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;

// Met on the one platform it names
public class ModeCondition extends StatefulCondition {
    private final Flag platform;

    public ModeCondition(ConditionMode mode, Decision decision, Flag platform) {
        super(mode, decision);
        this.platform = platform;
    }

    public Flag getPlatform() {
        return platform;
    }

    @Override
    protected boolean isMet() {
        // Compared with ==, so the reported platform must be the very same Flag value.
        return EnvironmentHolder.getInstance().getPlatform() == platform;
    }
}
