package unnamed;

/**
 * The grid view of a container (style key 39): the items stand side by side, as many in a line
 * as fit, and the lines are centred.
 */
public final class Layout
{
	/**
	 * Places the laid-out items in lines of the given width and returns the height they take.
	 */
	int arrange(ItemList items, int width)
	{
		int y = 0;
		int first = 0;
		while (first < items.size)
		{
			// collect one line
			int lineWidth = 0;
			int lineHeight = 0;
			int end = first;
			while (end < items.size)
			{
				StyleRequest item = items.get(end);
				int w = item.marginLeft + item.width + item.marginRight;
				if (end > first && lineWidth + w > width) break;
				lineWidth += w;
				lineHeight = Math.max(lineHeight, item.height + 2 * item.margin);
				end++;
			}
			int x = (width - lineWidth) / 2;
			for (int i = first; i < end; i++)
			{
				StyleRequest item = items.get(i);
				item.x = x + item.marginLeft;
				item.y = y + item.margin;
				x += item.marginLeft + item.width + item.marginRight;
			}
			y += lineHeight;
			first = end;
		}
		return y;
	}
}
