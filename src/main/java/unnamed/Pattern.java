/*
 * Paints a rectangle of one ARGB colour by filling a pixel buffer with argb and handing it to
 * GraphicsUtil.drawRgbClipped. The buffer is kept between draws.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A translucent background: one 0xAARRGGBB colour laid over what is below.
 */
public class Pattern extends Drawable
{
	private final int argb;
	
	private int[] pixels = new int[0];
	
	public Pattern(int argb)
	{
		this.argb = argb;
	}
	
	public void draw(int x, int y, int width, int height, Graphics g)
	{
		if (width <= 0 || height <= 0) return;
		// A smaller area reuses the larger buffer, whose pixels all hold argb already.
		if (pixels.length < width * height)
		{
			pixels = new int[width * height];
			for (int i = 0; i < pixels.length; i++) pixels[i] = argb;
		}
		GraphicsUtil.drawRgbClipped(pixels, x, y, width, height, true, g);
	}
}
