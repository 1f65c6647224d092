/*
 * Plays its steps back to back. valueIn subtracts each earlier step's duration from the time until
 * the time falls inside one step. Past the end, it holds the last step at that step's own
 * duration.
 */
package unnamed;

/**
 * An effect made of steps that run one after the other.
 */
public final class SequenceEffect extends Effect
{
	private final Effect[] steps;
	
	public SequenceEffect(int attribute, String trigger, long duration, long delay, int mode, int repeat, Object target, Effect[] steps)
	{
		super(attribute, trigger, duration, delay, mode, repeat, target);
		this.steps = steps;
	}
	
	protected final Object valueIn(long time)
	{
		// With steps of 100 and 200 ms, time 150 skips the first step and asks the second for 50.
		for (int i = 0; i < steps.length - 1; i++)
		{
			if (time < steps[i].duration) return steps[i].valueIn(time);
			time -= steps[i].duration;
		}
		Effect last = steps[steps.length - 1];
		return last.valueIn(Math.min(time, last.duration));
	}
}
