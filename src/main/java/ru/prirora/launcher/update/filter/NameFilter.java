/*
 * Single-method predicate deciding whether a name is accepted, usable as a lambda.
 */
package ru.prirora.launcher.update.filter;

public interface NameFilter {
    boolean accept(String name);
}
