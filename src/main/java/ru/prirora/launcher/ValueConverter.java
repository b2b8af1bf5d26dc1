package ru.prirora.launcher;

import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.config.Setting;

public interface ValueConverter<T> {

	/**
	 * Converts the value to the specified type.
	 * @param config Главный объект конфигурации
	 * @param setting Запрашиваемая настройка
	 * @return Конвертированое значение настройки
	 */
	T convert(Config config, Setting setting);
}
