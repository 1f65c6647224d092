package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An item showing a text, wrapped to the width it is given, in the font and colour of its
 * style. It takes the focus when it has commands; FIRE gives its first command to its listener.
 */
public class Item extends StyleRequest
{
	private String text;
	
	private Font font = Font.getDefaultFont();
	
	private int color = 0xffffff;
	
	/** The wrapped lines of the text */
	private LineSink lines = new LineSink();
	
	public Item(String label, String text)
	{
		this(label, text, 0, null);
	}
	
	public Item(String label, String text, Style style)
	{
		this(label, text, 0, style);
	}
	
	/**
	 * @param label the label of the item; not shown
	 * @param text the text
	 * @param appearance the appearance mode; not used
	 * @param style the style, or null to resolve one
	 */
	public Item(String label, String text, int appearance, Style style)
	{
		this.text = text;
		if (style != null) setStyle(style);
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setText(String text)
	{
		this.text = text;
		requestLayout();
	}
	
	protected void applyStyle(Style style)
	{
		font = style.getFont();
		color = style.getFontColor();
		super.applyStyle(style);
	}
	
	protected boolean isFocusable()
	{
		return hasCommands();
	}
	
	protected void layout(int firstLineWidth, int availWidth, int availHeight)
	{
		lines = new LineSink();
		if (text != null) TextWrap.wrapText(text, font, firstLineWidth, availWidth, Integer.MAX_VALUE, null, 0, lines);
		int widest = 0;
		for (int i = 0; i < lines.current.index; i++) widest = Math.max(widest, lines.widthAt(i));
		contentWidth = widest;
		contentHeight = lines.current.index * font.getHeight();
	}
	
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g)
	{
		g.setFont(font);
		g.setColor(color);
		for (int i = 0; i < lines.current.index; i++)
		{
			g.drawString((String) lines.current.get(i), alignX(leftBorder, rightBorder, lines.widthAt(i)), y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
	
	protected boolean handleKeyPress(int keyCode, int gameAction)
	{
		if (gameAction != Canvas.FIRE || !hasCommands()) return false;
		setState(292);
		return true;
	}
	
	protected boolean handleKeyRelease(int keyCode, int gameAction)
	{
		if (state != 292) return false;
		setState(1);
		return fireFirstCommand();
	}
}
