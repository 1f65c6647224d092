package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base class for objects that can be drawn on a Graphics context.
 * This abstract class defines the common structure for drawable objects in the application.
 * Subclasses must implement the draw method to render their content.
 */
public abstract class Drawable
{
	/** Offset value used for positioning the drawable content */
	public int offset = 0;
	
	/**
	 * These are no-op hooks by default. Subclasses override only the ones they need.
	 */
	public void onShow() { }
	public void onHide() { }
	
	/**
	 * Draws the drawable content on the given Graphics context.
	 * This method must be implemented by subclasses to render their specific content.
	 *
	 * @param x			The x-coordinate of the drawing area
	 * @param y			The y-coordinate of the drawing area
	 * @param width		The width of the drawing area
	 * @param height	The height of the drawing area
	 * @param graphics	The Graphics object to draw on
	 */
	public abstract void draw(int x, int y, int width, int height, Graphics graphics);
}
