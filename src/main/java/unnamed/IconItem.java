package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A simple <code>Item</code> for displaying an icon, optionally together
 * with text beside, above or below it.
 */
public class IconItem extends Item 
{
    private boolean textVisible = true;
    private Image icon;
    private int iconWidth;
    private int iconHeight;
    private int iconY;
    private int verticalOffset;
    private int iconX;
    /**
     * By default the icon sits left of the text.
     */
    private int alignment = Graphics.LEFT;
    private Image pendingImage;
    
    
    /** 
     * (non-API doc)<br>
     * Constructs an <code>IconItem</code> using the supplied <code>icon</code> 
     * image.
     * @param text - the static text on the label
     * @param icon - the image 
     */
    public IconItem(String text, Image icon)
    {
        this(null, text, icon, null);
    }
    public IconItem(String text, Image icon, Style style)
    {
        this(null, text, icon, style);
    }
    /**
     * internal constructor
     */
    public IconItem(String label, String text, Image icon, Style style)
    {
        super(null, text, 3, style);
        
        if(icon!=null)
        {
            this.setImage(icon);
        }
    }
    /**
     * StringのStyle名を取得
     * @return StringのStyle名
     */
    protected String getTypeName() 
    {
        return "icon";
    }
    /**
     * Sets contentWidth and contentHeight for icon plus text. Without an icon, the item is sized
     * as plain text, or as zero if the text is hidden.
     */
    protected void layout(int firstLineWidth, int availWidth, int availHeight) 
    {             
        if (this.icon == null) 
        {
            if (textVisible) 
            {
                super.layout(firstLineWidth, availWidth, availHeight);
                this.verticalOffset = 0;
                return;
            }
            this.contentWidth = 0;
            this.contentHeight = 0;
            return;
        }
        int itemWidth = this.icon.getWidth();
        int itemHeight = this.icon.getHeight();
        this.iconWidth = itemWidth;
        this.iconHeight = itemHeight;
       
        int yPositionOffset = 0;
             
        boolean hasText = this.getText() != null;
        
        if ((this.alignment != Graphics.LEFT) && (this.alignment != Graphics.RIGHT)) 
        {
            // icon above or below the text
            if (this.textVisible && hasText) 
            {                
                // The gap between icon and text is counted as part of the icon's height.
                itemHeight += this.verticalGap;
                this.iconHeight = itemHeight;
                super.layout(firstLineWidth, availWidth, availHeight);
            }
            else 
            {    
               this.contentHeight = 0;
               this.contentWidth = 0;                    
            }
            this.contentHeight += itemHeight;

            if (itemWidth > this.contentWidth)
            {              
               this.contentWidth = itemWidth;
            }               
        }
        else 
        {
            // icon beside the text
            if (this.textVisible && hasText) 
            {
                itemWidth += this.horizontalGap;
                this.iconWidth = itemWidth;
                // The text gets the width left after the icon and gap. If nothing is left, it gets
                // the full availWidth instead; for example, availWidth = 30 with a 44-pixel icon
                // gives 30, not -14.
                firstLineWidth -= itemWidth;
                int remaining;
                if ((remaining = availWidth - itemWidth) <= 0) 
                {
                    remaining += itemWidth;
                }
                super.layout(firstLineWidth, remaining, availHeight);
            }
            else 
            {
                this.contentWidth = 0;
                this.contentHeight = itemHeight;
            }
            if (itemHeight > this.contentHeight) 
            {
                // TOP and BOTTOM both set, or neither set, means centered. A 40-pixel icon beside
                // 20-pixel text gives a text offset of 10.
                int vertical = this.layoutFlags & (Graphics.TOP | Graphics.BOTTOM);
                if (vertical != (Graphics.TOP | Graphics.BOTTOM) && vertical != 0)
                {
                    if (vertical == Graphics.BOTTOM)
                    {
                        this.verticalOffset = itemHeight - this.contentHeight;
                    }
                    else
                    {
                        this.verticalOffset = 0;
                    }
                }
                else
                {
                    // text centered next to a taller icon
                    this.verticalOffset = (itemHeight - this.contentHeight) / 2;
                }
               
                this.contentHeight = itemHeight;
            } 
            else if (this.contentHeight > itemHeight) 
            {                 
                this.verticalOffset = 0;                 
                int vertical = this.layoutFlags & (Graphics.TOP | Graphics.BOTTOM);
                if (vertical != (Graphics.TOP | Graphics.BOTTOM) && vertical != 0)
                {
                    if (vertical == Graphics.BOTTOM)
                    {
                        yPositionOffset = this.contentHeight - itemHeight;
                    }
                }
                else
                {
                    // When the text is taller than the icon, the icon is moved down instead of the
                    // text.
                    yPositionOffset = (this.contentHeight - itemHeight) / 2;
                }
            } 
            else 
            {
                this.verticalOffset = 0;
            }
            if (this.fillsWidth && hasText) 
            {
                // With fillsWidth, the content takes the whole width given to the text.
                this.contentWidth = firstLineWidth;
            }
            this.contentWidth += itemWidth;
        }
        if (hasText && this.alignment == Graphics.RIGHT) 
        {
            iconX = this.contentWidth - itemWidth + this.horizontalGap;
        } 
        else if (hasText && this.alignment == Graphics.LEFT) 
        {
            iconX = 0;
        } 
        else 
        {
            // ">>" binds looser than "-", so this is (contentWidth - itemWidth) / 2, rounded down.
            iconX = this.contentWidth - itemWidth >> 1;
            if (this.alignment == Graphics.BOTTOM) 
            {
                yPositionOffset += this.contentHeight - itemHeight;
            }
        } 
        iconY=yPositionOffset ;
    }
    /* 
      * (non-Javadoc)
      * 
      * @see unnamed.Item#setAvailableWidth(int)
    */
    protected final void setAvailableWidth(int w)
    {
        // Top, bottom or no background: the icon is shifted right by half the spare width.
        // Right-aligned with a background: the icon is pinned to the right edge.
        if ((this.alignment != Graphics.TOP) && (this.alignment != Graphics.BOTTOM)
            && (this.backgroundImage != null))
        {
            if (this.alignment == Graphics.RIGHT) 
            {
               iconX =w-iconWidth ;
            }
        }
        else
        {
            int spare=w-this.contentWidth;
            iconX+=spare / 2;
        }

        super.setAvailableWidth(w);
    }
    /**
     * Paints the icon and, if visible, the text next to it.
     */
    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) 
    {
        if (this.icon != null)
        {            
            // After drawing the icon, the text area is moved past it: right for LEFT, narrowed for
            // RIGHT, down by iconHeight for TOP. Beside alignments also apply verticalOffset.
            g.drawImage(this.icon, x + this.iconX, y+this.iconY, Graphics.LEFT | Graphics.TOP);
            if(this.alignment == Graphics.LEFT)
            {
                x += iconWidth;
                leftBorder += iconWidth;
                y +=verticalOffset;
            }    
            else if (this.alignment == Graphics.RIGHT)
            {
                rightBorder -= iconWidth;
                y +=verticalOffset;
            }
            else if (this.alignment == Graphics.TOP)
            {
                y += iconHeight;
            }
        }
        if (this.textVisible)
        { //text
            super.paint(x, y, leftBorder, rightBorder, g);            
        }
    }

    
       /**
     * (non-API doc)<br>
     * Sets the Style object associated with this Item.
     *
     * @param style Style object to be associated with this item.
     */
    
    public void setStyle(Style style)
    {  
       super.setStyle(style);
    }
    
    
    /**
     * Sets the Style object associated with this Item.
     *
     * @param style Style object to be associated with this item.
     */
    
    public void setStyle(Style style, boolean append)
    {  
       super.setStyle(style, append);
    }
    
    
   
    /**
     * Sets the Image associated with this item
     */
    public final void setImage(Image image)
    {
        if (image != this.icon)
        {
            this.icon = image;
            // A new layout is requested only when an already laid-out item gets an image of a
            // different size. Otherwise a shown item only repaints.
            if (this.isLaidOut() && (image != null) && ((this.iconWidth != image.getWidth()) || (this.iconHeight != image.getHeight())))
            {
                this.requestLayout();                
            }
            else if (this.shown)
            {
                this.repaint();
            }
        }
    }
    /**
     * Puts the icon to the left of the text.
     *
     * @param position
     */
    public final void resetAlignment(int position) 
    {
      // The alignment is always set to left; the argument does not change it.
      this.alignment = Graphics.LEFT;
      this.invalidate(false);
        
    }
    /**
     * Applies the given style to this item.
     *
     * @param style The new Style to be set.
     */
    protected void applyStyle(Style style)
    {
         if (this.pendingImage != null) 
         {
            // Any pending image is installed before the superclass applies the style.
            this.setImage(this.pendingImage);
         }
         super.applyStyle(style); 
    }
    /**
     * Returns the style piece relevant for the given state.
     *
     * @param style Style to be updated
     * @return Given Style object, now containing the relevant Style.
     */
  
   protected final Style getStyleFor(Style style, int statesDiff) 
   {
        return super.getStyleFor(style, statesDiff);
   }
}
