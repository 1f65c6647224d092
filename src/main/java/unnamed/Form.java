package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen of items: a title bar, the items in a container that scrolls when they are taller
 * than the view, and the commands on the two soft keys. Keys go to the container.
 */
public class Form extends Screen
{
	/** Key codes of the soft keys */
	private static final int LEFT_SOFT_KEY = -6;
	
	private static final int RIGHT_SOFT_KEY = -7;
	
	/** The name of the form's style */
	public String name;
	
	protected Style style;
	
	/** The items of the form */
	protected ItemContainer content;
	
	private final Item titleItem;
	
	private final Vector commands = new Vector();
	
	private CommandListener listener;
	
	/** The commands on the soft keys and the items showing them */
	private Label leftCommand;
	
	private Label rightCommand;
	
	private Item leftItem;
	
	private Item rightItem;
	
	/** The top of the items on the canvas */
	private int contentY;
	
	public Form(String title, Style style)
	{
		setContent(new ItemContainer(true, StyleRegistry.defaultStyle));
		setStyle(style);
		titleItem = title == null ? null : new Item(null, title, StyleRegistry.titleStyle);
	}
	
	/**
	 * Makes the container the form's items.
	 */
	final void setContent(ItemContainer container)
	{
		content = container;
		container.screen = this;
	}
	
	public void setStyle(Style style)
	{
		this.style = style;
		this.name = style.name;
	}
	
	protected String getTypeName()
	{
		return "form";
	}
	
	public void addItem(StyleRequest item)
	{
		content.add(item);
	}
	
	public void addText(String text, Style style)
	{
		addItem(new Item(null, text, style));
	}
	
	public void addImage(Image image, Style style)
	{
		addItem(new ImageItem(null, image, 0, null, style));
	}
	
	public void addCommand(Label command)
	{
		if (!commands.contains(command)) commands.addElement(command);
		requestRepaint();
	}
	
	public void removeCommand(Label command)
	{
		commands.removeElement(command);
		requestRepaint();
	}
	
	public void setCommandListener(CommandListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Hands a command to the focused item's listener, else to the form's listener.
	 */
	boolean handleCommand(Label command)
	{
		if (content.handleCommand(command)) return true;
		if (listener == null) return false;
		listener.onCommand(command, this);
		return true;
	}
	
	/**
	 * Fires the command to the form's listener: how an implicit list reports a choice.
	 */
	public void setDefaultLabel(Label command)
	{
		if (listener != null) listener.onCommand(command, this);
	}
	
	/**
	 * Whether a key press selects within the form: true for FIRE.
	 */
	public boolean isInside(int keyCode, int gameAction)
	{
		return gameAction == Canvas.FIRE;
	}
	
	public void onTick(long currentTime, TimeEvent event)
	{
		content.onTick(currentTime, event);
	}
	
	protected void onShow()
	{
		content.onShow();
	}
	
	protected void onHide()
	{
		content.onHide();
	}
	
	protected void onKeyPress(int keyCode)
	{
		placeCommands();
		if (keyCode == LEFT_SOFT_KEY && leftCommand != null) handleCommand(leftCommand);
		else if (keyCode == RIGHT_SOFT_KEY && rightCommand != null) handleCommand(rightCommand);
		else content.handleKeyPress(keyCode, gameAction(keyCode));
		requestRepaint();
	}
	
	public void keyReleased(int keyCode)
	{
		content.handleKeyRelease(keyCode, gameAction(keyCode));
		requestRepaint();
	}
	
	public void pointerPressed(int x, int y)
	{
		content.handlePointerPress(x, y - contentY);
		requestRepaint();
	}
	
	public void pointerDragged(int x, int y)
	{
		content.handlePointerDrag(x, y - contentY);
	}
	
	public void pointerReleased(int x, int y)
	{
		content.handlePointerRelease(x, y - contentY);
		requestRepaint();
	}
	
	/**
	 * Puts the first BACK, CANCEL or EXIT command on the right soft key and the other command of
	 * the lowest priority on the left one.
	 */
	private void placeCommands()
	{
		Label left = null;
		Label right = null;
		for (int i = 0; i < commands.size(); i++)
		{
			Label command = (Label) commands.elementAt(i);
			if (command.isNegative())
			{
				if (right == null) right = command;
			}
			else if (left == null || command.priority < left.priority) left = command;
		}
		if (left != leftCommand)
		{
			leftCommand = left;
			leftItem = left == null ? null : new Item(null, left.getLabel(), StyleRegistry.leftCommandStyle);
		}
		if (right != rightCommand)
		{
			rightCommand = right;
			rightItem = right == null ? null : new Item(null, right.getLabel(), StyleRegistry.rightCommandStyle);
		}
	}
	
	protected void paint(Graphics g)
	{
		int w = Transition.getScreenWidth();
		int h = getViewHeight();
		g.setClip(0, 0, w, h);
		if (style.background != null) style.background.draw(0, 0, w, h, g);
		
		int top = 0;
		if (titleItem != null)
		{
			titleItem.layoutItem(w, h);
			titleItem.paintItem(titleItem.marginLeft, titleItem.margin, g);
			top = titleItem.height + 2 * titleItem.margin;
		}
		
		placeCommands();
		int bar = 0;
		if (leftItem != null)
		{
			leftItem.layoutItem(w / 2, h);
			bar = leftItem.height + leftItem.margin;
		}
		if (rightItem != null)
		{
			rightItem.layoutItem(w / 2, h);
			bar = Math.max(bar, rightItem.height + rightItem.margin);
		}
		
		int view = h - top - bar;
		content.viewHeight = view;
		if (!content.isLaidOut() || content.needsLayout()) content.layoutItem(w, view);
		contentY = top;
		// A VCENTER style centres items shorter than the view.
		if ((style.layout & 0x30) == 0x30 && content.height < view) contentY += (view - content.height) / 2;
		g.setClip(0, top, w, view);
		content.paintItem(content.marginLeft, contentY, g);
		
		g.setClip(0, 0, w, h);
		if (leftItem != null) leftItem.paintItem(leftItem.marginLeft, h - leftItem.height - leftItem.margin, g);
		if (rightItem != null) rightItem.paintItem(w - rightItem.width - rightItem.marginRight, h - rightItem.height - rightItem.margin, g);
	}
}
