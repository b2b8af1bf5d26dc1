/*
 * Reparses the memory field's text after every insert, removal or attribute change and pushes the
 * number into the panel's slider. MemorySettingsPanel.updating is set meanwhile, so the slider
 * does not write the text back.
 */
package ru.prirora.launcher.ui.modlist;

import java.util.regex.Matcher;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import ru.prirora.launcher.settings.LauncherSettings;
import ru.prirora.launcher.sysinfo.EnvironmentHolder;

class SizeFieldListener implements DocumentListener {
    final MemorySettingsPanel panel;

    SizeFieldListener(MemorySettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        updateValue();
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        updateValue();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        updateValue();
    }

    private void updateValue() {
        Matcher numberMatcher = MemorySettingsPanel.numberPattern.matcher(this.panel.textPanel.getTextField().getText());
        MemorySettingsPanel.updating = true;
        // Text with no match falls back to the default heap size.
        int numValue = LauncherSettings.DEFAULT_HEAP_MB;
        if (numberMatcher.find()) {
            try {
                // Values above the memory limit are capped; for example, a limit of 4096 and text
                // 9000 gives 4096.
                numValue = Math.min(EnvironmentHolder.getInstance().getMemoryLimitMb(), Integer.parseInt(numberMatcher.group()));
            } catch (Exception e) {
                // If parsing fails, for example on a digit run too long for an int, the memory
                // limit is used instead.
                numValue = EnvironmentHolder.getInstance().getMemoryLimitMb();
            }
        }
        this.panel.slider.setValue(numValue);
        // Cleared only after setValue returns, so the slider's change listener sees the flag set
        // the whole time.
        MemorySettingsPanel.updating = false;
    }
}
