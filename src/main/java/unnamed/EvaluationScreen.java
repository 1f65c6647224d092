package unnamed;

import de.lanvalix.genius.Main;

/**
 * Shows the symbol the user thought of: the fixed symbol of the table, with its text.
 */
public final class EvaluationScreen
	extends Form
	implements CommandListener
{
	/** Back button to return to the main menu */
	private final Label backButton = new Label(StringTable.get(41), 2, 10);
	
	/** Reference to the main application */
	private final Main app;
	
	public EvaluationScreen(Main main)
	{
		super(StringTable.get(33), StyleRegistry.auswertungsScreenStyle);
		app = main;
		addImage(app.getFixedImage(), StyleRegistry.symbolImageStyle);
		addText(StringTable.get(35), StyleRegistry.impressumSmallStyle);
		addCommand(backButton);
		setCommandListener(this);
	}
	
	public final void onCommand(Label c, Screen d)
	{
		if (c == backButton) app.loadMainMenu();
	}
}
