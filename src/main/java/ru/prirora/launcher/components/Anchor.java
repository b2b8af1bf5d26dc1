/*
 * Names an anchoring position; CENTER is its one value.
 */
package ru.prirora.launcher.components;

public enum Anchor {
    CENTER
}
