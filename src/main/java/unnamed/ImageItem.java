package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An item showing an image. A running effect on style key 336 moves it sideways, in percent of
 * its width.
 */
public class ImageItem extends StyleRequest
{
	/** The image shown, or null */
	Image image;
	
	/**
	 * @param label the label of the item; not shown
	 * @param image the image, or null
	 * @param layout the layout bits until a style sets them
	 * @param altText the text for the image; not shown
	 * @param style the style, or null to resolve one
	 */
	public ImageItem(String label, Image image, int layout, String altText, Style style)
	{
		this.image = image;
		this.layoutFlags = layout;
		if (style != null) setStyle(style);
	}
	
	protected void layout(int firstLineWidth, int availWidth, int availHeight)
	{
		contentWidth = image == null ? 0 : image.getWidth();
		contentHeight = image == null ? 0 : image.getHeight();
	}
	
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		if (image == null) return;
		int imageX = alignX(leftBorder, rightBorder, image.getWidth());
		Object shift = get(336);
		if (shift instanceof Dimension) imageX += ((Dimension) shift).toPixels(image.getWidth());
		g.drawImage(image, imageX, y, Graphics.TOP | Graphics.LEFT);
	}
}
