/*
 * Moves linearly from from.value to to.value over duration, keeping from's percent flag, and
 * returns to itself once duration has passed.
 */
package unnamed;

/**
 * An effect moving a length evenly from one value to another.
 */
public final class StepEffect extends Effect
{
	private final Dimension from;
	
	private final Dimension to;
	
	public StepEffect(int attribute, String trigger, long duration, long delay, int mode, int repeat, Object target, Dimension from, Dimension to)
	{
		super(attribute, trigger, duration, delay, mode, repeat, target);
		this.from = from;
		this.to = to;
	}
	
	protected final Object valueIn(long time)
	{
		if (time >= duration) return to;
		// From 10 to 30 over 200 ms, time 50 gives 10 + 20 * 50 / 200 = 15; the product is
		// computed as a long.
		return new Dimension(from.value + (int) ((to.value - from.value) * time / duration), from.percent);
	}
}
