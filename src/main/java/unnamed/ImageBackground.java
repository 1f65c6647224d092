package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A background filled with a colour, with an image drawn over it at the given anchor.
 */
public final class ImageBackground extends Drawable
{
	private final int color;
	
	private final String path;
	
	private Image image;
	
	private final int anchor;
	
	private final int offsetX;
	
	private final int offsetY;
	
	public ImageBackground(int color, String image, int anchor, int x, int y)
	{
		this.color = color;
		this.path = image;
		this.anchor = anchor;
		this.offsetX = x;
		this.offsetY = y;
	}
	
	public final void draw(int x, int y, int width, int height, Graphics g)
	{
		g.setColor(color);
		g.fillRect(x, y, width, height);
		if (image == null)
		{
			try { image = StyleRegistry.loadImage(path, false); }
			catch (IOException ioe) { ioe.printStackTrace(); return; }
		}
		// The anchor point is the matching point of the area: its centre for HCENTER | VCENTER.
		int ax = (anchor & Graphics.HCENTER) != 0 ? x + width / 2 : (anchor & Graphics.RIGHT) != 0 ? x + width : x;
		int ay = (anchor & Graphics.VCENTER) != 0 ? y + height / 2 : (anchor & Graphics.BOTTOM) != 0 ? y + height : y;
		g.drawImage(image, ax + offsetX, ay + offsetY, anchor);
	}
}
