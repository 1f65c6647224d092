package unnamed;

/**
 * An alert form that remembers the screen shown before it and returns to
 * that screen when a command is issued or when its timeout has passed.
 */
public class AlertScreen extends Form implements CommandListener
{
    private static Label dismissCommand=StyleRegistry.fallbackLabel;
    private int timeoutMillis;
    private long lastActivityTime;
    private IconItem iconItem;
    
    /**
     * The screen to return to when the alert is dismissed.
     */
     protected Screen returnScreen;
     /**
      * Counts the commands added through addCommand. Only these count toward the timeout and the
      * dismiss command.
      */
     private int commandCount;
     /**
      * The alert's body text and its style, set through setText. onShow moves the text into the
      * icon item.
      */
     private String text;
     private Style textStyle;

    public AlertScreen(String title, Style style)
    {
        super(title, style);
        super.addCommand(dismissCommand);
    }

    public final void setText(String text, Style style)
    {
        this.text = text;
        this.textStyle = style;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
    }

    @Override
    public final void addCommand(Label action) 
    {
        // a real command replaces the dismiss command
        super.removeCommand(dismissCommand);
        // The dismiss command is removed first, so a real command replaces it instead of sitting
        // beside it.
        super.addCommand(action);
        ++this.commandCount;
        if (commandCount > 1) 
        {
            // Once disabled, the timeout stays off even if commands are removed later.
            this.timeoutMillis = -2; // disables the timeout in onTick
        }
        
    }

    @Override
    public final void removeCommand(Label action) 
    {
        super.removeCommand(action);
        // When the count reaches 0, the dismiss command is added back.
        --this.commandCount;
        // when the last command is removed, the dismiss command comes back
        if (commandCount==0) 
        {
            super.addCommand(dismissCommand);
        }
        
    }
    
   

    @Override
    public final void setCommandListener(CommandListener listener) 
    {
        // A null listener makes the alert its own listener, so a command still returns to the
        // previous screen.
        if (listener==null) 
        {
            super.setCommandListener(this);
            return;
        }
         super.setCommandListener(listener);        
    }

   
    protected final String getTypeName() 
    {
        return "alert";
    }  

    public final void onTick(long currentTime, TimeEvent event) 
    {
        super.onTick(currentTime, event);
      
        if (iconItem!= null) 
        {
            iconItem.onTick(currentTime, event);
        }    
       
       
        // If timeoutMillis is still 0, the first tick after any elapsed time dismisses the alert.
        if ((timeoutMillis!=-2) &&((currentTime - lastActivityTime)> timeoutMillis))
        {
            this.onCommand(dismissCommand,this);
        }
        
    }

     public void onCommand(Label dismiss, Screen displayable)
    {
       // With nothing remembered, dismissing does nothing. The field is cleared before showing, so
       // a second dismiss cannot show the same screen again.
       if (this.returnScreen==null)
       {
         return;
       }
       Screen screen;
       screen=this.returnScreen;
       this.returnScreen=null;
       StyleRegistry.display.show(screen);
    }

     public final void onShow()
     {
        // The timeout is measured from the moment the alert is shown.
        this.lastActivityTime=System.currentTimeMillis();
        // The icon item is created only once, and from then on it carries the alert text.
        if (this.iconItem==null&&this.getText()!=null)
        {
             String alertText=this.getText();
             this.iconItem=new IconItem(alertText, null, textStyle);
             iconItem.margin = 0;
             this.content.add(iconItem);
             iconItem.setText(alertText);
             // the text is shown by the icon item from now on
             this.setText(null);
        }
                
       Screen screen;
       if (this.returnScreen==null)
       {
          // remember the screen to return to
          if ((screen=StyleRegistry.display.current())!=this&&screen!=null) 
          {
                this.returnScreen=screen;
          }
        }
       // Called after the content and return screen are set up.
       super.onShow();
       
    }

    public final void setStyle(Style style) 
    {
        super.setStyle(style);
    }
    
  }
