package unnamed;

import de.lanvalix.genius.Main;

/**
 * Info alert leading to the evaluation screen or back to the symbol table.
 */
public final class InfoScreen extends AlertForm implements ItemListener,
                                                     CommandListener
{
    private final Main tree;
    private Item evaluationItem;
    private Item symbolTableItem;
    private final ImageItem iconImage;
    
    
    private final Command okCommand;
    private final Command backCommand;

   public InfoScreen(Main tree)
    {
        super(Resources.getString(34),Constants.infoAlertStyle);
        this.tree = tree;
         
        // Uses the same string keys 29 and 27 as QuitScreen for its two commands.
        okCommand=new Command(Resources.getString(29), 4, 10);
        backCommand=new Command(Resources.getString(27), 3, 10);
        
         // *********************************************************
         iconImage = new ImageItem(null, ImageNode.loadImage("/genius.png"), 3, null, Constants.infoIconStyle);
         // The image may be null when "/genius.png" cannot be loaded.
         this.append(iconImage);
         
         // *********************************************************
        this.setTitle(Resources.getString(11),Constants.infoTextStyle);

        this.addItem(okCommand);
      
        this.addItem(backCommand);
	
        // The screen is its own command listener; onCommand handles only the two commands above.
        this.setListener(this);
    
        
                // **************** menu zur verfuegung item ***************
        
        this.evaluationItem= new Item("", Resources.getString(29), Constants.buttonStyle);
        evaluationItem.addCommand(okCommand);
	evaluationItem.setListener(this);
        
        
        this.symbolTableItem= new Item("", Resources.getString(27), Constants.buttonStyle);
        symbolTableItem.addCommand(backCommand);
	symbolTableItem.setListener(this);
   	        		        
    }

    
 /* *****************************
     * ItemListener anwendung "
     */
    public final void onSelect(Command command, Selectable item)
    {
        // Any item other than the evaluation item leads back to the symbol table.
        if(item == evaluationItem )
        {
            this.tree.showAuswertungsScreen();
        }
        else
        {
             // Re-shows the existing table rather than building a new one.
             this.tree.showSymbolTableFromInfoAlert();
        }   
    }
    
/********************************************************************************/
    
    
     public final void onCommand(Command command, Displayable displayable)
    {
        // Commands other than these two are ignored.
        if(command==this.okCommand)
        { 
            this.tree.showAuswertungsScreen();
        }
        else if(command==this.backCommand )
        {
            this.tree.showSymbolTableFromInfoAlert();
        }        
    }
}
