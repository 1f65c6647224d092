package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image cut into equal tiles, counted from 1, row by row.
 */
public final class ImageSheet
{
	/** Tiles kept by getTile, by path and number */
	private static final Hashtable tiles = new Hashtable();
	
	private final String path;
	
	private final Image image;
	
	private final int tileWidth;
	
	private final int tileHeight;
	
	private final int columns;
	
	public ImageSheet(String image, int columns, int rows)
	{
		this.path = image;
		this.image = ImageNode.loadImage(image);
		this.columns = columns;
		this.tileWidth = this.image.getWidth() / columns;
		this.tileHeight = this.image.getHeight() / rows;
	}
	
	/**
	 * Returns tile n (1 is the top left one). A kept tile is
	 * cut once and then returned again to every sheet of the same image.
	 */
	public Image getTile(int n, boolean keep)
	{
		String key = path + '#' + n;
		Image tile = keep ? (Image) tiles.get(key) : null;
		if (tile == null)
		{
			int index = n - 1;
			tile = Image.createImage(image, (index % columns) * tileWidth, (index / columns) * tileHeight, tileWidth, tileHeight, Sprite.TRANS_NONE);
			if (keep) tiles.put(key, tile);
		}
		return tile;
	}
}
