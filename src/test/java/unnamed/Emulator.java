package unnamed;

import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import de.lanvalix.genius.Main;

/**
 * Starts the MIDlet headless in MicroEmulator, with the JAD's properties, and drives it through
 * the canvas as a device does: keys in, frames painted.
 */
public final class Emulator
{
	/** The running MIDlet */
	public static Main app;

	private Emulator() { }

	/**
	 * Starts a new MIDlet with the given JAD and returns it; it shows the splash.
	 */
	public static Main restart(String jad) throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad, "de.lanvalix.genius.Main" });
		app = (Main) MIDletBridge.getCurrentMIDlet();
		return app;
	}

	/**
	 * Returns the running MIDlet; if none runs, starts one with Genius.jad and leaves its splash
	 * with a key.
	 */
	public static Main start() throws Exception
	{
		if (app == null || MIDletBridge.getMIDletContext(app) == null)
		{
			restart("Genius.jad");
			press('5');
		}
		return app;
	}

	/**
	 * Whether the MIDlet has ended.
	 */
	public static boolean ended()
	{
		return MIDletBridge.getMIDletContext(app) == null;
	}

	/**
	 * Shows the English main menu, as the splash does, and paints it.
	 */
	public static Main menu() throws Exception
	{
		start().changeLocal("en");
		app.loadMainMenu();
		paint();
		return app;
	}

	public static Screen current()
	{
		return Transition.canvas.current();
	}

	/**
	 * Presses and releases a key, then paints the screen it leads to.
	 */
	public static void press(int keyCode)
	{
		Transition.canvas.keyPressed(keyCode);
		Transition.canvas.keyReleased(keyCode);
		paint();
	}

	/**
	 * Paints the current screen into an image the size of the canvas, as the device would.
	 */
	public static void paint()
	{
		Image frame = Image.createImage(Transition.canvas.getWidth(), Transition.canvas.getHeight());
		Transition.canvas.paint(frame.getGraphics());
	}

	/**
	 * Returns the texts of the items of the current form, in order.
	 */
	public static String texts()
	{
		StringBuffer all = new StringBuffer();
		ItemList items = ((Form) current()).content.items;
		for (int i = 0; i < items.size; i++)
		{
			if (items.get(i) instanceof Item) all.append(((Item) items.get(i)).getText()).append('|');
		}
		return all.toString();
	}
}
