package ru.prirora.launcher.condition;

/**
 * The decision a condition gives now, and the condition that gave it.
 */
public class Verdict {
    private final Decision decision;
    private final Condition condition;

    public Verdict(Decision decision, Condition condition) {
        this.decision = decision;
        this.condition = condition;
    }

    public static Verdict undecided() {
        return new Verdict(Decision.NONE, null);
    }

    public Decision getDecision() {
        return decision;
    }

    public Condition getCondition() {
        return condition;
    }
}
