package unnamed;

/**
 * An animation of one style attribute, started by a trigger such as "show".
 */
public abstract class Effect
{
	/** The style key this effect animates */
	public final int attribute;
	
	/** The event that starts the effect */
	public final String trigger;
	
	/** The length of one run in milliseconds */
	public final long duration;
	
	/** The wait before the first run in milliseconds */
	public final long delay;
	
	/** Kept as data */
	final int mode;
	
	/** Further runs after the first; -1 repeats for ever */
	public final int repeat;
	
	/** Kept as data */
	final Object target;
	
	protected Effect(int attribute, String trigger, long duration, long delay, int mode, int repeat, Object target)
	{
		this.attribute = attribute;
		this.trigger = trigger;
		this.duration = duration;
		this.delay = delay;
		this.mode = mode;
		this.repeat = repeat;
		this.target = target;
	}
	
	/**
	 * Returns the attribute's value the given time after the trigger.
	 */
	public final Object valueAt(long time)
	{
		time -= delay;
		if (time < 0) time = 0;
		if (duration > 0)
		{
			if (repeat == -1) time %= duration;
			else if (time >= duration * (repeat + 1)) time = duration;
			else time %= duration;
		}
		return valueIn(time);
	}
	
	/**
	 * Returns the value at time within one run, 0 <= time <= duration.
	 */
	protected abstract Object valueIn(long time);
}
