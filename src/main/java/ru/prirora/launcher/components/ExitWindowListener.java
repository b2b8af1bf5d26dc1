/*
 * Window listener whose only active handler is windowClosing. It opens in the desktop browser the
 * config value stored under a decoded key, falling back to SettingsDefaults.FALLBACK, then opens
 * the log file and ends the JVM. Every other window event is ignored.
 */
package ru.prirora.launcher.components;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Unmasker;
import ru.prirora.launcher.core.text.TextMask;
import ru.prirora.launcher.settings.SettingsDefaults;
import ru.prirora.launcher.ui.components.model.Transcriber;
import ru.prirora.launcher.ui.resource.listener.StringCipher;
import ru.prirora.launcher.ui.DesktopUtils;

class ExitWindowListener implements WindowListener
{
	final WindowHelper owner;
	final Launcher launcher;
	final File logFile;

	ExitWindowListener(WindowHelper owner, Launcher launcher, File logFile)
	{
		this.owner = owner;
		this.launcher = launcher;
		this.logFile = logFile;
	}

	@Override
	public void windowActivated(WindowEvent event)
	{
	}

	@Override
	public void windowClosed(WindowEvent event)
	{
	}

	@Override
	public void windowClosing(WindowEvent event)
	{
		DesktopUtils.browse(launcher.getConfig()
			.get(Transcriber.transcribe(StringCipher.decrypt(Unmasker.unmask(TextMask.decode("")))),
			SettingsDefaults.FALLBACK));

		DesktopUtils.openFile(logFile);
		// Exits with status 1 right after opening the browser and log, so the window's normal
		// close handling never runs.
		System.exit(1);
	}

	@Override
	public void windowDeactivated(WindowEvent event)
	{
	}

	@Override
	public void windowDeiconified(WindowEvent event)
	{
	}

	@Override
	public void windowIconified(WindowEvent event)
	{
	}

	@Override
	public void windowOpened(WindowEvent event)
	{
	}
}
