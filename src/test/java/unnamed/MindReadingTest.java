/*
 * Tests for the mind-reading flow and the widgets it is built from, partly through Emulator and
 * partly on objects made directly. The first test walks Start, the introduction, the symbol table,
 * its info alert and the evaluation, and checks that every ninth table cell and the evaluation
 * show the same tile. The other tests check ImageSheet tile cutting and sharing, table scrolling
 * by key and pointer, focus in a ChoiceGroup, line wrapping into a LineSink, single-choice
 * selection and two painters. Tests that call Emulator.start reuse a running MIDlet, so state such
 * as Transition.canvas carries over from earlier tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import de.lanvalix.genius.Main;

/**
 * The mind-reading flow: introduction, symbol table, info alert, evaluation.
 */
public class MindReadingTest
{
	private static final int LEFT = -6, RIGHT = -7, DOWN = -2, UP = -1, FIRE = -5;

	/** The symbol of table cell n */
	private static Image symbol(InfoMenu table, int n)
	{
		// Item 0 of the table holds the 100 cells; each cell is a container whose item 1 is its
		// ImageItem.
		ItemContainer cells = (ItemContainer) table.content.getItem(0);
		return ((ImageItem) ((ItemContainer) cells.getItem(n)).getItem(1)).image;
	}

	@Test
	public void theEvaluationShowsTheSymbolOfEveryMultipleOfNine() throws Exception
	{
		Main app = Emulator.menu();
		Emulator.press(DOWN);
		Emulator.press(FIRE);
		assertTrue(Emulator.current() instanceof GeniusMenu);
		Emulator.press(LEFT);
		InfoMenu table = (InfoMenu) Emulator.current();
		assertEquals(100, ((ItemContainer) table.content.getItem(0)).items.size);
		// The expected tile is index selected + 1 of the 6 by 8 sheet; assertSame holds only
		// because tiles are shared between ImageSheet instances, as the next test checks.
		Image fixed = new ImageSheet("/smbb.png", 6, 8).getTile(table.selected + 1, true);
		// n runs 0, 9, 18 … 99, twelve cells in all.
		for (int n = 0; n < 100; n += 9) assertSame(fixed, symbol(table, n));

		Emulator.press(LEFT);
		InfoScreen info = (InfoScreen) Emulator.current();
		// The alert's text follows its picture, in the text style.
		assertTrue(info.content.getItem(0) instanceof ImageItem);
		assertEquals(StringTable.get(11) + "|", Emulator.texts());
		assertSame(StyleRegistry.standardTextStyle, info.content.getItem(1).style);
		// RIGHT returns to the very same table; the two LEFTs then pass the info alert again and
		// reach the evaluation.
		Emulator.press(RIGHT);
		assertSame(table, Emulator.current());
		Emulator.press(LEFT);
		Emulator.press(LEFT);
		EvaluationScreen evaluation = (EvaluationScreen) Emulator.current();
		Image shown = ((ImageItem) evaluation.content.getItem(0)).image;
		assertSame(app.getFixedImage(), shown);
		// The evaluation shows the tile with the same index, cut from /smb.png instead of
		// /smbb.png.
		assertSame(new ImageSheet("/smb.png", 6, 8).getTile(table.selected + 1, true), shown);

		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);
		// Leaving the evaluation drops the table, so showing it again builds a new one.
		assertNull(app.symbolTableScreen);
		app.showSymbolTableScreen();
		assertNotSame(table, Emulator.current());
	}

	@Test
	public void aSheetIsCutIntoEqualTilesKeptForEverySheetOfItsImage() throws Exception
	{
		Emulator.start();
		Image sheet = Image.createImage("/smbb.png");
		// A 6 by 8 sheet has 48 tiles, each a sixth of the sheet's width and an eighth of its
		// height.
		Image tile = new ImageSheet("/smbb.png", 6, 8).getTile(48, true);
		assertEquals(sheet.getWidth() / 6, tile.getWidth());
		assertEquals(sheet.getHeight() / 8, tile.getHeight());
		assertSame(tile, new ImageSheet("/smbb.png", 6, 8).getTile(48, true));
		assertNotSame(tile, new ImageSheet("/smbb.png", 6, 8).getTile(47, true));
	}

	@Test
	public void introductionLeadsBackToTheMenuAndTableBackToIntroduction() throws Exception
	{
		Emulator.menu().showEinleitungsScreen();
		// Direct calls to show a screen do not paint, unlike press, so the test paints itself.
		Emulator.paint();
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof MainMenuScreen);
		Emulator.app.showSymbolTableScreen();
		Emulator.paint();
		Emulator.press(RIGHT);
		assertTrue(Emulator.current() instanceof GeniusMenu);
	}

	@Test
	public void theTableScrollsToItsLastCellAndBack() throws Exception
	{
		Emulator.menu().showSymbolTableScreen();
		Emulator.paint();
		ItemContainer content = ((Form) Emulator.current()).content;
		// end is the largest scroll offset: the content height minus what the view shows.
		int end = content.contentHeight - content.viewHeight;
		assertTrue(end > 0);
		// Each DOWN scrolls 24 pixels, and the loop presses past the end: with end 100 it presses
		// six times (i 0 to 5), 144 pixels, which must be clamped to 100.
		for (int i = 0; i * 24 < end + 24; i++) Emulator.press(DOWN);
		assertEquals(end, content.scrollOffset());
		StyleRequest last = ((ItemContainer) content.getItem(0)).getItem(99);
		assertTrue(last.y + last.height <= content.scrollOffset() + content.viewHeight);
		Emulator.press(UP);
		// Pressing UP once from the clamped end moves back exactly one 24-pixel step.
		assertEquals(end - 24, content.scrollOffset());
	}

	@Test
	public void thePointerDragsTheTable() throws Exception
	{
		Emulator.menu().showSymbolTableScreen();
		Emulator.paint();
		ItemContainer content = ((Form) Emulator.current()).content;
		// Dragging the pointer 40 pixels up, from y 150 to 110, scrolls the content down by those
		// 40 pixels.
		Transition.canvas.pointerPressed(50, 150);
		Transition.canvas.pointerDragged(50, 110);
		Transition.canvas.pointerReleased(50, 110);
		assertEquals(40, content.scrollOffset());
	}

	@Test
	public void focusMovesThroughTheMenuAndKeepsTheFocusedEntryInView() throws Exception
	{
		Emulator.menu().showEinstellungsScreen();
		Emulator.paint();
		ChoiceGroup group = (ChoiceGroup) ((Form) Emulator.current()).content;
		// No entry is focused at first; twelve DOWNs reach index 10 and stop there, and twelve UPs
		// stop at 0, never returning to -1.
		assertEquals(-1, group.focusedIndex);
		for (int i = 0; i < 12; i++) Emulator.press(DOWN);
		assertEquals(10, group.focusedIndex);
		StyleRequest last = group.focused;
		assertTrue(last.y + last.height <= group.scrollOffset() + group.viewHeight);
		assertTrue(group.scrollOffset() > 0);
		for (int i = 0; i < 12; i++) Emulator.press(UP);
		assertEquals(0, group.focusedIndex);
		assertEquals(0, group.scrollOffset());
	}

	@Test
	public void textWrapsAtSpacesAndLineBreaksAndClipsTheLastLine() throws Exception
	{
		Emulator.start();
		javax.microedition.lcdui.Font font = javax.microedition.lcdui.Font.getDefaultFont();
		// One pixel over the width of "aaa bbb" lets that pair fit on a line but not a third word.
		int width = font.stringWidth("aaa bbb") + 1;
		LineSink sink = new LineSink();
		// The limit of 10 lines is not reached, so the break after ccc comes from the newline and
		// nothing is cut.
		TextWrap.wrapText("aaa bbb ccc\nd", font, width, width, 10, null, 0, sink);
		assertEquals(3, sink.current.index);
		assertEquals("aaa bbb", sink.current.get(0));
		assertEquals("ccc", sink.current.get(1));
		assertEquals("d", sink.current.get(2));

		sink = new LineSink();
		// With one line allowed, the dropped words leave an ellipsis that must still fit in the
		// width; the argument after null switches to trimming from the start.
		TextWrap.wrapText("aaa bbb ccc ddd", font, width, width, 1, null, 0, sink);
		assertEquals(1, sink.current.index);
		String line = (String) sink.current.get(0);
		assertTrue(line, line.endsWith("...") && font.stringWidth(line) <= width);

		// Trimmed from the start, the line is cut too.
		sink = new LineSink();
		TextWrap.wrapText("aaa bbb ccc ddd", font, width, width, 1, null, 1, sink);
		line = (String) sink.current.get(0);
		assertTrue(line, line.startsWith("...") && font.stringWidth(line) <= width);

		// The last kept line is clipped to the width of a following line.
		int narrow = font.stringWidth("aaaa") + 1;
		sink = new LineSink();
		// The first line gets width and later lines narrow, so the second kept line is held to the
		// narrower limit.
		TextWrap.wrapText("aaa bbb ccc ddd eee", font, width, narrow, 2, null, 0, sink);
		line = (String) sink.current.get(1);
		assertTrue(line, line.endsWith("...") && font.stringWidth(line) <= narrow);

		// Dropped lines leave an ellipsis on a last line that fits; a text that fits keeps its width.
		sink = new LineSink();
		// With two lines allowed, "c" is dropped, so "b" becomes "b..." and the sink records the
		// measured width of that text.
		TextWrap.wrapText("a\nb\nc", font, width, width, 2, null, 0, sink);
		assertEquals(2, sink.current.index);
		assertEquals("b...", sink.current.get(1));
		assertEquals(font.stringWidth("b..."), sink.widthAt(1));
		sink = new LineSink();
		TextWrap.wrapText("a\nb", font, width, width, 2, null, 0, sink);
		assertEquals("b", sink.current.get(1));
		assertEquals(font.stringWidth("b"), sink.widthAt(1));
	}

	@Test
	public void aSingleChoiceKeepsAPreselectedFirstEntryAndCanBeCleared() throws Exception
	{
		Emulator.start();
		// A ChoiceItem selected before it is appended stays selected, and setSelectedIndex(-1,
		// true) clears the selection to -1.
		ChoiceGroup group = new ChoiceGroup(null, 1, null, StyleRegistry.menuStyle, true);
		ChoiceItem first = new ChoiceItem("a", null, 1, null);
		first.setSelected(true);
		group.appendItem(first);
		assertTrue(first.selected);
		assertEquals(0, group.getSelectedIndex());
		group.setSelectedIndex(-1, true);
		assertFalse(first.selected);
		assertEquals(-1, group.getSelectedIndex());
	}

	@Test
	public void paintersDrawInTheirColourAndLinesKeepTheirDirection() throws Exception
	{
		Emulator.start();
		Image image = Image.createImage(5, 5);
		// The centre pixel (2,2) must carry the painter's colour; the mask drops the alpha byte.
		new RoundRectPainter(0x0000ff, 0, 0).draw(0, 0, 5, 5, image.getGraphics());
		int[] pixel = new int[1];
		image.getRGB(pixel, 0, 1, 2, 2, 1, 1);
		assertEquals(0x0000ff, pixel[0] & 0xffffff);

		image = Image.createImage(5, 5);
		// A new mutable image is white, so after the call the corner (0,4) must be black and (0,0)
		// must stay white.
		GraphicsUtil.drawLine(0, 0, 4, 4, 0, image.getGraphics());
		image.getRGB(pixel, 0, 1, 0, 4, 1, 1);
		assertEquals(0, pixel[0] & 0xffffff);
		image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0xffffff, pixel[0] & 0xffffff);
	}
}
