package unnamed;

/**
 * Receives the lines TextWrap cuts a text into, each with its width.
 */
public final class LineSink
{
	/**
	 * The lines held; index is their number.
	 */
	public static final class Lines
	{
		public int index;
		
		private Object[] data = new Object[4];
		
		public Object get(int i)
		{
			if (i >= index) throw new ArrayIndexOutOfBoundsException(i);
			return data[i];
		}
	}
	
	public final Lines current = new Lines();
	
	private int[] widths = new int[4];
	
	/**
	 * Adds a line of the given width.
	 */
	public void add(String line, int width)
	{
		int n = current.index;
		if (n == widths.length)
		{
			Object[] data = new Object[n * 2];
			System.arraycopy(current.data, 0, data, 0, n);
			current.data = data;
			int[] w = new int[n * 2];
			System.arraycopy(widths, 0, w, 0, n);
			widths = w;
		}
		current.data[n] = line;
		widths[n] = width;
		current.index = n + 1;
	}
	
	public int widthAt(int i)
	{
		if (i >= current.index) throw new ArrayIndexOutOfBoundsException(i);
		return widths[i];
	}
	
	public void set(int i, String line, int width)
	{
		if (i >= current.index) throw new ArrayIndexOutOfBoundsException(i);
		current.data[i] = line;
		widths[i] = width;
	}
	
	/**
	 * Keeps only the first count lines.
	 */
	public void setIndex(int count)
	{
		current.index = count;
	}
}
