package ru.prirora.launcher.ui.dialog.view;

// The attributes a ColorAttributesBuilder keeps apart; no view of the launcher keeps any yet
public enum AttributeKey {
}
