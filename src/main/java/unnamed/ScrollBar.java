package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The scroll bar of a container whose items are taller than its view. It is drawn over the right
 * edge of the items; a press on it above or below its thumb scrolls by a view.
 */
public final class ScrollBar
{
	private static final int WIDTH = 4;
	
	/** True when the bar lies over the items instead of beside them */
	public final boolean overlaid = true;
	
	private final ItemContainer owner;
	
	ScrollBar(ItemContainer owner)
	{
		this.owner = owner;
	}
	
	public int getWidth()
	{
		return WIDTH;
	}
	
	/**
	 * Returns the top and the height of the thumb in a view of the given height.
	 */
	private int thumbTop(int view)
	{
		return owner.scrollOffset() * view / owner.contentHeight;
	}
	
	private int thumbHeight(int view)
	{
		return Math.max(WIDTH, view * view / owner.contentHeight);
	}
	
	void paint(int x, int y, int view, Graphics g)
	{
		g.setColor(0x808080);
		g.fillRect(x, y + thumbTop(view), WIDTH, thumbHeight(view));
	}
	
	/**
	 * A press at x, y of the container's box; true when it hit the bar.
	 */
	public boolean press(int x, int y)
	{
		int view = owner.viewHeight;
		if (x < owner.width - 2 * WIDTH || y < 0 || y >= view) return false;
		int top = thumbTop(view);
		if (y < top) owner.scrollBy(-view);
		else if (y >= top + thumbHeight(view)) owner.scrollBy(view);
		return true;
	}
}
