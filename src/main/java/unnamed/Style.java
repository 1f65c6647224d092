package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A named set of visual attributes: the layout bits (as the MIDP Item layout), a background and a
 * border, and key/value pairs. The keys read here are -14 font style, -15 font size, -16 font
 * face, -17 font colour, -2/-3/-4 left, right and top margin, -6 horizontal and -9 vertical
 * padding, 1 the focused and 292 the pressed variant, 39 the view of a container. Other keys are
 * kept as data.
 */
public class Style
{
	/** Marks a value taken over from the base style */
	public static final Object baseStyle = new Object();
	
	/** Marks a value left at its default */
	public static final Object defaultValue = new Object();
	
	public final String name;
	
	public final int layout;
	
	public final Drawable background;
	
	public final Drawable border;
	
	private final short[] keys;
	
	private final Object[] values;
	
	/** Animations run on the items using this style, or null */
	public final Effect[] effects;
	
	public Style(String name, int layout, Drawable background, Drawable border, short[] keys, Object[] values)
	{
		this(name, layout, background, border, keys, values, null);
	}
	
	public Style(String name, int layout, Drawable background, Drawable border, short[] keys, Object[] values, Effect[] effects)
	{
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys;
		this.values = values;
		this.effects = effects;
	}
	
	/**
	 * Returns the value stored under key, or null.
	 */
	public final Object get(int key)
	{
		if (keys != null)
		{
			for (int i = 0; i < keys.length; i++)
			{
				if (keys[i] == key) return values[i];
			}
		}
		return null;
	}
	
	/**
	 * Returns the Integer under key, or def.
	 */
	final int getInt(int key, int def)
	{
		Object value = get(key);
		return value instanceof Integer ? ((Integer) value).intValue() : def;
	}
	
	/**
	 * Returns the length under key in pixels, percentages taken of base; 0 when not set.
	 */
	final int getLength(int key, int base)
	{
		Object value = get(key);
		return value instanceof Dimension ? ((Dimension) value).toPixels(base) : 0;
	}
	
	/**
	 * Returns the font colour; white when the style has none.
	 */
	final int getFontColor()
	{
		Object value = get(-17);
		return value instanceof Color ? ((Color) value).rgb : 0xffffff;
	}
	
	/**
	 * Returns the font given by the face, style and size keys.
	 */
	final Font getFont()
	{
		return Font.getFont(getInt(-16, Font.FACE_SYSTEM), getInt(-14, Font.STYLE_PLAIN), getInt(-15, Font.SIZE_MEDIUM));
	}
}
