package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start: the splash, then on a key the main menu with its five entries.
 */
public class StartTest
{
	@Test
	public void splashThenMainMenuOnAnyKey() throws Exception
	{
		Emulator.restart("Genius.jad");
		assertTrue(Emulator.current() instanceof SplashScreen);
		Emulator.paint();
		Emulator.press('5');
		assertTrue(Emulator.current() instanceof MainMenuScreen);
		assertEquals("Start|Language|Help|Imprint|Quit|", Emulator.texts());
	}
}
