package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A translucent background with round corners: the corner pixels outside the arcs stay clear.
 */
public final class Highlight extends Pattern
{
	private final int arcWidth;
	
	private final int arcHeight;
	
	public Highlight(int argb, int arcWidth, int arcHeight)
	{
		super(argb);
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		int rx = arcWidth / 2;
		int ry = arcHeight / 2;
		// The rows inside the arcs are drawn narrower, one row at a time.
		for (int row = 0; row < ry && row < height / 2; row++)
		{
			int dy = ry - row;
			int inset = rx - (int) (rx * Math.sqrt(1.0 - (double) (dy * dy) / (ry * ry)));
			super.draw(x + inset, y + row, width - 2 * inset, 1, g);
			super.draw(x + inset, y + height - 1 - row, width - 2 * inset, 1, g);
		}
		int rows = Math.min(ry, height / 2);
		super.draw(x, y + rows, width, height - 2 * rows, g);
	}
}
