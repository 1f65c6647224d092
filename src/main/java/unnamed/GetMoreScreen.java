/*
 * Shows a two-choice prompt on a canvas before the application ends, using one image strip cut
 * into four frames for two sprites. paint builds the sprites once, arrow keys toggle frameIndex,
 * and onTick sets the sprite frames from it so the highlight follows the choice. Fire on the first
 * choice asks the platform to open the configured URL and then ends the MIDlet; fire on the second
 * just ends it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public final class GetMoreScreen extends AnimatedCanvas
{
    public final MIDlet midlet;
    private Sprite leftSprite;
    private Sprite rightSprite;

    /**
     * 0 selects the first choice (open the URL) and 1 the second; any arrow key toggles between
     * them.
     */
    private int frameIndex;
    /**
     * Clearing it makes the next paint reload the strip from imagePath and place the sprites
     * again.
     */
    public boolean imagesLoaded;
    public String getMoreUrl;
    private String urlKey;
    public String imagePath;
 

    public GetMoreScreen(MIDlet midlet)
    {
        this.imagesLoaded = false;
        this.midlet = midlet;
        this.urlKey="Basic-Get-More-URL";
        this.frameIndex = 0;
        this.imagePath ="/gmg.png";
     
        this.getMoreUrl = readGetMoreUrl();
    }

    /**
     * Returns the property value, or null when the property is missing, reading it throws, it is
     * blank, or it equals the marker GMGL after trimming; a null result means no URL is available.
     */
    private String readGetMoreUrl() 
    {      
        String url;
       
        try
        {
            url=this.midlet.getAppProperty(this.urlKey);
        }
        catch (Exception e)
        {
           url=null;
        } 
        if (url!=null)
        {
            if (url.trim().length()==0)
            {
                url=null;
            }
            else
            {
                if (url.trim().equals("GMGL"))
                {
                    url=null;
                }
     
            }
        }
        return url; 

    }
    
   
 
    /**
     * Choice 0 shows frames 1 and 2, choice 1 shows frames 0 and 3; nothing changes until paint
     * has created both sprites.
     */
    protected final void onTick() 
    {    
        if ((leftSprite != null) & (rightSprite != null)) 
        {
            if (this.frameIndex == 0)
            {
                leftSprite.setFrame(1); 
                rightSprite.setFrame(2);
            }
            else // second choice selected
            {
                leftSprite.setFrame(0);
                rightSprite.setFrame(3);
            }
        }
    }

    protected final void onKeyPress(int key) 
    {    
        int action = this.gameAction(key);
        
        if (action == Canvas.UP | action == Canvas.DOWN | action == Canvas.LEFT | action == Canvas.RIGHT) 
        {
            if (frameIndex == 0) 
            {
                frameIndex = 1;
                return;
            }
            else
            {
                frameIndex=0;
                return;
            }
        }
        else
        {
            if (action == Canvas.FIRE)
            {
                if (frameIndex == 0)
                {
                    this.running = false;
                    try
                    {
                        // A failed request is only logged; the MIDlet ends either way.
                        midlet.platformRequest(getMoreUrl);
                    }
                    catch (ConnectionNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    
                    this.midlet.notifyDestroyed();
                    return;
                }
                else
                {
                    this.midlet.notifyDestroyed();
                    return;
                }
            }
     
        }
    }

    protected final void paint(Graphics g)
    {    
        g.setColor(0x000000);
        g.fillRect(0, 0, Transition.getScreenWidth(), getViewHeight());
    
        // The label lets a failed load leave the block with the sprites still null, so the check
        // below paints only the black background.
        loading:
        if (!this.imagesLoaded)
        {            
            int x,y;
            
            x = g.getClipWidth();
            y=g.getClipHeight();
            
            Image gmgImages;
            try
            {    
            gmgImages = Image.createImage(this.imagePath);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                this.midlet.notifyDestroyed();
                break loading;
            }            
                        
            try
            {
                // upper sprite
                this.leftSprite = new Sprite(gmgImages, gmgImages.getWidth() / 4, gmgImages.getHeight());
                // lower sprite
                this.rightSprite = new Sprite(gmgImages, gmgImages.getWidth() / 4, gmgImages.getHeight());
            }
            catch (Exception e)
             {
                e.printStackTrace();
                this.midlet.notifyDestroyed();
                break loading;
            }

            // Centers the sprites in the clip width and stacks them around its vertical middle: a
            // 240 by 320 clip with 60 by 40 frames gives x 90, the upper sprite at y 120 and the
            // lower at y 160.
            int xOffset=(x-this.leftSprite.getWidth())/2;
            int yLeft=y/2-this.leftSprite.getHeight();
            int yRight=y/2;
            this.leftSprite.setPosition(xOffset,yLeft);
            this.rightSprite.setPosition(xOffset,yRight);
            this.imagesLoaded=true;                 
        }
        

        if ((this.leftSprite != null) & (this.rightSprite != null)) 
        {
            this.leftSprite.paint(g);
            this.rightSprite.paint(g);        
        }
        
    }

    /**
     * Each show sets the running flag and starts a new RenderLoop thread on this canvas; onHide
     * clears the flag.
     */
    protected final void onShow() 
    {    
        super.onShow();
        this.running = true;
        this.runner = new RenderLoop(this);
        this.thread = new Thread(this.runner);
        this.thread.start();
    }

    protected final void onHide()
    {   
        super.onHide();
        this.running = false;
    }



}
