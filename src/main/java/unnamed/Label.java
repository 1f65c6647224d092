package unnamed;

/**
 * A command shown on a soft key or attached to an item. The types follow the MIDP command types:
 * 1 SCREEN, 2 BACK, 3 CANCEL, 4 OK, 7 EXIT, 8 ITEM.
 */
public class Label
{
	/** The text shown for the command */
	private final String text;
	
	/** The command type */
	final int type;
	
	/** Lower values are placed first */
	final int priority;
	
	public Label(String text, int type, int priority)
	{
		this.text = text;
		this.type = type;
		this.priority = priority;
	}
	
	/**
	 * Returns the text of the command.
	 */
	public String getLabel()
	{
		return text;
	}
	
	/**
	 * BACK, CANCEL and EXIT commands go on the right soft key, all others on the left one.
	 */
	final boolean isNegative()
	{
		return type == 2 || type == 3 || type == 7;
	}
}
