package unnamed;

import de.lanvalix.genius.Main;

/**
 * The main menu: Start, Language, Help, Imprint and Quit.
 */
public final class MainMenuScreen
	extends Menu
	implements CommandListener
{
	/** Reference to the main application */
	private final Main app;
	
	/**
	 * Constructor for the MainMenuScreen class.
	 *
	 * @param main	Reference to the main application
	 */
	public MainMenuScreen(Main main)
	{
		super(StringTable.get(9), 3, StyleRegistry.mainMenuStyle);
		app = main;
		
		append(StringTable.get(25), null, StyleRegistry.menuButtonBigStyle);
		append(StringTable.get(31), null, StyleRegistry.menuButtonBigStyle);
		append(StringTable.get(28), null, StyleRegistry.menuButtonBigStyle);
		append(StringTable.get(30), null, StyleRegistry.menuButtonBigStyle);
		append(StringTable.get(38), null, StyleRegistry.menuButtonBigStyle);
		setCommandListener(this);
	}
	
	/**
	 * Opens the chosen entry.
	 *
	 * @param c	The label that triggered the command
	 * @param d	The screen that received the command
	 */
	public final void onCommand(Label c, Screen d)
	{
		switch (getSelectedIndex())
		{
			case 0: app.showEinleitungsScreen(); break;
			case 1: app.showEinstellungsScreen(); break;
			case 2: app.showHilfeScreen(); break;
			case 3: app.showImpressumScreen(); break;
			case 4: app.showQuitAlert(); break;
			default: break;
		}
	}
}
