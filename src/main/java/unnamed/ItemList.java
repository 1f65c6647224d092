/*
 * Holds a container's items in a growable array; add appends and get and contains read only the
 * first size slots.
 */
package unnamed;

/**
 * The items of a container, in order.
 */
public final class ItemList
{
	/** The number of items */
	public int size;
	
	private StyleRequest[] data = new StyleRequest[8];
	
	public StyleRequest get(int index)
	{
		if (index >= size) throw new ArrayIndexOutOfBoundsException(index);
		return data[index];
	}
	
	public boolean contains(Object item)
	{
		for (int i = 0; i < size; i++)
		{
			if (data[i] == item) return true;
		}
		return false;
	}
	
	void add(StyleRequest item)
	{
		if (size == data.length)
		{
			StyleRequest[] grown = new StyleRequest[size * 2];
			System.arraycopy(data, 0, grown, 0, size);
			data = grown;
		}
		// Starting at 8 slots, a full array doubles: the ninth add copies 8 items into 16 slots.
		data[size++] = item;
	}
}
