/*
 * Builds an alert with an icon image and info text offering two ways on: the OK command opens the
 * evaluation screen and the back command returns to the symbol table screen Main already holds.
 */
package unnamed;

import de.lanvalix.genius.Main;

/**
 * Info alert leading to the evaluation screen or back to the symbol table.
 */
public final class InfoScreen extends AlertScreen implements ItemListener,
                                                     CommandListener
{
    private final Main app;
    private Item evaluationItem;
    private Item symbolTableItem;
    private final ImageItem iconImage;
    
    
    private final Label okCommand;
    private final Label backCommand;

   public InfoScreen(Main app)
    {
        super(StringTable.get(34),StyleRegistry.standardPopupStyle);
        this.app = app;
         
        okCommand=new Label(StringTable.get(29), 4, 10);
        backCommand=new Label(StringTable.get(27), 3, 10);
        
         // *********************************************************
         iconImage = new ImageItem(null, ImageNode.loadImage("/genius.png"), 3, null, StyleRegistry.einsteinStyle);
         this.addItem(iconImage);
         
         // *********************************************************
        this.setText(StringTable.get(11),StyleRegistry.standardTextStyle);

        this.addCommand(okCommand);
      
        // A second addCommand makes AlertScreen disable its timeout, so the alert stays up until a
        // command is chosen; each added command also removes the default dismiss command.
        this.addCommand(backCommand);
	
        this.setCommandListener(this);
    
        
                // **************** menu zur verfuegung item ***************
        
        this.evaluationItem= new Item("", StringTable.get(29), StyleRegistry.menuButtonStyle);
        evaluationItem.addCommand(okCommand);
	evaluationItem.setListener(this);
        
        
        this.symbolTableItem= new Item("", StringTable.get(27), StyleRegistry.menuButtonStyle);
        symbolTableItem.addCommand(backCommand);
	symbolTableItem.setListener(this);
   	        		        
    }

    
 /* *****************************
     * ItemListener anwendung "
     */
    public final void onSelect(Label command, StyleRequest item)
    {
        // Any item other than evaluationItem counts as the back choice.
        if(item == evaluationItem )
        {
            this.app.showAuswertungsScreen();
        }
        else
        {
             this.app.showSymbolTableFromInfoAlert();
        }   
    }
    
/********************************************************************************/
    
    
     public final void onCommand(Label command, Screen displayable)
    {
        // This replaces AlertScreen's onCommand, so commands do not return to the remembered
        // previous screen; commands other than these two are ignored.
        if(command==this.okCommand)
        { 
            this.app.showAuswertungsScreen();
        }
        else if(command==this.backCommand )
        {
            this.app.showSymbolTableFromInfoAlert();
        }        
    }
}
