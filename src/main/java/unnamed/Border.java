/*
 * Draws an outline offset pixels thick as nested one-pixel rectangles, each inset one pixel more,
 * with the colour's alpha byte dropped.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A plain rectangular border; offset holds its width.
 */
public class Border extends Drawable
{
	protected final int color;
	
	public Border(int color, int width)
	{
		this.color = color;
		this.offset = width;
	}
	
	public void draw(int x, int y, int width, int height, Graphics g)
	{
		g.setColor(color & 0xffffff);
		for (int i = 0; i < offset; i++)
		{
			g.drawRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i);
		}
	}
}
