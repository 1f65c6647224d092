package de.lanvalix.genius;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.Transition;
import unnamed.EvaluationScreen;
import unnamed.GetMoreScreen;
import unnamed.HelpScreen;
import unnamed.ImageItem;
import unnamed.ImageSheet;
import unnamed.AboutScreen;
import unnamed.InfoScreen;
import unnamed.GeniusMenu;
import unnamed.Item;
import unnamed.ItemContainer;
import unnamed.MainMenuScreen;
import unnamed.QuitScreen;
import unnamed.StringTable;
import unnamed.LanguageMenu;
import unnamed.SplashScreen;
import unnamed.StyleRegistry;
import unnamed.InfoMenu;

/**
 * Application entry point. The constructor picks and loads the locale bundle before it creates the
 * splash screen, so every screen built afterwards can read its strings from StringTable.
 */
public class Main extends MIDlet {
   
    static final int CAT_AMOUNT=4;
	
	/** Stores a reference to the display manager (singleton). */
	private Transition display;
	
	/** a reference to the splash screen. */
	private final SplashScreen splashScreen;
	
	/** Stores a reference to the main menu. */
	private MainMenuScreen mainMenu;
         
         /** index **/
         private int savedIndex;
         
// ************ Local **********************
        String _LocalString;
        
	public InfoMenu symbolTableScreen;

        private Image FixedImage;
        /**
	 * Creates a new instance of the MIDlet class and the splash screen
	 * for the application, after loading the locale.
	 */
	public Main() {

		// loadLocal builds the bundle path from _LocalString, so initLocal has to set it first.
		this.initLocal();
                this.loadLocal();
    
		
		splashScreen = new SplashScreen(this);
                

	}

	/**
	 * Is being called by the runtime environment of the MIDlet to indicate
	 * that the midlet is starting up and should start up.
	 */
	protected void startApp() {
                // Every start resets the saved index to 0, so an index saved before a restart is
                // not kept.
                savedIndex = 0;// index par defaut
		display = Transition.getInstance(this);
		display.show(splashScreen);
	}

	/**
	 * Is being called by the runtime environment of the MIDlet to indicate
	 * that the MIDlet is being paused (for example by an incoming call).
	 */
	protected void pauseApp() {
	}

	/**
	 * Is being called by the runtime environment of the MIDlet to indicate
	 * that the application should end.
	 */
	protected void destroyApp(boolean unconditional) {
		this.notifyDestroyed();
	}

	/**
	 * Called when the application shall be closed. Shows the "get more"
	 * screen if a URL for it is configured, otherwise ends the MIDlet.
	 */
	public void exitMidlet() {
            // Only de and fr have their own image; every other locale uses the English one. The
            // check compares the whole property, so a full tag such as "de-DE" does not match and
            // falls back to English.
            String imgPath = "/gmg_en.png";
            String mlocale = System.getProperty("microedition.locale");

            if (mlocale != null && (mlocale.equals("de") | mlocale.equals("fr"))) {
                imgPath = "/gmg_"+mlocale+".png";
            }
            GetMoreScreen getMore;
            getMore=new GetMoreScreen(this);
            getMore.imagePath = imgPath;
            getMore.imagesLoaded=false;
            // getMoreUrl is null when the property is missing, blank or "GMGL". In that case the
            // MIDlet ends at once instead of showing the screen.
            if (getMore.getMoreUrl != null)
            {
                Transition manager = Transition.getInstance(getMore.midlet);
                if (manager!=null)
                manager.show(getMore);
            }
            else
            {
		this.notifyDestroyed();
            }
	}

        
         /**
	 * Shows the main menu.
	 */
	public void loadMainMenu() {
		// The symbol table is dropped here, so the next showSymbolTableScreen call builds a fresh
		// random sequence.
		this.mainMenu = null;
                this.symbolTableScreen=null;
		this.mainMenu = new MainMenuScreen(this);
		this.display.show(mainMenu);
	}

	/**
	 * Returns the reference to an instance of the display manager.
	 */
	public Transition getDisplay() {
		return display;
	}
        
        /**
         * Version de suite
         */
        private String getMidletVersion()
        {
            // Returns null when the property is missing, blank or its lookup throws, so callers
            // see only null or a non-blank value.
            String version;
          
            try
            {
                version = getAppProperty("MIDlet-Version");
            }
            catch (Exception e)
            {
               version = null;
            } 

            if (version != null)
            {
                if (version.trim().length() == 0){
                    version = null;
                }
            }

            return version; 
        }   

        public void saveIndex(int idx){
            savedIndex=idx;
        }
        
        public int getsaveIndex(){
            return savedIndex;
        }
       
        
// Load internationale locale  
 public void initLocal()
    {
        // Only the first two characters of the device locale are used, so "fr-FR" becomes "fr". A
        // null or one-character locale, or a language outside the list, becomes "en".
        String mlocale;

        mlocale = System.getProperty("microedition.locale");
        // Remarque: mlocale peut etre vide ou null
        if (mlocale != null && mlocale.length() > 1)
        {
            // microedition.locale: = "langue-LANGUE"
            _LocalString = mlocale.substring(0, 2);
        }
        else
        {
            // par defaut = en
            _LocalString = "en";
        }

        // verifier si la langue est supportee
        if (!(_LocalString.equals("de") | _LocalString.equals("en") | _LocalString
                .equals("es")| _LocalString.equals("fr") | _LocalString
                .equals("it")| _LocalString.equals("cr") | _LocalString
                .equals("sl")| _LocalString.equals("sr") | _LocalString.equals("id")| _LocalString.equals("in")| _LocalString.equals("ru") | _LocalString.equals("zh")| _LocalString.equals("cn")))
        {
            // par defaut si pas dans la liste
            _LocalString = "en";
        }

    }

// change local
public void changeLocal(String loc)
{
 // The code is not checked against the supported list here. loadLocal retries once with an alias
 // and otherwise leaves the previous bundle state.
 _LocalString=loc;
 loadLocal();
}

 /**
  * Tries "/<code>.loc". If that fails, it swaps the alias pairs id/in and zh/cn and retries once;
  * for example, a missing "/in.loc" leads to "/id.loc". It returns false if both attempts fail,
  * and _LocalString then keeps the swapped code.
  */
 private boolean loadLocal()
{
        boolean bonneLoc=false;
        try
        {
            StringTable.loadBundle(new StringBuffer().append("/").append(
                    _LocalString).append(".loc").toString());
           bonneLoc=true;
        }
        catch (IOException e)
        {
           
            bonneLoc=false;
            e.printStackTrace();
        }

        if(!bonneLoc){
            if (_LocalString.equals("id")){
              _LocalString="in";  
            }
            else if (_LocalString.equals("in")){
              _LocalString="id";  
            }
            if (_LocalString.equals("zh")){
              _LocalString="cn";  
            }
            else if (_LocalString.equals("cn")){
              _LocalString="zh";  
            }
                try
                {
                    StringTable.loadBundle(new StringBuffer().append("/").append(
                            _LocalString).append(".loc").toString());
                    bonneLoc=true;
                }
                catch (IOException e)
                {
                    bonneLoc=false;
                    e.printStackTrace();
                }
               
            }
              
    return bonneLoc;
   }
// ****************************** menu showing **********************************

    /**
     * Shows the symbol table screen.
     */
    public void showSymbolTableScreen() {
        //j'ai mis la cinstruction ici pour chaque foi qu'on appelle cette fontion un nouveau sequence sera cree
        symbolTableScreen = new InfoMenu(this);
        Random rand;       
        rand = new Random();
        // nextInt() % 48 lies in -47..47, so Math.abs gives a fixed index in 0..47. That matches
        // the 48 tiles of the sheets.
        rand.setSeed(System.currentTimeMillis());
        // le symbole fixe est choisi au hasard
        symbolTableScreen.selected = Math.abs(rand.nextInt() % 48);
        
        // Both sheets are 6 by 8 = 48 tiles. getTile counts from 1, hence the "+ 1" on each index.
        ImageSheet symBox = new ImageSheet("/smbb.png", 6, 8);
        ImageSheet symbols = new ImageSheet("/smb.png", 6, 8);
        
        Image[] symBoxArray = new Image[48];
        for (int i = 0; i < symBoxArray.length; i++) {
            symBoxArray[i] = symBox.getTile(i + 1, true);
            
            //regler le boxSym fixe au debut
            
            if (i == symbolTableScreen.selected) {
                // The stored fixed image comes from the unboxed sheet smb.png, while the table
                // cells use the boxed tile from smbb.png with the same index.
                symbolTableScreen.app.setFixedImage(symbols.getTile(symbolTableScreen.selected+ 1, true));
            }
        }
                        
        ItemContainer symbolTableSequences = new ItemContainer(false, StyleRegistry.tableContainerStyle);
        // Builds 100 numbered rows, 0..99. Rows with j % 9 == 0 (0, 9, 18 … 99, twelve rows)
        // always show the fixed symbol. The other rows draw a random symbol, which can also be the
        // fixed one.
        for (int j = 0; j < 100; j++) {
              ItemContainer cell = new ItemContainer(false,StyleRegistry.cellContainerStyle);
              cell.add(new Item(null, String.valueOf(j)), StyleRegistry.cellLabelStyle);
              ImageItem symbolItem = null;
              if(j%9!=0)
              {
                  symbolItem =new ImageItem(null, symBoxArray[Math.abs(rand.nextInt() % 48)], 0, null,StyleRegistry.symbolImageStyle);
              }
              else
              {
                  symbolItem =new ImageItem(null, symBoxArray[symbolTableScreen.selected], 0, null,StyleRegistry.symbolImageStyle);
              }

              cell.add(symbolItem);
              symbolTableSequences.add(cell); 
        }
        symbolTableScreen.addItem(symbolTableSequences);
        display.show(symbolTableScreen);
     
    }
  
    /**
       * Shows the symbol table screen comme alerte.
       */
      public void showSymbolTableFromInfoAlert() {
          // Re-shows the table that was already built, so the sequence stays the same when the
          // user comes back from the info alert.
          display.show(symbolTableScreen);
      }
          
    /**
     * Shows the tutorial screen.
     */
    public void showEinleitungsScreen() {
        GeniusMenu introScreen;
        introScreen = new GeniusMenu(this);
        display.show(introScreen);
    }

   
     /**
     * Shows the evaluation screen.
     */
    public void showAuswertungsScreen() {
        EvaluationScreen screen= new EvaluationScreen(this);
        display.show(screen);
       
    }

    /**
     * Shows the info screen.
     */
    public void showInfo() {
      InfoScreen infoScreen= new InfoScreen(this);
      display.show(infoScreen);    
     
    }
    
    
 /**
 * Stores the image of the fixed symbol.
 */
          
   public void setFixedImage(Image colImage){
        FixedImage=colImage;
    }
    
    public Image getFixedImage(){
        return FixedImage;
    }

    /**
     * Shows the settings screen.
     */
    public void showEinstellungsScreen() {
       
       // The settings screen receives the current main menu, which is the one created by the
       // latest loadMainMenu call.
       LanguageMenu settings = new LanguageMenu(this.mainMenu,this.display, this);
       this.display.show(settings);
    }

    /**
     * Shows the help screen.
     */
    public void showHilfeScreen() {
       
       HelpScreen helpScreen = new HelpScreen(this);
       display.show(helpScreen);
    }
    
    /**
     * Shows the Impressum screen.
     */
    public void showImpressumScreen() {
       AboutScreen impressum= new AboutScreen(this, getMidletVersion());
         display.show(impressum);
    }


    /**
     * Shows the QuitAlert.
     */
    public void showQuitAlert() {
         QuitScreen quitDialog = new QuitScreen(this);
	 display.show(quitDialog);
         
      
    }
}
