package unnamed;

/**
 * A colour value of a style.
 */
public final class Color
{
	/** The colour as 0xRRGGBB (or 0xAARRGGBB when translucent) */
	public final int rgb;
	
	/** True when the alpha byte of rgb is used */
	public final boolean translucent;
	
	public Color(int rgb, boolean translucent)
	{
		this.rgb = rgb;
		this.translucent = translucent;
	}
}
