/*
 * Builds a quit confirmation alert whose yes command or item calls exitMidlet and whose no command
 * or item reloads the main menu.
 */
package unnamed;

import de.lanvalix.genius.Main;

/**
 * Alert asking the user whether to quit or to return to the main menu.
 */
public final class QuitScreen extends AlertScreen implements ItemListener,
                                                     CommandListener
{
    private final Main app;
    private Item exitItem;
    private Item backItem;
    
    private final Label yesCommand;
    private final Label noCommand;

   public QuitScreen(Main app)
    {
        super(StringTable.get(38),StyleRegistry.standardPopupStyle);
        this.app = app;
        
          this.setText(StringTable.get(39),StyleRegistry.standardTextStyle);
	yesCommand=new Label(StringTable.get(29), 4, 10);
        noCommand=new Label(StringTable.get(27), 3, 10);
        

	this.addCommand(yesCommand);
      
        // With two commands added, AlertScreen disables its timeout, so the question waits for an
        // answer.
        this.addCommand(noCommand);
	
        this.setCommandListener(this);
    
        
                // **************** menu item ***************
        
        this.exitItem = new Item("", StringTable.get(29), StyleRegistry.menuButtonStyle);
	
        exitItem.addCommand(yesCommand);
	exitItem.setListener(this);
       
       
        this.backItem= new Item("", StringTable.get(27), StyleRegistry.menuButtonStyle);
        backItem.addCommand(noCommand);
	backItem.setListener(this);

    }

    
 /* *****************************
     * ItemListener anwendung "
     */
    
    public final void onSelect(Label command, StyleRequest selectable)
    {
         // Any selectable other than exitItem counts as no.
         if(selectable == exitItem )
        {
            // exitMidlet may show the get-more screen instead of ending at once.
            this.app.exitMidlet();
        }
         else
         {
               this.app.loadMainMenu();
         }
       
    }
    
/********************************************************************************/
    
    
    
     public final void onCommand(Label command, Screen displayable)
    {
        // Other commands are ignored.
        if(command==this.yesCommand )
        {
            this.app.exitMidlet();
        }
        else if(command==this.noCommand )
        {
            // loadMainMenu builds a fresh main menu and drops the held symbol table screen.
            this.app.loadMainMenu();
        }        
    }
}
