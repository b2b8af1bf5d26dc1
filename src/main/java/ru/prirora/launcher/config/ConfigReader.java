/*
 * Turns a source into entries of a Config, creating one if none is passed and otherwise adding to
 * the given one. The JSON reader maps the object nesting onto the node tree. The line reader
 * treats each line as a path and value assignment.
 */
package ru.prirora.launcher.config;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Collection;
import java.util.Map;

import ru.prirora.launcher.error.LookupException;
import ru.prirora.launcher.common.StringCodec;
import ru.prirora.launcher.update.download.Options;

public abstract class ConfigReader<T> {

	public abstract Config read(T source, Config config);

	public static final ConfigReader<JsonElement> jsonReader = new ConfigReader<JsonElement>() {

		@Override
		public Config read(final JsonElement source, Config config) {
			if (config == null)
				config = new Config();
			this.readElement(source, config.getRoot());
			return config;
		}

		private void readElement(final JsonElement element, final Setting node) {
			// Object keys are upper-cased here, although getOrCreateChild would also normalize
			// them.
			if (element.isJsonObject()) {
				for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
					readElement(entry.getValue(), node.getOrCreateChild(entry.getKey().toUpperCase()));
			} else if (element.isJsonArray()) {
				// Array items become children named by a fixed prefix plus their index, so items
				// 0, 1 and 2 get the same prefix followed by 0, 1 and 2.
				JsonArray asJsonArray = element.getAsJsonArray();
				for (int i = 0; i < asJsonArray.size(); i++)
					readElement(asJsonArray.get(i), node.getOrCreateChild(Config.deobfuscateH(StringCodec.decodeHigh(Options.decodeFirst(LookupException.unmaskHigh(""))))+i));
			} else if (element.isJsonPrimitive())
				node.setValue(element.getAsString());
		}

	};

	public static final ConfigReader<Collection<String>> lineReader = new ConfigReader<Collection<String>>() {

		// limit(2) splits only at the first '=', so "a=b=c" gives key "a" and value "b=c".
		private final Splitter splitter = Splitter.on('=').limit(2);

		@Override
		public Config read(final Collection<String> source, Config config) {
			if (config == null)
				config = new Config();
			for (String line : source) {
				// Empty lines and lines starting with '#' are skipped.
				if (line.isEmpty() || line.charAt(0) == '#')
					continue;
				String[] parts = Iterables.toArray(this.splitter.split(line), String.class);
				if ((parts == null) || (parts.length <= 0))
					continue;
				String rawkey = parts[0];
				// A line with no '=' passes a null value, which setValue stores as an empty
				// string.
				String rawvalue = (parts.length > 1) ? parts[1] : null;
				config.set(rawkey, rawvalue);
			}
			return config;
		}

	};

}
