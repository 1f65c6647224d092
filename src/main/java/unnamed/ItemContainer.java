package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * An item holding other items, one below the other, or in the grid of a Layout its style holds
 * under key 39. UP and DOWN move the focus between the items that take it, or scroll when there
 * is none to move to. The top container of a screen has a view of its own height and scrolls its
 * items in it.
 */
public class ItemContainer extends StyleRequest
{
	/** Scroll step of UP and DOWN in pixels, when no item takes the focus */
	private static final int SCROLL_STEP = 24;
	
	/** The default command of the container */
	protected Label defaultCommand;
	
	/** The listener of the container's default command */
	protected ItemListener commandListener;
	
	public final ItemList items = new ItemList();
	
	/** The focused item, or null */
	public StyleRequest focused;
	
	public int focusedIndex = -1;
	
	/** Whether the first item that takes the focus gets it when the container is shown */
	private final boolean focusFirst;
	
	/** An item to focus and scroll to at the next layout, or -1 */
	protected int pendingIndex = -1;
	
	private boolean layoutDirty = true;
	
	/** The height of the view, set by the screen for its top container; -1 for none */
	int viewHeight;
	
	private int scrollY;
	
	/** True between a pointer press and its release */
	protected boolean scrolling;
	
	/** The scroll offset at the pointer press */
	protected int dragStart;
	
	/** The y of the pointer press */
	private int pressY;
	
	/** The height of a header above the items; the containers here have none */
	protected int headerHeight;
	
	/** The position of the items within the box */
	protected int contentTop;
	
	protected int contentLeft;
	
	/** The scroll bar, while the items are taller than the view */
	protected ScrollBar scrollBar;
	
	public ItemContainer(boolean focusFirst, Style style)
	{
		this(null, focusFirst, style, -1);
	}
	
	/**
	 * @param title the title of the container; not shown
	 * @param focusFirst whether the first item that takes the focus gets it when shown
	 * @param style the style, or null to resolve one
	 * @param viewHeight the height of the view, -1 for none
	 */
	public ItemContainer(String title, boolean focusFirst, Style style, int viewHeight)
	{
		this.focusFirst = focusFirst;
		this.viewHeight = viewHeight;
		if (style != null) setStyle(style);
	}
	
	public void add(StyleRequest item)
	{
		items.add(item);
		item.parent = this;
		item.screen = getPanel();
		requestLayout(true);
	}
	
	public void add(StyleRequest item, Style style)
	{
		item.setStyle(style);
		add(item);
	}
	
	public StyleRequest getItem(int index)
	{
		return items.get(index);
	}
	
	protected String getTypeName()
	{
		return "container";
	}
	
	public boolean needsLayout()
	{
		return layoutDirty;
	}
	
	public void setLayoutDirty(boolean dirty)
	{
		layoutDirty = dirty;
	}
	
	public void requestLayout()
	{
		layoutDirty = true;
		super.requestLayout();
	}
	
	/**
	 * Marks the items for a new layout; with all, the enclosing items too.
	 */
	public void requestLayout(boolean all)
	{
		if (all) requestLayout();
		else layoutDirty = true;
	}
	
	/**
	 * Lays the items out again at once.
	 */
	public void relayout()
	{
		relayoutItem();
	}
	
	protected void layout(int firstLineWidth, int availWidth, int availHeight)
	{
		int widest = 0;
		for (int i = 0; i < items.size; i++)
		{
			StyleRequest item = items.get(i);
			item.parent = this;
			item.screen = getPanel();
			item.layoutItem(availWidth, availHeight);
			widest = Math.max(widest, item.marginLeft + item.width + item.marginRight);
		}
		// The top container and expanding ones take the whole width.
		contentWidth = fillsWidth || parent == null ? availWidth : widest;
		Object view = style == null ? null : style.get(39);
		if (view instanceof Layout)
		{
			contentHeight = ((Layout) view).arrange(items, contentWidth);
		}
		else
		{
			int y = 0;
			for (int i = 0; i < items.size; i++)
			{
				StyleRequest item = items.get(i);
				item.x = item.alignX(item.marginLeft, contentWidth - item.marginRight, item.width);
				item.y = y + item.margin;
				y += item.height + 2 * item.margin;
			}
			contentHeight = y;
		}
		layoutDirty = false;
		contentLeft = frame() + paddingH;
		contentTop = frame() + paddingV;
		scrollBar = viewHeight > 0 && contentHeight > viewHeight ? (scrollBar == null ? new ScrollBar(this) : scrollBar) : null;
		scrollBy(0);
		if (pendingIndex != -1)
		{
			int index = pendingIndex;
			pendingIndex = -1;
			scrollTo(index, items.get(index), 0, true);
		}
	}
	
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		int clipTop = g.getClipY();
		int clipBottom = clipTop + g.getClipHeight();
		for (int i = 0; i < items.size; i++)
		{
			StyleRequest item = items.get(i);
			int itemY = y + item.y - scrollY;
			if (itemY < clipBottom && itemY + item.height > clipTop) item.paintItem(x + item.x, itemY, g);
		}
		if (scrollBar != null) scrollBar.paint(x + contentWidth - scrollBar.getWidth(), y, viewHeight, g);
	}
	
	public void onTick(long currentTime, TimeEvent event)
	{
		super.onTick(currentTime, event);
		for (int i = 0; i < items.size; i++) items.get(i).onTick(currentTime, event);
	}
	
	protected void onShow()
	{
		super.onShow();
		for (int i = 0; i < items.size; i++) items.get(i).onShow();
		if (focusFirst && focused == null)
		{
			for (int i = 0; i < items.size && focused == null; i++)
			{
				if (items.get(i).isFocusable()) setFocus(i);
			}
		}
	}
	
	protected void onHide()
	{
		super.onHide();
		for (int i = 0; i < items.size; i++) items.get(i).onHide();
	}
	
	/**
	 * Moves the focus to the item at index, -1 for none.
	 */
	private void setFocus(int index)
	{
		if (focused != null) focused.setState(0);
		focusedIndex = index;
		focused = index == -1 ? null : items.get(index);
		if (focused != null) focused.setState(1);
	}
	
	/**
	 * Scrolls the item at index into the view, focusing it first when focus is set.
	 */
	public void scrollTo(int index, StyleRequest item, int offset, boolean focus)
	{
		if (focus) setFocus(index);
		if (layoutDirty) relayout();
		if (item.y - item.margin + offset < scrollY) scrollY = item.y - item.margin + offset;
		else if (viewHeight > 0 && item.y + item.height + item.margin > scrollY + viewHeight) scrollY = item.y + item.height + item.margin - viewHeight;
		scrollBy(0);
	}
	
	/**
	 * Scrolls by delta pixels within the items; true when the offset changed.
	 */
	boolean scrollBy(int delta)
	{
		int old = scrollY;
		int end = viewHeight > 0 ? Math.max(0, contentHeight - viewHeight) : 0;
		scrollY = Math.max(0, Math.min(scrollY + delta, end));
		if (scrollY != old) repaint();
		return scrollY != old;
	}
	
	public int scrollOffset()
	{
		return scrollY;
	}
	
	/**
	 * Whether the point x, y of the items lies on the item.
	 */
	protected boolean hitTest(int x, int y, StyleRequest item)
	{
		y += scrollY;
		return item != null && x >= item.x && x < item.x + item.width && y >= item.y && y < item.y + item.height;
	}
	
	/**
	 * Whether a pointer release at y lies outside the view, so it only ends a scroll.
	 */
	protected boolean isScrollHit(int y)
	{
		return y < headerHeight || (viewHeight > 0 && y >= headerHeight + viewHeight);
	}
	
	public void notifyChanged(Object source)
	{
		repaint();
	}
	
	/**
	 * Completes a change of the selection.
	 */
	public void commit()
	{
		if (layoutDirty) relayout();
		repaint();
	}
	
	protected boolean handleCommand(Label command)
	{
		if (focused != null && focused.handleCommand(command)) return true;
		return super.handleCommand(command);
	}
	
	/**
	 * A key press: the focused item first, then UP and DOWN.
	 */
	protected boolean handleKeyPress(int keyCode, int gameAction)
	{
		if (focused != null && focused.handleKeyPress(keyCode, gameAction)) return true;
		if (gameAction != Canvas.UP && gameAction != Canvas.DOWN) return false;
		int step = gameAction == Canvas.UP ? -1 : 1;
		for (int i = focusedIndex + step; i >= 0 && i < items.size; i += step)
		{
			if (items.get(i).isFocusable())
			{
				scrollTo(i, items.get(i), 0, true);
				return true;
			}
		}
		return scrollBy(step * SCROLL_STEP);
	}
	
	/**
	 * A key release, handed to the focused item.
	 */
	protected boolean handleKeyRelease(int keyCode, int gameAction)
	{
		return focused != null && focused.handleKeyRelease(keyCode, gameAction);
	}
	
	/**
	 * A pointer press at x, y of the box: it starts a scroll and focuses the item below it.
	 */
	protected boolean handlePointerPress(int x, int y)
	{
		scrolling = true;
		dragStart = scrollY;
		pressY = y;
		x -= contentLeft;
		y -= contentTop;
		for (int i = 0; i < items.size; i++)
		{
			StyleRequest item = items.get(i);
			if (i != focusedIndex && item.isFocusable() && hitTest(x, y, item))
			{
				setFocus(i);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The pointer moved to x, y while pressed: the items follow it.
	 */
	protected boolean handlePointerDrag(int x, int y)
	{
		return scrolling && scrollBy(dragStart + pressY - y - scrollY);
	}
	
	/**
	 * A pointer release at x, y of the box: it ends the scroll.
	 */
	protected boolean handlePointerRelease(int x, int y)
	{
		scrolling = false;
		return false;
	}
}
