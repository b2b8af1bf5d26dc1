package ru.prirora.launcher.flow;

import ru.prirora.launcher.SettingBuilder;

/**
 * What the tasks of one run of a chain share: the steps that follow it, and the result the
 * last task saved.
 */
public class Context {
    private final Chain steps;
    private final Result result = new Result();

    Context(Chain steps) {
        this.steps = steps;
    }

    public Chain getSteps() {
        return steps;
    }

    public Result getResult() {
        return result;
    }

    // Tells every step what is being done now
    public void report(String title, String detail) {
        for (Step step : steps.getSteps()) {
            if (step instanceof SettingBuilder) {
                ((SettingBuilder) step).withTitle(title).withDetail(detail);
            }
            step.refresh();
        }
    }

    public static class Result {
        private Object saved;
        private Object current;

        public void save(Object value) {
            saved = value;
        }

        // Takes the saved value as the current one; false when none was saved
        public boolean restore() {
            current = saved;
            return current != null;
        }

        public Object getCurrent() {
            return current;
        }
    }
}
