/*
 * Draws a rounded outline offset pixels thick as nested one-pixel round rectangles, each inset one
 * pixel more and all with the same arc sizes, with the colour's alpha byte dropped.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A border with round corners; offset holds its width.
 */
public final class Frame extends Border
{
	private final int arcWidth;
	
	private final int arcHeight;
	
	public Frame(int color, int width, int arcWidth, int arcHeight)
	{
		super(color, width);
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		g.setColor(color & 0xffffff);
		for (int i = 0; i < offset; i++)
		{
			g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arcWidth, arcHeight);
		}
	}
}
