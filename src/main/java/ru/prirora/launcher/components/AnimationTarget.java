/*
 * Contract for an animatable widget: it holds a float value per AnimatedProperty, plus expanded
 * and active flags that decide each property's goal, along with finish and advance hooks.
 */
package ru.prirora.launcher.components;

public interface AnimationTarget
{
	public abstract void setValue(AnimatedProperty property, float value);

	public abstract float getValue(AnimatedProperty property);

	public abstract void setExpanded(boolean expanded);

	public abstract boolean isExpanded();

	public abstract void setActive(boolean active);

	public abstract void finish();

	public abstract void advance();

	public abstract boolean isActive();
}
