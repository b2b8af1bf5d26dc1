package ru.prirora.launcher.components;

// The window's animated values: each moves towards its on or off value at its speed per second
public enum AnimatedProperty
{
	ACTIVE(1.0F, 0.8F, 2.0F),
	COLLAPSE(1.0F, 0.0F, 4.0F),
	HIDE(1.0F, 0.0F, 3.0F);

	private final float onValue;
	private final float offValue;
	private final float speed;

	AnimatedProperty(float onValue, float offValue, float speed)
	{
		this.onValue = onValue;
		this.offValue = offValue;
		this.speed = speed;
	}

	public float getOnValue()
	{
		return onValue;
	}

	public float getOffValue()
	{
		return offValue;
	}

	public float getSpeed()
	{
		return speed;
	}
}
