package unnamed;

import de.lanvalix.genius.Main;

/**
 * Alert asking the user whether to quit or to return to the main menu.
 */
public final class QuitScreen extends AlertScreen implements ItemListener,
                                                     CommandListener
{
    /**
     * The fields named exitCommand and backCommand are Items, while yesItem and noItem are the
     * Commands.
     */
    private final Main tree;
    private Item exitCommand;
    private Item backCommand;
    
    private final Label yesItem;
    private final Label noItem;

   public QuitScreen(Main tree)
    {
        super(StringTable.get(38),StyleRegistry.standardPopupStyle);
        this.tree = tree;
        
          this.setTitle(StringTable.get(39),StyleRegistry.standardTextStyle);
	// Uses the same string keys 29 and 27 as InfoScreen.
	yesItem=new Label(StringTable.get(29), 4, 10);
        noItem=new Label(StringTable.get(27), 3, 10);
        

	this.addCommand(yesItem);
      
        this.addCommand(noItem);
	
        this.setCommandListener(this);
    
        
                // **************** menu item ***************
        
        this.exitCommand = new Item("", StringTable.get(29), StyleRegistry.menuButtonStyle);
	
        exitCommand.addCommand(yesItem);
	exitCommand.setListener(this);
       
       
        this.backCommand= new Item("", StringTable.get(27), StyleRegistry.menuButtonStyle);
        backCommand.addCommand(noItem);
	backCommand.setListener(this);

    }

    
 /* *****************************
     * ItemListener anwendung "
     */
    
    public final void onSelect(Label command, StyleRequest selectable)
    {
         // Any selectable other than the exit item returns to a newly built main menu.
         if(selectable == exitCommand )
        {
            this.tree.exitMidlet();
        }
         else
         {
               // loadMainMenu also drops the current symbol table.
               this.tree.loadMainMenu();
         }
       
    }
    
/********************************************************************************/
    
    
    
     public final void onCommand(Label command, Screen displayable)
    {
        // Commands other than yes and no are ignored.
        if(command==this.yesItem )
        {
            this.tree.exitMidlet();
        }
        else if(command==this.noItem )
        {
            this.tree.loadMainMenu();
        }        
    }
}
