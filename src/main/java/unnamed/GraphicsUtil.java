package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Utility class for graphics operations in the Genius application.
 * This class provides static methods for drawing lines, rectangles
 * and RGB data with clipping support.
 */
public final class GraphicsUtil
{
	/** 3x3 kernel (unused) */
	private static final byte[][] K1 = new byte[][] { { 1, 2, 1 }, { 2, 4, 2 }, { 1, 2, 1 } };
		
	/** 5x5 kernel (unused) */
	private static final byte[][] K2 = new byte[][] { { 0, 1, 2, 1, 0 }, { 1, 3, 5, 3, 1 }, { 2, 5, 9, 5, 2 }, { 1, 3, 5, 3, 1 }, { 0, 1, 2, 1, 0 } };
	
	/**
	 * Draws a line with the specified color.
	 * This method uses the built-in drawLine method when the line is not
	 * perfectly horizontal or vertical, otherwise it draws the line with
	 * drawRGB as a strip one pixel thick.
	 *
	 * @param color The color of the line
	 * @param x1 The x-coordinate of the first point
	 * @param y1 The y-coordinate of the first point
	 * @param x2 The x-coordinate of the second point
	 * @param y2 The y-coordinate of the second point
	 * @param graphics The Graphics object to draw on
	 */
	public static void drawLine(int color, int x1, int y1, int x2, int y2, Graphics graphics)
	{
		// The endpoints are swapped as whole points, so the line keeps its direction; a strip then
		// runs from its smaller to its larger end.
		if (y2 < y1)
		{
			int k = y2;
			y2 = y1;
			y1 = k;
			k = x2;
			x2 = x1;
			x1 = k;
		}
		
		if (x2 < x1)
		{
			int i = x2;
			x2 = x1;
			x1 = i;
			i = y2;
			y2 = y1;
			y1 = i;
		}
		
		if (x1 != x2 && y1 != y2)
		{
			graphics.setColor(color);
			graphics.drawLine(x1, y1, x2, y2);
		}
		else
		{
			// The strip covers both endpoints, as drawLine does: (5,3)-(9,3) fills x = 5..9, and a
			// single point fills one pixel.
			int x2x1 = x2 - x1 + 1;
			int y2y1 = y2 - y1 + 1;
			// One span is always 1, so max(w, h) equals w * h, the number of pixels drawRGB reads.
			int[] colors = new int[Math.max(x2x1, y2y1)];
			for (int x = 0; x < colors.length; ++x) colors[x] = color;
			graphics.drawRGB(colors, 0, x2x1, x1, y1, x2x1, y2y1, true);
		}
	}
	
	/**
	 * Draws RGB data with clipping to the current clip rectangle.
	 * This method ensures that only the visible portion of the image is drawn.
	 *
	 * @param rgb The array of pixels to draw, one row of width pixels after the other
	 * @param x The x-coordinate of the upper-left corner where the pixels should be drawn
	 * @param y The y-coordinate of the upper-left corner where the pixels should be drawn
	 * @param width The width of the pixel data
	 * @param height The height of the pixel data
	 * @param processAlpha ignored; alpha is always processed
	 * @param graphics The Graphics object to draw on
	 */
	public static void drawRgbClipped(int[] rgb, int x, int y, int width, int height, boolean processAlpha, Graphics graphics)
	{
		// Get the current clipping rectangle
		int clipLeft = graphics.getClipX();
		int clipTop = graphics.getClipY();
		int clipW = graphics.getClipWidth();
		int clipH = graphics.getClipHeight();
		
		int h = height;
		int w = width;
		int yy = y;
		int xx = x;
		// Data wholly outside the clip is skipped. Data touching the clip edge passes and is
		// trimmed below.
		if (xx + w >= clipLeft && xx <= clipLeft + clipW && yy + h >= clipTop && yy <= clipTop + clipH)
		{
			int adjusted_offset = 0;
			int drawWidth;
			if (xx < clipLeft)
			{
				// Columns left of the clip are skipped by advancing the offset. The scan length
				// stays w, so each row still starts w pixels after the previous one.
				adjusted_offset = clipLeft - xx;
				drawWidth = w - adjusted_offset;
				xx = clipLeft;
			}
			else
				drawWidth = w;
			
			if (xx + drawWidth > clipLeft + clipW)
				drawWidth = clipLeft + clipW - xx;
			
			if (drawWidth > 0)
			{
				if (yy < clipTop)
				{
					// Rows above the clip are skipped by whole rows. For example, with y 5,
					// clipTop 8 and w 20, the offset grows by 60 and h shrinks by 3.
					adjusted_offset += (clipTop - yy) * w;
					h -= clipTop - yy;
					yy = clipTop;
				}
				
			if (yy + h > clipTop + clipH)
				h = clipTop + clipH - yy;
				
			// Nothing is drawn when no rows remain inside the clip.
			if (h > 0)
				graphics.drawRGB(rgb, adjusted_offset, w, xx, yy, drawWidth, h, true);
			}
		}
	}
}
