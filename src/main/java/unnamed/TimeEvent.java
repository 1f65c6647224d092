package unnamed;

/**
 * Collects what one animation tick did, so the canvas repaints only when something changed.
 */
public final class TimeEvent
{
	/** Set by every part whose look changed during the tick */
	public boolean changed;
}
