/*
 * Fills the given area with one colour; a style Color value is taken by its rgb field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A background filled with one colour.
 */
public final class Background extends Drawable
{
	private final int color;
	
	public Background(int color)
	{
		this.color = color;
	}
	
	public Background(Color color)
	{
		this(color.rgb);
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		g.setColor(color);
		g.fillRect(x, y, width, height);
	}
}
