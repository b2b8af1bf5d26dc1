package ru.prirora.launcher.condition;

/**
 * A condition checked against the facts the launcher has; unmet, it gives its decision.
 */
public abstract class StatefulCondition implements Condition {
    private final ConditionMode mode;
    private final Decision decision;

    protected StatefulCondition(ConditionMode mode, Decision decision) {
        this.mode = mode;
        this.decision = decision;
    }

    public ConditionMode getMode() {
        return mode;
    }

    protected abstract boolean isMet();

    @Override
    public Verdict getState() {
        if (mode == ConditionMode.ENABLED && !isMet()) {
            return new Verdict(decision, this);
        }
        return new Verdict(Decision.NONE, this);
    }
}
