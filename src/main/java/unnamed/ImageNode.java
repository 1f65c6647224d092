/*
 * Holds a linked node with a kind code, two untyped payloads and a next link, plus a static helper
 * that loads a resource image and returns null when loading fails.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageNode {
    public int kind;
    public Object data;
    public Object value;
    public ImageNode next;
   
    public ImageNode() {
    }
    public static Image loadImage(String imgPath)
    {
        Image directImage=null;
        try
        {
            directImage = Image.createImage(imgPath);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return directImage;
    }
    public ImageNode(int k, Object d, Object v) {
        kind = k;
        data = d;
        value = v;
    }
}
