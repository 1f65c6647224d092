package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A round rectangle filled with one colour and outlined with another.
 */
public final class Outline extends Drawable
{
	private final int fillColor;
	
	private final int lineColor;
	
	/** Kept as data; painting does not read it */
	private final int shade;
	
	private final int arcWidth;
	
	private final int arcHeight;
	
	public Outline(int fillColor, int lineColor, int shade, int arcWidth, int arcHeight)
	{
		this.fillColor = fillColor;
		this.lineColor = lineColor;
		this.shade = shade;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		g.setColor(fillColor);
		g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
		g.setColor(lineColor);
		g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
	}
}
