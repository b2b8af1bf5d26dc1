/*
 * Gives the condition's current verdict: its decision and its source.
 */
package ru.prirora.launcher.condition;

public interface Condition {
    Verdict getState();
}
