/*
 * Row model for a task list: a name with selected and enabled flags, and an optional link to the
 * download Item it came from. forTask maps the Item's decision onto the row: it skips HIDDEN
 * items, turns DISABLED into a disabled row and treats items without a state as NONE. create
 * builds rows with no Item attached.
 */
package ru.prirora.launcher.ui.modlist;

import ru.prirora.launcher.update.download.Item;
import ru.prirora.launcher.condition.Decision;

class TaskEntry {
    private boolean enabled = true;
    private final String name;
    private boolean selected = false;
    /**
     * Null for rows built by create; hasTask reports whether one is attached.
     */
    private Item task;

    public static TaskEntry create(String name, boolean selected) {
        return new TaskEntry(name, selected);
    }

    // Returns null for hidden tasks
    public static TaskEntry forTask(Item task) {
        Decision decision = task.hasState() ? task.getState().getDecision() : Decision.NONE;
        if (decision != Decision.HIDDEN) {
            TaskEntry entry = create(task.getName(), task.isSelected());
            // Only DISABLED turns the row off, and every other shown decision leaves it enabled.
            if (decision == Decision.DISABLED) {
                entry.setEnabled(false);
            }
            entry.setTask(task);
            return entry;
        }
        return null;
    }

    private TaskEntry(String name, boolean selected) {
        this.name = name;
        setSelected(selected);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasTask() {
        return this.task != null;
    }

    public Item getTask() {
        return this.task;
    }

    public void setTask(Item task) {
        this.task = task;
    }
}
