package unnamed;

import java.util.TimerTask;

/**
 * Timer task that hands one animation tick to the splash screen.
 */
final class SplashTask
	extends TimerTask
{
	/** The splash screen to tick */
	private final SplashScreen screen;
	
	SplashTask(SplashScreen screen)
	{
		this.screen = screen;
	}
	
	public final void run()
	{
		screen.onTick();
	}
}
