package unnamed;

/**
 * A length of a style, in pixels or in percent of a given base.
 */
public final class Dimension
{
	public final int value;
	
	public final boolean percent;
	
	public Dimension(int value, boolean percent)
	{
		this.value = value;
		this.percent = percent;
	}
	
	/**
	 * Returns the length in pixels; a percentage is taken of base.
	 */
	public int toPixels(int base)
	{
		return percent ? value * base / 100 : value;
	}
	
	public boolean equals(Object o)
	{
		return o instanceof Dimension && ((Dimension) o).value == value && ((Dimension) o).percent == percent;
	}
	
	public int hashCode()
	{
		return percent ? ~value : value;
	}
}
