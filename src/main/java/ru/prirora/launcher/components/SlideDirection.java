/*
 * The four directions a slide can take: left, right, up, down.
 */
package ru.prirora.launcher.components;

public enum SlideDirection {
    LEFT, RIGHT, UP, DOWN
}
