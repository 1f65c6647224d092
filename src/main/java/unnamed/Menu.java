package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A list screen: its items are the entries of one ChoiceGroup, and choosing an entry fires
 * defaultLabel to the screen's listener.
 */
public class Menu extends Form
{
	/** The select command; ChoiceGroup renews it when the strings change */
	public static Label defaultLabel = new Label(StringTable.get(51), 8, 3);
	
	private final ChoiceGroup group;
	
	private final int type;
	
	/**
	 * @param title the title
	 * @param type the choice mode of the ChoiceGroup: 1 or 4 exclusive, 2 multiple, 3 implicit
	 * @param style the style of the screen
	 */
	public Menu(String title, int type, Style style)
	{
		super(title, style);
		this.type = type;
		group = new ChoiceGroup(null, type, null, StyleRegistry.menuStyle, true);
		setContent(group);
		// A menu built after a language change shows the select command in the new language.
		if (StringTable.get(51) != defaultLabel.getLabel()) defaultLabel = new Label(StringTable.get(51), 8, 3);
		addCommand(defaultLabel);
	}
	
	public void append(String text, Image image, Style style)
	{
		group.appendItem(new ChoiceItem(text, image, type, style));
	}
	
	public int getSelectedIndex()
	{
		return group.getSelectedIndex();
	}
}
