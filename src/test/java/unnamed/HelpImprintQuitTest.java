/*
 * Tests for the help, imprint and quit entries, run through Emulator: a test opens the English
 * main menu, moves down the entries, presses FIRE and checks the type of the current screen and
 * the joined texts that Emulator.texts returns. startWith writes a JAD with a chosen get-more URL
 * and version and restarts the MIDlet with it, so tests can call Main methods on that fresh
 * instance. Get-more screens keep a running flag, and the tests set it to false themselves before
 * restarting. The @After hook clears the locale property that the last test sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;

import de.lanvalix.genius.Main;

/**
 * Help, imprint, and quitting with and without the get-more screen.
 */
public class HelpImprintQuitTest
{
	/**
	 * Key codes handed to the canvas; in these flows LEFT confirms or goes forward, RIGHT goes
	 * back.
	 */
	private static final int LEFT = -6, RIGHT = -7, DOWN = -2, FIRE = -5;

	/**
	 * Writes Genius.jad with another get-more URL and version, and starts a MIDlet with it.
	 */
	private static Main startWith(String url, String version) throws Exception
	{
		// The JAD is rewritten on every call, so each restart reads only the URL and version of
		// its own case; the path is relative to the working directory.
		FileWriter jad = new FileWriter("target/test.jad");
		jad.write("MIDlet-1: Genius, /ssc.png, de.lanvalix.genius.Main\nMIDlet-Name: Genius\nMIDlet-Vendor: Lanvalix\n"
			+ "MIDlet-Version: " + version + "\nBasic-Get-More-URL: " + url + "\n");
		jad.close();
		Emulator.restart("target/test.jad");
		// The key leaves the splash, as Emulator.start does, so direct calls on Main act on a
		// MIDlet past its start.
		Emulator.press('5');
		return Emulator.app;
	}

	@After
	public void locale()
	{
		// Without this, a locale set by one test would still be set for whichever test runs next.
		System.clearProperty("microedition.locale");
	}

	@Test
	public void helpShowsItsTextAndGoesBack() throws Exception
	{
		Emulator.menu();
		// As the menu tests use it, the first DOWN focuses Start, so three presses land on Help in
		// Start|Language|Help|Imprint|Quit.
		for (int i = 0; i < 3; i++) Emulator.press(DOWN);
		Emulator.press(FIRE);
		assertTrue(Emulator.current() instanceof HelpScreen);
		assertEquals(StringTable.get(32) + "|", Emulator.texts());
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);
	}

	@Test
	public void imprintShowsTheVersionOfTheJadOrNone() throws Exception
	{
		Emulator.menu();
		for (int i = 0; i < 4; i++) Emulator.press(DOWN);
		Emulator.press(FIRE);
		assertTrue(Emulator.current() instanceof AboutScreen);
		// Genius.jad gives version 1.0.0; with version " " the whole Version line is left out.
		assertEquals("Genius|Version: 1.0.0|Developer|" + StringTable.get(10) + "|", Emulator.texts());
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);

		startWith("GMGL", " ").showImpressumScreen();
		assertEquals("Genius|Developer|" + StringTable.get(10) + "|", Emulator.texts());
	}

	@Test
	public void quitCancelsToTheMenuOrEndsWithoutAGetMoreUrl() throws Exception
	{
		Emulator.menu();
		for (int k = 0; k < 5; k++) Emulator.press(DOWN);
		Emulator.press(FIRE);
		assertTrue(Emulator.current() instanceof QuitScreen);
		assertEquals(StringTable.get(39) + "|", Emulator.texts());
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);

		// Neither value counts as a get-more URL, so LEFT on the quit alert ends the MIDlet at
		// once.
		String[] none = { "GMGL", " " };
		for (int i = 0; i < none.length; i++)
		{
			startWith(none[i], "1.0.0").showQuitAlert();
			Emulator.press(LEFT);
			assertTrue(Emulator.ended());
		}
	}
	
	@Test
	public void quitWithAGetMoreUrlShowsItsScreenAndAnArrowTogglesTheChoice() throws Exception
	{
		// A real URL instead leads from the quit alert to the get-more screen, with the English
		// image while no locale is set.
		startWith("http://localhost/more", "1.0.0").showQuitAlert();
		Emulator.press(LEFT);
		GetMoreScreen more = (GetMoreScreen) Emulator.current();
		assertEquals("http://localhost/more", more.getMoreUrl);
		assertEquals("/gmg_en.png", more.imagePath);
		assertTrue(more.running);
		Emulator.press(DOWN);
		Emulator.press(FIRE);
		// The second choice only ends the MIDlet: the render loop is not stopped for a request.
		assertTrue(Emulator.ended());
		assertTrue(more.running);
		// The flag is cleared here so the screen's loop stops before the next MIDlet starts.
		more.running = false;

		// exitMidlet goes straight to the get-more screen; FIRE on its first choice ends the
		// MIDlet and also clears running.
		startWith("http://localhost/more", "1.0.0").exitMidlet();
		more = (GetMoreScreen) Emulator.current();
		Emulator.press(FIRE);
		assertTrue(Emulator.ended());
		assertFalse(more.running);
	}

	@Test
	public void theGetMoreImageFollowsTheWholeDeviceLocale() throws Exception
	{
		// Only the whole locale "de" picks the German image; "de-DE" falls back to English.
		String[][] cases = { { "de", "/gmg_de.png" }, { "de-DE", "/gmg_en.png" } };
		for (int i = 0; i < cases.length; i++)
		{
			System.setProperty("microedition.locale", cases[i][0]);
			startWith("http://localhost/more", "1.0.0").exitMidlet();
			assertEquals(cases[i][1], ((GetMoreScreen) Emulator.current()).imagePath);
			((GetMoreScreen) Emulator.current()).running = false;
		}
	}
}
