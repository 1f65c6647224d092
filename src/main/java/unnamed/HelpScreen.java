package unnamed;

import de.lanvalix.genius.Main;

/**
 * The help text, with a back button to the main menu.
 */
public final class HelpScreen
	extends Form
	implements CommandListener
{
	/** Back button to return to the main menu */
	private final Label backButton = new Label(StringTable.get(41), 2, 10);
	
	/** Reference to the main application */
	private final Main app;
	
	public HelpScreen(Main main)
	{
		super(StringTable.get(28), StyleRegistry.magicNumberScreenStyle);
		app = main;
		addText(StringTable.get(32), StyleRegistry.impressumSmallStyle);
		addCommand(backButton);
		setCommandListener(this);
	}
	
	public final void onCommand(Label c, Screen d)
	{
		if (c == backButton) app.loadMainMenu();
	}
}
