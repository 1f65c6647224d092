package unnamed;

import javax.microedition.lcdui.Image;

/**
 * One entry of a ChoiceGroup. FIRE presses it (activate) and the release completes the press
 * (toggle).
 */
public class ChoiceItem extends IconItem
{
	/** Whether the entry is chosen */
	public boolean selected;
	
	/** Set by a press that the next release completes */
	boolean pendingToggle;
	
	/** The commands offered for the chosen and for the other state */
	private Label selectedLabel;
	
	private Label unselectedLabel;
	
	/**
	 * @param text the text of the entry
	 * @param image the icon, or null
	 * @param selectMode the mode of the group; not used by the entry
	 * @param style the style, or null to resolve one
	 */
	public ChoiceItem(String text, Image image, int selectMode, Style style)
	{
		super(text, image, style);
	}
	
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		repaint();
	}
	
	public void setSelectedLabel(Label label)
	{
		removeCommand(selectedLabel);
		addCommand(selectedLabel = label);
	}
	
	public void setUnselectedLabel(Label label)
	{
		removeCommand(unselectedLabel);
		addCommand(unselectedLabel = label);
	}
	
	/**
	 * Routes the entry's commands to the group.
	 */
	public void attach(ChoiceGroup group)
	{
		setListener(group);
	}
	
	/**
	 * Presses the entry.
	 */
	public void activate()
	{
		pendingToggle = true;
		setState(292);
	}
	
	/**
	 * Completes the press.
	 */
	public void toggle()
	{
		pendingToggle = false;
		setState(1);
	}
	
	protected boolean isFocusable()
	{
		return true;
	}
}
