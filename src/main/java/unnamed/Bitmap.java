/*
 * Draws a border from an image that is loaded on first use. The image's corner regions, of the
 * given sizes, go to the area's corners. Its middle strips are repeated along the four edges. The
 * inside of the area is left undrawn.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A border cut from an image: its four corners are drawn as they are and its edges are repeated
 * along the sides. offset holds the top edge.
 */
public final class Bitmap extends Drawable
{
	private final String path;
	
	private Image image;
	
	private final int top;
	
	private final int right;
	
	private final int bottom;
	
	private final int left;
	
	public Bitmap(String image, int top, int right, int bottom, int left)
	{
		this.path = image;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
		this.offset = top;
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		// If loading throws, the trace is printed and nothing is drawn, so the next draw tries
		// again.
		if (image == null)
		{
			try { image = StyleRegistry.loadImage(path, false); }
			catch (IOException ioe) { ioe.printStackTrace(); return; }
		}
		int iw = image.getWidth();
		int ih = image.getHeight();
		// These are the sizes of the image's middle strips, and each is the step of the matching
		// edge loop.
		int midW = iw - left - right;
		int midH = ih - top - bottom;
		// the edges, repeated along the sides
		for (int cx = left; cx < width - right; cx += midW)
		{
			// The last tile is cut to fit before the right corner: width 100, left and right 8 and
			// midW 8 give tiles at 8 to 88, the last one 4 wide.
			int w = Math.min(midW, width - right - cx);
			g.drawRegion(image, left, 0, w, top, Sprite.TRANS_NONE, x + cx, y, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(image, left, ih - bottom, w, bottom, Sprite.TRANS_NONE, x + cx, y + height - bottom, Graphics.TOP | Graphics.LEFT);
		}
		for (int cy = top; cy < height - bottom; cy += midH)
		{
			// The side edges are cut the same way, between the top and bottom corners.
			int h = Math.min(midH, height - bottom - cy);
			g.drawRegion(image, 0, top, left, h, Sprite.TRANS_NONE, x, y + cy, Graphics.TOP | Graphics.LEFT);
			g.drawRegion(image, iw - right, top, right, h, Sprite.TRANS_NONE, x + width - right, y + cy, Graphics.TOP | Graphics.LEFT);
		}
		// the corners
		g.drawRegion(image, 0, 0, left, top, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(image, iw - right, 0, right, top, Sprite.TRANS_NONE, x + width - right, y, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(image, 0, ih - bottom, left, bottom, Sprite.TRANS_NONE, x, y + height - bottom, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(image, iw - right, ih - bottom, right, bottom, Sprite.TRANS_NONE, x + width - right, y + height - bottom, Graphics.TOP | Graphics.LEFT);
	}
}
