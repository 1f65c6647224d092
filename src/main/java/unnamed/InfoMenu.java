package unnamed;

import de.lanvalix.genius.Main;

/**
 * Implementation of the Info menu screen.
 * This screen provides navigation options to the Einleitungs screen or the info screen.
 */
public final class InfoMenu
	extends Form
	implements ItemListener, CommandListener
{
	/** Reference to the main application */
	public final Main app;
	
	/** Button to show the Einleitungs screen */
	private Label introButton;
	
	/** Button to show the info screen */
	private Label infoButton;
	
	/** Public selection value; not used by this class */
	public int selected;
	
	/** Menu item for the Einleitungs button */
	private Item introItem;
	
	/** Menu item for the info button */
	private Item infoItem;
	
	/**
	 * Constructor for the InfoMenu class.
	 * Initializes the info menu screen with buttons for the Einleitungs and info screens,
	 * and sets up the menu items for navigation.
	 *
	 * @param main	Reference to the main application
	 */
	public InfoMenu(Main main)
	{
		super(StringTable.get(9), StyleRegistry.magicNumberScreenStyle);
		this.introButton = new Label(StringTable.get(41), 2, 10);
		this.infoButton = new Label(StringTable.get(55), 4, 1);
		
		app = main;
		
		addCommand(introButton);
		addCommand(infoButton);
		setCommandListener(this);
		
		// Each menu item reuses the matching command label, so selecting an item and pressing its
		// button lead to the same screens.
		infoItem = new Item("", StringTable.get(55), StyleRegistry.menuButtonBigStyle);
		infoItem.addCommand(infoButton);
		infoItem.setListener(this);
		
		introItem = new Item("", StringTable.get(41), StyleRegistry.menuButtonBigStyle);
		introItem.addCommand(introButton);
		introItem.setListener(this);
	}
	
	/**
	 * Handles command events from the buttons.
	 * Navigates to the appropriate screen when buttons are pressed.
	 *
	 * @param c	The label that triggered the command
	 * @param d	The screen that received the command
	 */
	public final void onCommand(Label c, Screen d)
	{
		// Commands delivered for other screens are ignored.
		if (d != this) return;
		
		// Any command other than introButton shows the info screen.
		if (c == introButton)
			app.showEinleitungsScreen();
		else
			app.showInfo();
	}
	
	/**
	 * Handles item selection events from the menu.
	 * Navigates to the appropriate screen when menu items are selected.
	 *
	 * @param c		The label that triggered the selection
	 * @param item	The item that was selected
	 */
	public final void onSelect(Label c, StyleRequest item)
	{
		// Any item other than infoItem opens the Einleitungs screen.
		if (item == infoItem)
			app.showInfo();
		else
			app.showEinleitungsScreen();
	}
}
