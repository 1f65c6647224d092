package unnamed;

import de.lanvalix.genius.Main;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen for the Genius application.
 * This class displays a splash screen with a logo during application startup.
 * After a number of timer ticks or a key press, it transitions to the main menu.
 */
public final class SplashScreen
	extends Screen
{
	/** Number of ticks to wait before transitioning to the main menu */
	private static final int SPLASH_DURATION = 20;
	
	/** Number of milliseconds between animation steps */
	private static final int ANIMATION_DELAY = 200;
	
	/** Image displayed on the splash screen */
	private Image logo = null;
	
	/** Current frame index for animation */
	private int frameIndex;
	
	/** Reference to the main application */
	private Main app = null;
	
	/** Timer used for animation and delayed return to main menu */
	private Timer timer = null;
	
	/** Total number of animation ticks that have occurred */
	private int ticks;
	
	/**
	 * Constructor for the SplashScreen class.
	 * Creates a new splash screen with the logo and starts the animation.
	 *
	 * @param main	Reference to the main application
	 */
	public SplashScreen(Main main)
	{
		// The splash covers the whole display.
		setFullScreen(true);
		app = main;
		
		try { this.logo = Image.createImage("/ssc.png"); }
		catch (IOException ioe) { ioe.printStackTrace(); }
		
		frameIndex = 0;
		ticks = 0;
		// The first tick fires after 200 ms. The main menu loads on the 21st tick, about 21 × 200
		// ms = 4.2 s, unless a key is pressed first.
		scheduleTick();
	}
	
	/**
	 * Paints the splash screen.
	 * Draws a black background with the centered logo image.
	 *
	 * @param graphics The Graphics object to paint on
	 */
	public final void paint(Graphics graphics)
	{
		graphics.setColor(0);
		graphics.fillRect(0, 0, Transition.getScreenWidth(), getViewHeight());
		if (logo != null) graphics.drawImage(logo, Transition.getScreenWidth() / 2, getViewHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}
	
	/**
	 * Handles key press events.
	 * Any key press cancels the timer and transitions to the main menu.
	 *
	 * @param keyCode The code of the key that was pressed
	 */
	protected final synchronized void onKeyPress(int keyCode)
	{
		// timer is cleared even when it was already null, so a late tick reschedules nothing.
		if (timer != null) timer.cancel(); timer = null;
		app.loadMainMenu();
	}
	
	/**
	 * Schedules the next animation tick.
	 * Called to set up the timer for the next frame of the animation.
	 */
	private void scheduleTick()
	{
		SplashTask task = new SplashTask(this);
		
		// A new Timer is created for each tick because a cancelled java.util.Timer rejects further
		// scheduling.
		timer = new Timer();
		timer.schedule(task, ANIMATION_DELAY);
	}
	
	/**
	 * Handles animation ticks.
	 * Updates the animation frame and reschedules the next tick.
	 * When the total number of ticks reaches SPLASH_DURATION, transitions to the main menu.
	 */
	protected final synchronized void onTick()
	{
		// A tick after a key press finds no timer and does nothing. The timer that just fired is
		// cancelled so its thread ends before the next one is created.
		if (timer == null) return;
		timer.cancel();
		timer = null;
		
		if (ticks >= SPLASH_DURATION)
		{
			app.loadMainMenu();
			return;
		}
		else
		{
			frameIndex++;
			ticks++;
			
			// frameIndex is always reset to 0, so only one frame is ever shown.
			if (frameIndex > 0) frameIndex = 0;
			requestRepaint();
			scheduleTick();
		}
	}
}
