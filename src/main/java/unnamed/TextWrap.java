package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Utility class for wrapping text into multiple lines based on available width.
 * This class provides methods to wrap text with different alignment and handle newlines.
 */
public class TextWrap
{
	public int start;
	
	public int end;
	
	public TextWrap() { }
	
	/**
	 * Both arguments are ignored, so start and end always begin at 0, the same as with the
	 * no-argument constructor.
	 */
	public TextWrap(int first, int second)
	{
		start = 0;
		end = 0;
	}
	
	/**
	 * Wraps text into multiple lines based on available width.
	 * This method handles newlines in the text, clipping text if needed, and applying alignment.
	 *
	 * @param text the text to wrap and display
	 * @param font the font to use for rendering
	 * @param width the width available for the first line
	 * @param nextWidth the width available for every following line
	 * @param maxLines maximum number of lines allowed
	 * @param ellipsis the string to use as ellipsis when text is clipped (default is "...")
	 * @param alignment the clipping mode (0 trims from the end, 1 trims from the start)
	 * @param sink the sink to add text lines to
	 */
	public static void wrapText(String text, Font font, int width, int nextWidth, int maxLines, String ellipsis, int alignment, LineSink sink)
	{
		// With no usable width the whole text becomes one line of its measured width, with no
		// wrapping, newline splitting or ellipsis.
		if (width <= 0 || nextWidth <= 0)
		{
			sink.add(text, font.stringWidth(text));
			return;
		}
		
		char space = ' ';
		char lineBreak = '\n';
		char carriageReturn = '\r';
		
		int textWidth = font.stringWidth(text);
		boolean hasNewlines = text.indexOf(lineBreak) != -1;
		
		// Only '\n' marks a line break here, so text containing only '\r' still takes this
		// one-line path when it fits.
		if (textWidth <= width && !hasNewlines)
			sink.add(text, textWidth);
		else
		{
			if (hasNewlines)
			{
				char[] textChars = text.toCharArray();
				int startIndex = 0;
				char character = space;
				int segmentCount = 0; 
				for (int i = 0; i < textChars.length; ++i)
				{
					character = textChars[i];
					// A CR directly followed by LF counts as a single line break
					boolean crlf = character == carriageReturn && (i < textChars.length - 1) && textChars[i + 1] == lineBreak;
					if (character == lineBreak
						|| i == textChars.length - 1
						|| crlf)
					{
						segmentCount++;
						String segment;
						// The last segment keeps its final character unless that is a '\n'. Other
						// segments stop before the '\n' or '\r'.
						if (i == textChars.length - 1 && character != lineBreak)
							segment = new String(textChars, startIndex, i + 1 - startIndex);
						else
							segment = new String(textChars, startIndex, i - startIndex);
						
						int segmentWidth = font.stringWidth(segment);
						if (segmentWidth > width)
							wrapLine(segment, font, width, nextWidth, sink, maxLines, alignment);
						else
						{
							sink.add(segment, segmentWidth);
							// Splitting stops once a line past maxLines is in the sink, so the
							// ellipsis step below sees that lines are dropped.
							if (sink.current.index > maxLines) break;
						}
						
						if (crlf)
							i++;
						// Every line after the first gets the width given in nextWidth.
						startIndex = i + 1;	width = nextWidth;
					}
				}
				
				// If the text ended on a '\n' or "\r\n" and there was more than one segment, an
				// empty line is added while the limit still allows it.
				if (segmentCount > 1 && (character == lineBreak || text.endsWith("\r\n")))
					if (sink.current.index != maxLines)
						sink.add("", 0);
			}
			else wrapLine(text, font, width, nextWidth, sink, maxLines, alignment);
			
			// When the limit is reached, the line at maxLines - 1 is clipped to the width of its
			// line. Any lines past maxLines are then dropped by stepping the index back. For
			// example, with maxLines 3 and five wrapped lines, line 2 is clipped and only three
			// lines remain.
			if (sink.current.index >= maxLines)
			{
				if (ellipsis == null) ellipsis = "...";
				clipText(font, maxLines > 1 ? nextWidth : width, ellipsis, alignment, maxLines - 1, sink);
				while (sink.current.index > maxLines) sink.setIndex(sink.current.index - 1);
			}
		}
	}
	
	/**
	 * Wraps a single line of text into multiple lines if needed.
	 * This method handles wrapping at spaces and tabs when possible.
	 *
	 * @param text the text to wrap
	 * @param font the font to use for rendering
	 * @param width the width available for the first line
	 * @param nextWidth the width available for every following line
	 * @param sink the sink to add wrapped lines to
	 * @param maxLines maximum number of lines allowed
	 * @param alignment the clipping mode (0 trims from the end, 1 trims from the start)
	 */
	private static void wrapLine(String text, Font font, int width, int nextWidth, LineSink sink, int maxLines, int alignment)
	{
		char space = ' ';
		char lineBreak = '\n';
		char tab = '\t';
		
		// Trimming from the start on a single line skips wrapping. The text is added whole with its
		// width, and clipText trims it.
		if (alignment == 1 && maxLines == 1)
		{
			sink.add(text, font.stringWidth(text));
			return;
		}
		
		// Once the sink reaches this index, the rest of the text goes into one line so clipText
		// can trim it.
		int maxLinesIndex = maxLines - 1;
		char[] string = text.toCharArray();
		int lineStart = 0, spaceIndex = -1, spaceWidth = 0, lineWidth = 0, charWidth = 0;
		for (int i = 0; i < string.length; ++i)
		{
			char character = string[i];
			charWidth = font.charWidth(character);
			lineWidth += charWidth;
			if (character == lineBreak)
			{
				sink.add(new String(string, lineStart, i - lineStart), lineWidth);
				lineStart = i + 1; lineWidth = 0; spaceIndex = -1; width = nextWidth; i = lineStart;
				continue;
			}
			
			// A line is never broken before its first character, so a glyph wider than width still
			// gets a line. The last space or tab that fits is remembered, together with the line
			// width up to and including it.
			if (lineWidth < width || i <= 0)
			{
				if (character == space || character == tab)
				{
					spaceIndex = i;
					spaceWidth = lineWidth;
				}
			}
			else
			{
				// This is the last allowed line. All remaining text, including later newlines, is
				// added unwrapped and wrapping ends.
				if (sink.current.index == maxLinesIndex)
				{
					String s = new String(string, lineStart, string.length - lineStart);
					sink.add(s, font.stringWidth(s));
					break;
				}
				
				if (character == space || character == tab)
				{
					String s = new String(string, lineStart, i - lineStart);
					int sWidth = font.stringWidth(s);
					if (spaceIndex != -1 && sWidth > lineWidth)
					{
						if (i > lineStart + 1) i--;
						s = new String(string, lineStart, spaceIndex - lineStart);
						sink.add(s, font.stringWidth(s));
						lineStart = spaceIndex;
						lineWidth -= spaceWidth;
						spaceIndex = i;
						spaceWidth = lineWidth;
					}
					else
					{
						sink.add(s, sWidth); lineStart = i + 1;
						spaceIndex = -1; lineWidth = 0;
					}
				}
				else
				{
					// Without an earlier space the break falls before the current character, which
					// starts the next line with its own width.
					if (spaceIndex == -1)
					{
						String s = new String(string, lineStart, i - lineStart);
						sink.add(s, font.stringWidth(s));
						lineStart = i;
						lineWidth = font.charWidth(string[i]);
					}
					else
					{
						// The break falls at the last space and the space itself is dropped. The
						// characters after it carry over with their width, lineWidth - spaceWidth.
						lineWidth -= spaceWidth;
						String s = new String(string, lineStart, spaceIndex - lineStart);
						sink.add(s, font.stringWidth(s));
						lineStart = spaceIndex + 1;
						spaceIndex = -1;
					}
				}
				
				// All lines after the first use the width given in nextWidth.
				width = nextWidth;
			}
		}
		
		// The remainder is added unless the line limit was already reached inside the loop.
		if (sink.current.index != maxLines)
		{
			String s = new String(string, lineStart, string.length - lineStart);
			sink.add(s, font.stringWidth(s));
		}
	}
	
	/**
	 * Clips text to fit within the specified width and adds an ellipsis.
	 * This method modifies the text at the specified index in the sink.
	 *
	 * @param font the font to use for rendering
	 * @param width the maximum width allowed
	 * @param ellipsis the string to use as ellipsis when text is clipped
	 * @param alignment the clipping mode (0 trims from the end, 1 trims from the start)
	 * @param index the index of the text to clip in the sink
	 * @param sink the sink containing the text to clip
	 */
	private static void clipText(Font font, int width, String ellipsis, int alignment, int index, LineSink sink)
	{
		// Any ArrayIndexOutOfBoundsException raised while reading or writing the line is
		// swallowed, and clipping is skipped.
		try
		{
			int ellipsisWidth = font.stringWidth(ellipsis);
			String currentText = (String) sink.current.get(index);
			int currentWidth;
			int newWidth = (currentWidth = sink.widthAt(index)) + ellipsisWidth;
			
			// If even the ellipsis is wider than width, the line is replaced by the ellipsis
			// alone. It is shortened one character at a time from the side given by alignment
			// until it fits.
			if (width < ellipsisWidth)
			{
				String s = ellipsis;
				newWidth = ellipsisWidth;
				while (newWidth > width)
				{
					if (alignment == 0)
						s = s.substring(0, s.length() - 1);
					else if (alignment == 1)
						s = s.substring(1);
					newWidth = font.stringWidth(s);
				}
				
				sink.set(index, s, newWidth);
			}
			else if (currentWidth > width || sink.current.index > index + 1)
			{
				String ovStr = currentText;
				
				// A line too wide, or one after which lines are dropped, gets the ellipsis. The text
				// is trimmed one character per pass until text plus ellipsis fits. For example, with
				// width 60 and an ellipsis 12 wide, the text is cut to at most 48.
				while (newWidth > width)
				{
					if (alignment == 0)
						ovStr = ovStr.substring(0, ovStr.length() - 1);
					else if (alignment == 1)
						ovStr = ovStr.substring(1);
					newWidth = font.stringWidth(ovStr) + ellipsisWidth;
				}

				// The ellipsis goes on the side that was trimmed: after the text for 0, before it
				// for 1.
				if (alignment == 0)
					sink.set(index, new StringBuffer().append(ovStr).append(ellipsis).toString(), newWidth);
				else
					sink.set(index, new StringBuffer().append(ellipsis).append(ovStr).toString(), newWidth);
			}
			else sink.set(index, currentText, currentWidth);
		}
		catch (ArrayIndexOutOfBoundsException e) { }
	}
}
