/*
 * Builds a menu of eleven language entries and a back command, with itself as the command
 * listener. A back command returns to the main menu and leaves the language unchanged. Any other
 * command turns the selected entry's index into a two-letter locale key, hands it to the
 * application and then reloads the main menu. The index a switch case matches is the entry's
 * position in the append sequence, so changing the order of the appends means changing the cases
 * to match.
 */
package unnamed;

import de.lanvalix.genius.Main;

/**
 * Menu that allows the user to select their language.
 */
public final class LanguageMenu extends Menu implements CommandListener {

    private Label backCommand = new Label(StringTable.get(41), 2, 10);
    private Main app;

    /**
     * Creates a new instance of `LanguageMenu`.
     */
    public LanguageMenu(Screen screen, Transition transition, Main app) {
        super(StringTable.get(31), 3, StyleRegistry.nameFormStyle);
        this.app = app;

        // Creating the menu items
        append(StringTable.get(14), null, StyleRegistry.menuButtonStyle);  // German
        append(StringTable.get(15), null, StyleRegistry.menuButtonStyle);  // English
        append(StringTable.get(16), null, StyleRegistry.menuButtonStyle);  // French
        append(StringTable.get(24), null, StyleRegistry.menuButtonStyle);  // Spanish
        append(StringTable.get(19), null, StyleRegistry.menuButtonStyle);  // Italian
        append(StringTable.get(20), null, StyleRegistry.menuButtonStyle);  // Croatian
        append(StringTable.get(22), null, StyleRegistry.menuButtonStyle);  // Serbian
        append(StringTable.get(23), null, StyleRegistry.menuButtonStyle);  // Slovenian
        append(StringTable.get(18), null, StyleRegistry.menuButtonStyle);  // Indonesian
        append(StringTable.get(21), null, StyleRegistry.menuButtonStyle);  // Russian
        append(StringTable.get(12), null, StyleRegistry.menuButtonStyle);  // Chinese
        addCommand(backCommand);
        setCommandListener(this);
    }

    // Handle a command
    public final void onCommand(Label label, Screen screen) {
        // The listener may be called for commands from other screens, and those are ignored here.
        if (screen != this) {
            // Not our event
            return;
        }

        if (label == backCommand) {
            app.loadMainMenu();
        } else{
            // The position in the list is the only thing that identifies the chosen language,
            // because every entry is appended with a null image and the same style.
            int language = getSelectedIndex();

            String localeKey;
            switch (language) {
                case 0:
                    localeKey = "de"; // deutsch
                    break;
                case 1:
                    localeKey = "en"; // english
                    break;
                case 2:
                    localeKey = "fr"; // french
                    break;
                case 3:
                    localeKey = "es"; // spanish
                    break;
                case 4:
                    localeKey = "it"; // italian
                    break;
                case 5:
                    localeKey = "cr"; // croatian
                    break;
                case 6:
                    localeKey = "sr"; // serbian
                    break;
                case 7:
                    localeKey = "sl"; // slovenian
                    break;
                case 8:
                    localeKey = "id"; // indonesian
                    break;
                case 9:
                    localeKey = "ru"; // russian
                    break;
                case 10:
                    localeKey = "zh"; // chinese
                    break;
                // Any index outside 0 to 10 selects "en", for example when no entry counts as
                // selected.
                default:
                    localeKey = "en"; // english
                    break;
            }

            // The locale is switched first, so the main menu that is loaded next is only built
            // after the switch.
            app.changeLocal(localeKey);
            app.loadMainMenu();
        }
    }
}
