package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Base of all items. An item has a style, which it resolves through StyleRegistry when it was
 * given none, a box of margins, border and padding around its content, commands with a listener,
 * and a state: 0 normal, 1 focused, 292 pressed, the style keys of the matching variants.
 */
public abstract class StyleRequest
{
	/** The name the style selectors use, or null */
	public String name;
	
	/** The enclosing item, or null */
	public StyleRequest parent;
	
	/** The screen holding the item */
	public Form screen;
	
	/** The position of the box within the content of the enclosing item */
	public int x;
	
	public int y;
	
	/** The size of the box, margins left out */
	public int width;
	
	public int height;
	
	protected int contentWidth;
	
	protected int contentHeight;
	
	/** The space above and below the box */
	public int margin;
	
	/** The space left and right of the box */
	protected int marginLeft;
	
	protected int marginRight;
	
	/** The space between the border and the content */
	protected int paddingH;
	
	protected int paddingV;
	
	/** The gaps between an icon and its text */
	protected int verticalGap = 2;
	
	protected int horizontalGap = 2;
	
	/** The layout bits of the style */
	protected int layoutFlags;
	
	/** True when the box takes the whole width given to it */
	protected boolean fillsWidth;
	
	protected Drawable backgroundImage;
	
	protected Drawable border;
	
	/** The style set on the item */
	protected Style style;
	
	/** 0 normal, 1 focused, 292 pressed */
	protected int state;
	
	/** True while the item's screen is shown */
	public boolean shown;
	
	private boolean laidOut;
	
	/** The width and height the box was last laid out in */
	private int availWidth;
	
	private int availHeight;
	
	private final Vector commands = new Vector();
	
	private ItemListener listener;
	
	/** Values of running effects, by style key */
	private final Hashtable animated = new Hashtable();
	
	/** When the item was first ticked after being shown */
	private long shownAt;
	
	public void addCommand(Label command)
	{
		if (!commands.contains(command)) commands.addElement(command);
	}
	
	public void removeCommand(Label command)
	{
		commands.removeElement(command);
	}
	
	public void setListener(ItemListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Hands one of the item's commands to its listener.
	 */
	protected boolean handleCommand(Label command)
	{
		if (listener == null || !commands.contains(command)) return false;
		listener.onSelect(command, this);
		return true;
	}
	
	final boolean hasCommands()
	{
		return !commands.isEmpty();
	}
	
	/**
	 * Fires the item's first command, if it has one.
	 */
	final boolean fireFirstCommand()
	{
		return !commands.isEmpty() && handleCommand((Label) commands.elementAt(0));
	}
	
	protected boolean isFocusable()
	{
		return false;
	}
	
	/**
	 * A key press while the item has the focus.
	 */
	protected boolean handleKeyPress(int keyCode, int gameAction)
	{
		return false;
	}
	
	/**
	 * A key release while the item has the focus.
	 */
	protected boolean handleKeyRelease(int keyCode, int gameAction)
	{
		return false;
	}
	
	/**
	 * Runs the style's "show" effects; a changed value asks for a repaint.
	 */
	public void onTick(long currentTime, TimeEvent event)
	{
		Effect[] effects = style == null ? null : style.effects;
		if (effects == null || !shown) return;
		if (shownAt == 0) shownAt = currentTime;
		for (int i = 0; i < effects.length; i++)
		{
			if (!"show".equals(effects[i].trigger)) continue;
			Integer key = new Integer(effects[i].attribute);
			Object value = effects[i].valueAt(currentTime - shownAt);
			if (!value.equals(animated.get(key)))
			{
				animated.put(key, value);
				event.changed = true;
			}
		}
	}
	
	/**
	 * Returns the value of a style key, as a running effect has set it.
	 */
	protected final Object get(int key)
	{
		Object value = animated.get(new Integer(key));
		if (value == null && style != null) value = style.get(key);
		return value;
	}
	
	protected void onShow()
	{
		shown = true;
		shownAt = 0;
	}
	
	protected void onHide()
	{
		shown = false;
		animated.clear();
	}
	
	protected String getTypeName()
	{
		return "item";
	}
	
	/**
	 * Returns the screen holding the item.
	 */
	public Form getPanel()
	{
		return screen;
	}
	
	public void setStyle(Style style)
	{
		setStyle(style, false);
	}
	
	public void setStyle(Style style, boolean relayout)
	{
		this.style = style;
		refreshLabels(style, relayout);
	}
	
	/**
	 * Applies the style again; items with texts of their own renew them first.
	 */
	public void refreshLabels(Style style, boolean relayout)
	{
		applyStyle(getStyleFor(style, state), relayout);
	}
	
	protected void applyStyle(Style style)
	{
		backgroundImage = style.background;
		border = style.border;
		layoutFlags = style.layout;
		fillsWidth = (style.layout & 0x800) != 0;
	}
	
	protected void applyStyle(Style style, boolean relayout)
	{
		applyStyle(style);
		if (relayout) requestLayout();
	}
	
	/**
	 * Returns the variant of style for the state: the value under key 1 when focused, under 292
	 * when pressed, or style itself.
	 */
	protected Style getStyleFor(Style style, int state)
	{
		Object variant = state == 0 ? null : style.get(state);
		return variant instanceof Style ? (Style) variant : style;
	}
	
	final void setState(int state)
	{
		this.state = state;
		applyStyle(getStyleFor(style, state));
		requestLayout();
	}
	
	public void requestLayout()
	{
		laidOut = false;
		if (parent != null) parent.requestLayout();
		repaint();
	}
	
	public boolean isLaidOut()
	{
		return laidOut;
	}
	
	public void repaint()
	{
		Screen.requestRepaint();
	}
	
	public void invalidate(boolean all)
	{
		requestLayout();
	}
	
	protected void setAvailableWidth(int width)
	{
	}
	
	/**
	 * Sets contentWidth and contentHeight.
	 *
	 * @param firstLineWidth the width for the first line of a text
	 * @param availWidth the width for the content
	 * @param availHeight the height of the view
	 */
	protected abstract void layout(int firstLineWidth, int availWidth, int availHeight);
	
	/**
	 * Paints the content.
	 *
	 * @param x the left of the content
	 * @param y the top of the content
	 * @param leftBorder the left end of the line space
	 * @param rightBorder the right end of the line space
	 * @param g the graphics to paint on
	 */
	public abstract void paint(int x, int y, int leftBorder, int rightBorder, Graphics g);
	
	/**
	 * Lays out the box in the given width: margins, border and padding from the style, then the
	 * content.
	 */
	final void layoutItem(int availWidth, int availHeight)
	{
		if (style == null) setStyle(StyleRegistry.resolveStyle(this));
		this.availWidth = availWidth;
		this.availHeight = availHeight;
		Style current = getStyleFor(style, state);
		marginLeft = current.getLength(-2, availWidth);
		marginRight = current.getLength(-3, availWidth);
		margin = current.getLength(-4, availWidth);
		paddingH = current.getLength(-6, availWidth);
		paddingV = current.getLength(-9, availWidth);
		int frame = frame();
		int inner = availWidth - marginLeft - marginRight - 2 * (frame + paddingH);
		layout(inner, inner, availHeight);
		int content = fillsWidth ? Math.max(inner, contentWidth) : contentWidth;
		setAvailableWidth(content);
		width = content + 2 * (frame + paddingH);
		height = contentHeight + 2 * (frame + paddingV);
		laidOut = true;
	}
	
	/**
	 * Lays out the box again in the width it was last given.
	 */
	final void relayoutItem()
	{
		if (availWidth > 0) layoutItem(availWidth, availHeight);
	}
	
	/**
	 * Paints the box with its top left corner at x, y.
	 */
	final void paintItem(int x, int y, Graphics g)
	{
		if (backgroundImage != null) backgroundImage.draw(x, y, width, height, g);
		if (border != null) border.draw(x, y, width, height, g);
		int frame = frame();
		int left = x + frame + paddingH;
		paint(left, y + frame + paddingV, left, x + width - frame - paddingH, g);
	}
	
	/**
	 * Returns the width of the border.
	 */
	final int frame()
	{
		return border == null ? 0 : border.offset;
	}
	
	/**
	 * Returns where a line of width w starts between left and right, by the layout bits.
	 */
	final int alignX(int left, int right, int w)
	{
		switch (layoutFlags & 3)
		{
			case 3: return left + (right - left - w) / 2;
			case 2: return right - w;
			default: return left;
		}
	}
}
