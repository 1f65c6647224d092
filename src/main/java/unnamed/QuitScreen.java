package unnamed;

import de.lanvalix.genius.Main;

/**
 * Alert asking the user whether to quit or to return to the main menu.
 */
public final class QuitScreen extends AlertForm implements ItemListener,
                                                     CommandListener
{
    /**
     * The fields named exitCommand and backCommand are Items, while yesItem and noItem are the
     * Commands.
     */
    private final Main tree;
    private Item exitCommand;
    private Item backCommand;
    
    private final Command yesItem;
    private final Command noItem;

   public QuitScreen(Main tree)
    {
        super(Resources.getString(38),Constants.quitAlertStyle);
        this.tree = tree;
        
          this.setTitle(Resources.getString(39),Constants.quitTextStyle);
	// Uses the same string keys 29 and 27 as InfoScreen.
	yesItem=new Command(Resources.getString(29), 4, 10);
        noItem=new Command(Resources.getString(27), 3, 10);
        

	this.addItem(yesItem);
      
        this.addItem(noItem);
	
        this.setListener(this);
    
        
                // **************** menu item ***************
        
        this.exitCommand = new Item("", Resources.getString(29), Constants.buttonStyle);
	
        exitCommand.addCommand(yesItem);
	exitCommand.setListener(this);
       
       
        this.backCommand= new Item("", Resources.getString(27), Constants.buttonStyle);
        backCommand.addCommand(noItem);
	backCommand.setListener(this);

    }

    
 /* *****************************
     * ItemListener anwendung "
     */
    
    public final void onSelect(Command command, Selectable selectable)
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
    
    
    
     public final void onCommand(Command command, Displayable displayable)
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
