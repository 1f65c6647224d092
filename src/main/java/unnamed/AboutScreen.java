package unnamed;

import de.lanvalix.genius.Main;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * About screen for the Genius application.
 * Displays application information and the logo.
 * Provides a back button to return to the main menu.
 */
public final class AboutScreen extends Form
	implements CommandListener
{
	/** Back button to return to the main menu */
	private Label okButton;
	
	/** Reference to the main application */
	private final Main app;
	
	/** Logo shown on the screen */
	private Image logo = null;
	
	/**
	 * Constructor for the AboutScreen class.
	 *
	 * @param main	Reference to the main application
	 * @param version The version of the app, or null to omit it
	 */
	public AboutScreen(Main main, String version)
	{
		// String 9 is both the screen title and the first big text line below.
		super(StringTable.get(9), StyleRegistry.impressumScreenStyle);
		
		okButton = new Label(StringTable.get(41), 2, 10);
		app = main;

		// Logo und Text initialisieren.
		try { logo = Image.createImage("/lgo_5cb.png"); }
		catch (IOException ioe) { ioe.printStackTrace(); }
			
		addText(StringTable.get(9), StyleRegistry.impressumBigStyle);
		
		// The version line is added only when a version is passed in.
		if (version != null) addText(new StringBuffer().append("Version: ").append(version).toString(), StyleRegistry.impressumSmallStyle);
		
		addText("Developer", StyleRegistry.impressumMediumStyle);
		// logo is null here if the image failed to load. It is still passed to addImage.
		addImage(logo, StyleRegistry.logoStyle);
		addText(StringTable.get(10), StyleRegistry.impressumSmallStyle);
		
		// Menu und Button erzeugen.
		addCommand(okButton);
		setCommandListener(this);
	}

	/**
	 * Handles command events from the back button.
	 * Returns to the main menu when the back button is pressed.
	 *
	 * @param c	The label that triggered the command
	 * @param d	The screen that received the command
	 */
	public final void onCommand(Label c, Screen d)
	{
		// The screen reacts only to its own back button and ignores commands for other screens.
		if (d == this && c == okButton)
		{
			app.loadMainMenu();
		}
	}
}
