/*
 * Drives the application through Emulator to check the language: the device locale read by
 * initLocal, the language menu opened by showEinstellungsScreen, and changeLocal with aliases and
 * missing bundles.
 */
package de.lanvalix.genius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import unnamed.Emulator;
import unnamed.MainMenuScreen;
import unnamed.Menu;
import unnamed.StringTable;

/**
 * Languages: the device locale at start and the language menu.
 */
public class LocaleTest
{
	/**
	 * Key codes for Emulator.press; the second test expects -7 to leave the language menu without
	 * a change.
	 */
	private static final int RIGHT = -7, DOWN = -2, FIRE = -5;

	/**
	 * Clears the locale property and calls Emulator.menu again, so each test starts alike.
	 */
	@After
	public void english() throws Exception
	{
		System.clearProperty("microedition.locale");
		Emulator.menu();
	}

	@Test
	public void pickingALanguageInTheMenuTranslatesTheMainMenu() throws Exception
	{
		Emulator.menu().showEinstellungsScreen();
		Emulator.paint();
		// Moving down once and firing picks the entry that the assertions below expect in German.
		Emulator.press(DOWN);
		Emulator.press(FIRE);
		assertTrue(Emulator.current() instanceof MainMenuScreen);
		assertEquals("Start|Sprache|Hilfe|Impressum|Beenden|", Emulator.texts());
		// Menu renews defaultLabel when the select string differs from its text, so the new
		// language shows here too.
		assertEquals("Auswählen", Menu.defaultLabel.getLabel());
	}

	@Test
	public void digitsPickEntriesAndBackChangesNothing() throws Exception
	{
		Main app = Emulator.menu();
		app.showEinstellungsScreen();
		Emulator.paint();
		// The digit 3 picks an entry directly, here French.
		Emulator.press('3');
		assertEquals("fr", app._LocalString);
		assertEquals("Aide", StringTable.get(28));

		app.showEinstellungsScreen();
		Emulator.paint();
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);
		assertEquals("fr", app._LocalString);
	}

	@Test
	public void theDeviceLocaleIsCutToItsLanguageOrFallsBackToEnglish() throws Exception
	{
		Main app = Emulator.start();
		// Each pair is a device locale and the language expected: a supported locale is cut to its
		// language, others give en.
		String[][] cases = { { "ru-RU", "ru" }, { "pt-BR", "en" }, { "d", "en" } };
		for (int i = 0; i < cases.length; i++)
		{
			System.setProperty("microedition.locale", cases[i][0]);
			app.initLocal();
			assertEquals(cases[i][0], cases[i][1], app._LocalString);
		}
	}

	@Test
	public void aMissingBundleTriesItsAliasThenKeepsTheOldStrings() throws Exception
	{
		Main app = Emulator.menu();
		// The alias in loads as id and cn as zh; xx has no bundle, so the strings stay.
		app.changeLocal("in");
		assertEquals("id", app._LocalString);
		assertEquals("Bantuan", StringTable.get(28));
		app.changeLocal("cn");
		assertEquals("zh", app._LocalString);
		String help = StringTable.get(28);
		app.changeLocal("xx");
		assertEquals(help, StringTable.get(28));
	}
}
