/*
 * Loads textures and icons from a resource root and caches them. A shared instance is built for a
 * root produced by a decode chain. scanResources uses Reflections to find resources under that
 * root that match a decoded pattern, and preloads each as a Texture; getIcon and loadResource load
 * lazily on first request. resolvePath turns a relative path into the full path given to
 * ResourceUtils.load.
 */
package ru.prirora.launcher.resources;

import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import org.reflections.Reflections;
import org.reflections.scanners.ResourcesScanner;
import org.reflections.scanners.Scanner;

import ru.prirora.launcher.Launcher;
import ru.prirora.launcher.accounts.Decoder;
import ru.prirora.launcher.core.Callback;
import ru.prirora.launcher.ui.resource.ResourceUtils;
import ru.prirora.launcher.gui.render.Texture;
import ru.prirora.launcher.ui.resource.listener.StringCipher;
import ru.prirora.launcher.ui.text.codec.TextCodec;
import ru.prirora.launcher.ui.DesktopUtils;
import ru.prirora.launcher.geometry.Bounds;

public class ResourceLoader
{
	private final String root;
	/**
	 * Holds both ImageIcon and Texture values, so icon and texture keys must differ, because each
	 * getter casts what it finds to its own type.
	 */
	private final HashMap<String, Object> cache = new HashMap<String, Object>();
	/**
	 * Set before scanning starts, so later calls only log and never scan again, even if the first
	 * scan threw.
	 */
	private boolean scanned = false;
	public static final ResourceLoader instance = new ResourceLoader(ResourceUtils.decode(Bounds.decode(TextCodec.decode(StringCipher.decode("")))));

	protected ResourceLoader(String root)
	{
		this.root = root;
	}

	public String resolvePath(String givenPath)
	{
		return getBasePath() + DesktopUtils.decode(Bounds.decode(TextCodec.decode(Callback.decode("")))) + givenPath;
	}

	public String getBasePath()
	{
		return DesktopUtils.decode(Bounds.decode(Decoder.decode(Callback.decode(""))))
				+ getRoot();
	}

	public void scanResources()
	{
		Launcher.getLogger().info(DesktopUtils.decode(Bounds.decode(Decoder.decode(StringCipher.decode("")))) + getRoot()
				+ ResourceUtils.decode(Bounds.decode(TextCodec.decode(Callback.decode("")))));
		if(!scanned)
		{
			scanned = true;
			String basePath = getBasePath() + DesktopUtils.decode(Bounds.decode(Decoder.decode(StringCipher.decode(""))));
			for(String element : new Reflections(ResourceUtils.decode(Bounds.decode(TextCodec.decode(Callback.decode("")))) + getRoot(), new Scanner[]{new ResourcesScanner()})
					.getResources(Pattern.compile(DesktopUtils.decode(Bounds.decode(Decoder.decode(StringCipher.decode(""))))))) {
				Launcher.getLogger().info(ResourceUtils.decode(Bounds.decode(TextCodec.decode(Callback.decode("")))) + element);
				// Strips basePath, so loadResource gets the path relative to the root; this
				// requires every resource found to begin with basePath.
				loadResource(element.substring(basePath.length()));
			}
		}
	}

	public String getRoot()
	{
		return root;
	}

	public ImageIcon getIcon(String givenPath)
	{
		String fullPath = ResourceUtils.decode(Bounds.decode(TextCodec.decode(Callback.decode("")))) + givenPath;
		ImageIcon imageIcon = (ImageIcon)cache.get(fullPath);
		// A null load result is stored as null and read back as a miss, so a missing icon is
		// retried on every call.
		if(imageIcon == null) cache.put(fullPath, imageIcon = createIcon(givenPath));
		return imageIcon;
	}

	protected ImageIcon createIcon(String path)
	{
		// The typed null selects the ImageIcon overload of ResourceUtils.load.
		return ResourceUtils.load(resolvePath(path), (ImageIcon)null);
	}

	public Texture loadResource(String path)
	{
		String fullPath = ResourceUtils.decode(Bounds.decode(Decoder.decode(StringCipher.decode("")))) + path;
		Texture resource = (Texture)cache.get(fullPath);
		// As with icons, a texture that fails to load is attempted again on every request.
		if(resource == null) cache.put(fullPath, resource = createResource(path));
		return resource;
	}

	protected Texture createResource(String path)
	{
		return ResourceUtils.load(resolvePath(path), (Texture)null);
	}
}
