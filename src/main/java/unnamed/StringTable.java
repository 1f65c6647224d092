package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The strings of the current language. A bundle is a UTF-8 text file with one string a line:
 * line n holds string n, and a line break inside a string is written as the two characters "\n".
 */
public final class StringTable
{
	/** The strings of the loaded bundle */
	private static String[] strings = new String[0];
	
	private StringTable() { }
	
	/**
	 * Returns string index of the loaded bundle, or an empty string when it has none.
	 */
	public static String get(int index)
	{
		if (index < 0 || index >= strings.length) return "";
		return strings[index];
	}
	
	/**
	 * Loads the bundle at the resource path. A missing bundle throws and keeps the strings loaded
	 * before.
	 */
	public static void loadBundle(String path) throws IOException
	{
		InputStream in = StringTable.class.getResourceAsStream(path);
		if (in == null) throw new IOException("missing bundle " + path);
		
		StringBuffer buffer = new StringBuffer();
		try
		{
			byte[] chunk = new byte[1024];
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int n;
			while ((n = in.read(chunk)) > 0) bytes.write(chunk, 0, n);
			buffer.append(new String(bytes.toByteArray(), "UTF-8"));
		}
		finally
		{
			in.close();
		}
		
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < buffer.length(); i++)
		{
			char c = buffer.charAt(i);
			if (c == '\n')
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			else if (c == '\\' && i + 1 < buffer.length() && buffer.charAt(i + 1) == 'n')
			{
				line.append('\n');
				i++;
			}
			else
			{
				line.append(c);
			}
		}
		if (line.length() > 0) lines.addElement(line.toString());
		
		String[] table = new String[lines.size()];
		lines.copyInto(table);
		strings = table;
	}
}
