package unnamed;

import de.lanvalix.genius.Main;

/**
 * Implementation of the Genius Formula menu screen.
 * This screen displays information about the Genius Formula and provides
 * navigation options to the symbol table screen or back to the main menu.
 */
public final class GeniusMenu
	extends Form
	implements ItemListener, CommandListener
{
	/** Reference to the main application */
	private final Main app;
	
	/** Picture item showing /genius.png */
	private final ImageItem einsteinImage;
	
	/** Back button */
	private Label backButton = new Label(StringTable.get(41), 2, 10);
	
	/** Button to show the symbol table */
	private Label nextButton = new Label(StringTable.get(55), 4, 1);
	
	/** Menu item for the symbol table button */
	private Item nextItem;
	
	/** Menu item for the back button */
	private Item backItem;
	
	/**
	 * Constructor for the GeniusMenu class.
	 *
	 * @param main	Reference to the main application
	 */
	public GeniusMenu(Main main)
	{
		super(StringTable.get(9), StyleRegistry.magicNumberScreenStyle);
		app = main;
		
		// The picture is added first, so it appears above all the text items.
		einsteinImage = new ImageItem(null, ImageNode.loadImage("/genius.png"), 3, null, StyleRegistry.einsteinStyle);
		addItem(einsteinImage);
		
		addText(StringTable.get(0), StyleRegistry.impressumMediumStyle);
		addText(StringTable.get(1), StyleRegistry.impressumSmallStyle);
		addText(StringTable.get(2), StyleRegistry.impressumMediumStyle);
		addText(StringTable.get(3), StyleRegistry.impressumSmallStyle);
		addText(StringTable.get(4), StyleRegistry.impressumSmallStyle);
		addText(StringTable.get(5), StyleRegistry.impressumSmallStyle);
		addText(StringTable.get(6), StyleRegistry.impressumMediumStyle);
		addText(StringTable.get(7), StyleRegistry.impressumSmallStyle);
		addText(StringTable.get(8), StyleRegistry.impressumMediumStyle);
		
		addCommand(backButton);
		addCommand(nextButton);
		setCommandListener(this);
		
		// nextItem and backItem reuse the screen's command labels, so item selection and commands
		// lead to the same places.
		nextItem = new Item("", StringTable.get(55), StyleRegistry.menuButtonBigStyle);
		nextItem.addCommand(nextButton);
		nextItem.setListener(this);
		
		backItem = new Item("", StringTable.get(41), StyleRegistry.menuButtonBigStyle);
		backItem.addCommand(backButton);
		backItem.setListener(this);
		addItem(nextItem);
		addItem(backItem);
	}
	
	/**
	 * Handles item selection events from the menu.
	 * Shows the symbol table when the corresponding item is selected,
	 * otherwise returns to the main menu.
	 *
	 * @param c		The label that triggered the selection
	 * @param item	The item that was selected
	 */
	public final void onSelect(Label c, StyleRequest item)
	{
		// Any item other than nextItem, including backItem, leads back to the main menu.
		if (item == nextItem)
		{
			app.showSymbolTableScreen();
			return;
		}
		
		app.loadMainMenu();
	}
	
	/**
	 * Handles command events from the buttons.
	 * Returns to the main menu when the back button is pressed,
	 * otherwise shows the symbol table.
	 *
	 * @param c	The label that triggered the command
	 * @param d	The screen that received the command
	 */
	public final void onCommand(Label c, Screen d)
	{
		// Commands delivered for other screens are ignored.
		if (d != this) return;
		
		if (c == backButton)
		{
			app.loadMainMenu();
			return;
		}
		
		// Every command except backButton, including nextButton, opens the symbol table screen.
		app.showSymbolTableScreen();
	}
}
