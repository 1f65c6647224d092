/*
 * Keeps every style for the user interface in one static Hashtable that is filled while the class
 * loads. The static block creates the table, lets initStyles build each Style and register it
 * under its own name, and only then reads defaultStyle to set defaultStyleRef, focusedStyle and
 * fallbackLabel. resolveStyle turns a request's screen, optional single parent and name into
 * selector strings, probes them from most to least specific, and writes any fallback answer back
 * under the selector it built. lookupStyle is the plain path that uses a form's name as the key.
 * loadImage stands apart from the style table: it reads imageCache before loading a resource.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Builds every style once, at class load, and keeps them in a name-keyed table. Styles are then
 * found either by plain name or by screen/parent/name selectors, whose results are cached back into
 * the same table.
 */
public final class StyleRegistry
{
    private static Drawable cachedSheet;
    private static Theme cachedTheme;
    /**
     * Path-to-Image map read by loadImage; while it is null, every call goes straight to
     * Image.createImage.
     */
    private static Hashtable imageCache;
    /**
     * Holds two kinds of keys side by side: the plain style names put in by initStyles, and
     * selector strings such as "title>menu" that resolveStyle adds as it answers requests, so the
     * table grows as new selectors are resolved.
     */
    private static Hashtable styleTable;
    /**
     * Last-resort answer of both resolveStyle and lookupStyle; it is null until initStyles assigns
     * it, so no lookup that falls back may run earlier during class initialization.
     */
    public static Style defaultStyle;
    /**
     * Set from defaultStyle after initStyles has run, so both fields hold the same object; if
     * defaultStyle is reassigned later, this field keeps the first one.
     */
    public static Style defaultStyleRef;
    /**
     * Built in the static block, not in initStyles, and never put into styleTable, so asking for
     * the name "focused" does not find it.
     */
    public static Style focusedStyle;
    public static Form pendingAnimation;
    public static Transition display;
    public static Overlay pendingOverlay;
    public static Label fallbackLabel;
    public static Style symbolImageStyle;
    private static Style logoFocusedStyle;
    public static Style standardTextStyle;
    public static Style mainMenuStyle;
    public static Style logoStyle;
    public static Style menuBarStyle;
    private static Style menuBarQuitStyle;
    public static Style menuStyle;
    public static Style nameFormStyle;
    public static Style auswertungsScreenStyle;
    public static Style einsteinStyle;
    public static Style magicNumberScreenStyle;
    public static Style impressumScreenStyle;
    public static Style impressumBigStyle;
    public static Style impressumMediumStyle;
    public static Style impressumSmallStyle;
    public static Style titleStyle;
    public static Style menuButtonStyle;
    /**
     * Private focused and pressed variants are reachable from outside only as attribute values of
     * their parent style or through their names in styleTable.
     */
    private static Style menuButtonFocusedStyle;
    private static Style menuButtonPressedStyle;
    public static Style standardPopupStyle;
    private static Style popupTileStyle;
    public static Style menuButtonBigStyle;
    private static Style menuButtonBigFocusedStyle;
    private static Style menuButtonBigPressedStyle;
    public static Style menuButtonBigBottomStyle;
    private static Style menuButtonBigBottomFocusedStyle;
    private static Style menuButtonBigBottomPressedStyle;
    public static Style leftCommandStyle;
    private static Style leftCommandPressedStyle;
    public static Style rightCommandStyle;
    private static Style rightCommandPressedStyle;
    private static Style browserStyle;
    private static Style browserTextStyle;
    private static Style browserTextBoldStyle;
    private static Style browserTextItalicStyle;
    private static Style browserTextBoldItalicStyle;
    private static Style browserTextCodeStyle;
    private static Style browserInputStyle;
    private static Style browserInputFocStyle;
    private static Style browserLinkStyle;
    private static Style browserLinkFocStyle;
    private static Style browserCheckboxStyle;
    private static Style browserRadioStyle;
    private static Style browserChoiceGroupExclusiveStyle;
    private static Style browserChoiceGroupMultipleStyle;
    private static Style browserChoiceGroupPopupStyle;
    private static Style browserChoiceGroupPopupFocusedStyle;
    private static Style browserOptionStyle;
    private static Style browserOptionItemStyle;
    private static Style rssDescriptionAlertStyle;
    public static Style tableContainerStyle;
    public static Style cellItemStyle;
    public static Style cellContainerStyle;
    public static Style cellLabelStyle;
    
    static {
        StyleRegistry.cachedSheet = null;
        StyleRegistry.cachedTheme = null;
        // The table must exist before initStyles runs, because initStyles ends by putting its 56
        // named styles into it; with styleTable still null, the first put would throw
        // NullPointerException.
        StyleRegistry.styleTable = new Hashtable(56);
        // initStyles also assigns defaultStyle, which the next line reads.
        initStyles();
        // Placed after initStyles on purpose: read any earlier, defaultStyle would still be null
        // and that null would be stored here.
        StyleRegistry.defaultStyleRef = StyleRegistry.defaultStyle;
        StyleRegistry.focusedStyle = new Style("focused", 0, new Background(0), null, new short[] { -17 }, new Object[] { new Color(16777215, false) });
        // The label text comes from StringTable while the class loads, so StringTable must be
        // usable at that point.
        StyleRegistry.fallbackLabel = new Label(StringTable.get(49), 4, 2);
        new Label(StringTable.get(42), 3, 3);
    }
    
    /**
     * Every member is static, and the private constructor keeps the class from being instantiated.
     */
    private StyleRegistry() {
    }
    
    /**
     * Construction order matters. A style that holds another style object (menubutton its focused
     * and pressed variants, standardpopup popuptile and menubarquit, logo logofocused,
     * browserinput browserinputfoc, and others) reads that static field when it is built, so the
     * target must be assigned on an earlier line or a null is stored. Registration in styleTable
     * comes last, once every field is set.
     */
    private static void initStyles() {
        // Empty key and value arrays give a style with no attributes of its own; this is the
        // object every failed lookup returns.
        defaultStyle = new Style("default", 0, null, null, new short[0], new Object[0]);
        // Each StepEffect starts from the value the previous one ended on (3 to 7, 7 to 2, 2 to 0,
        // and so on down to 3 to 0), so the sequence never jumps. The eleven durations, six of 400
        // and five of 300, add up to 2400 + 1500 = 3900, the length given to the enclosing
        // SequenceEffect; changing a step's duration makes that sum and the 3900 differ.
        einsteinStyle = new Style(
                "einstein",
                2051,
                null,
                null,
                new short[] { 336 },
                new Object[] { new Dimension(0, true) },
                new Effect[] {
                        new SequenceEffect(336, "show", 3900L, 0L, 0, -1, null, new Effect[] {
                                new StepEffect(336, "show", 400L, 0L, 0, -1, null, new Dimension( 3, true), new Dimension( 7, true)),
                                new StepEffect(336, "show", 300L, 0L, 0, 0, null, new Dimension( 7, true), new Dimension( 2, true)),
                                new StepEffect(336, "show", 400L, 0L, 0, 0, null, new Dimension( 2, true), new Dimension( 0, true)),
                                new StepEffect(336, "show", 300L, 0L, 0, 0, null, new Dimension( 0, true), new Dimension( 5, true)),
                                new StepEffect(336, "show", 400L, 0L, 0, 0, null, new Dimension( 5, true), new Dimension( 10, true)),
                                new StepEffect(336, "show", 300L, 0L, 0, 0, null, new Dimension( 10, true), new Dimension( 5, true)),
                                new StepEffect(336, "show", 400L, 0L, 0, 0, null, new Dimension( 5, true), new Dimension( 10, true)),
                                new StepEffect(336, "show", 300L, 0L, 0, 0, null, new Dimension( 10, true), new Dimension( 12, true)),
                                new StepEffect(336, "show", 400L, 0L, 0, 0, null, new Dimension( 12, true), new Dimension( 7, true)),
                                new StepEffect(336, "show", 300L, 0L, 0, 0, null, new Dimension( 7, true), new Dimension( 3, true)),
                                new StepEffect(336, "show", 400L, 0L, 0, 0, null, new Dimension( 3, true), new Dimension( 0, true))}), });
        
        // Each style gives its attributes as a short array of keys and an Object array of values
        // written position by position, and every style here keeps the two arrays the same length
        // (two and two in this one). An attribute added to one array needs its value at the same
        // position in the other.
        browserTextBoldItalicStyle = new Style("browsertextbolditalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Style.baseStyle, new Integer(3) });
        // The three impressum styles share the seven keys from 91 to -15 and the same values
        // except under -15: 16 for impressumbig, 0 here and 8 for impressumsmall. Only this one
        // adds -9 with Dimension(5, false) in front.
        impressumMediumStyle = new Style("impressummedium", 3, null, null, new short[] { -9, 91, 88, 89, 90, -14, -17, -15 }, new Object[] { new Dimension(5, false), Style.baseStyle, new Gradient(), new Color(5636352, false), new Integer(1), new Integer(1), new Color(16777215, false), new Integer(0) });
        browserTextBoldStyle = new Style("browsertextbold", 0, null, null, new short[] { 209, -14, -17 }, new Object[] { Style.baseStyle, new Integer(1), new Color(0, false) });
        impressumBigStyle = new Style("impressumbig", 3, null, null, new short[] { 91, 88, 89, 90, -14, -17, -15 }, new Object[] { Style.baseStyle, new Gradient(), new Color(5636352, false), new Integer(1), new Integer(1), new Color(16777215, false), new Integer(16) });
        menuBarStyle = new Style("menubar", 0, null, null, null, null);
        browserTextItalicStyle = new Style("browsertextitalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Style.baseStyle, new Integer(2) });
        // Unlike most styles, title gets both a Background and a Border object directly, beside
        // its six keyed attributes.
        titleStyle = new Style("title", 2099, new Background(new Color(1123586, false)), new Border(16777215, 1), new short[] { -14, -17, -15, -2, -3, 144 }, new Object[] { new Integer(2), new Color(16777215, false), new Integer(0), new Dimension(-10, false), new Dimension(-10, false), new Dimension(46, false) });
        browserOptionStyle = new Style("browseroption", 2049, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        // mainmenu has no keyed attributes at all; its look comes only from its ImageBackground,
        // which shares the "/bgr.png" resource with the four screen styles further down.
        mainMenuStyle = new Style("mainmenu", 51, new ImageBackground(0, "/bgr.png", 3, 0, 0), null, null, null);
        tableContainerStyle = new Style("tablecontainer", 2067, null, null, new short[] { -2, 32715, -3, 39 }, new Object[] { new Dimension(12, false), new Dimension(3, true), new Dimension(13, false), new Layout() });
        browserOptionItemStyle = new Style("browseroptionitem", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        browserStyle = new Style("browser", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        rssDescriptionAlertStyle = new Style("rssdescriptionalert", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        // standardtext, celllabel and popuptile use the same seven keys with equal values except
        // under -15 (8, 8 and 0). Only standardtext has a Border.
        standardTextStyle = new Style("standardtext", 2051, null, new Border(0, 1), new short[] { 91, 88, 89, 90, -14, -17, -15 }, new Object[] { Style.baseStyle, new Gradient(), new Color(0, false), new Integer(1), new Integer(0), new Color(16777215, false), new Integer(8) });
        cellContainerStyle = new Style("cellcontainer", 0, new Background(new Color(72463, false)), new Border(16777215, 1), new short[] { 59, 32715, -3, -6 }, new Object[] { new Dimension(25, false), new Dimension(-1, false), new Dimension(0, false), new Dimension(2, true) });
        impressumSmallStyle = new Style("impressumsmall", 3, null, null, new short[] { 91, 88, 89, 90, -14, -17, -15 }, new Object[] { Style.baseStyle, new Gradient(), new Color(5636352, false), new Integer(1), new Integer(1), new Color(16777215, false), new Integer(8) });
        symbolImageStyle = new Style("symbolimage", 8243, null, null, new short[] { 39, 232, 231, 230 }, new Object[] { new Icon(), new Integer(10), new Integer(230), new Integer(40) });
        // Each screen style with key 62 creates its own new Action, so nameform, impressumscreen,
        // magicnumberscreen and auswertungsscreen never share one instance.
        nameFormStyle = new Style("nameform", 19, new ImageBackground(16777215, "/bgr.png", 3, 0, 0), null, new short[] { 62 }, new Object[] { new Action() });
        menuStyle = new Style("menu", 0, null, null, new short[] { -14, -17 }, new Object[] { new Integer(1), new Color(16777215, false) });
        browserTextStyle = new Style("browsertext", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        impressumScreenStyle = new Style("impressumscreen", 51, new ImageBackground(16777215, "/bgr.png", 3, 0, 0), null, new short[] { 62 }, new Object[] { new Action() });
        browserChoiceGroupExclusiveStyle = new Style("browserchoicegroupexclusive", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        magicNumberScreenStyle = new Style("magicnumberscreen", 19, new ImageBackground(16777215, "/bgr.png", 3, 0, 0), null, new short[] { 62 }, new Object[] { new Action() });
        // Repeats standardtext's attribute values one for one; the second argument and the missing
        // Border are the only differences.
        cellLabelStyle = new Style("celllabel", 3, null, null, new short[] { 91, 88, 89, 90, -14, -17, -15 }, new Object[] { Style.baseStyle, new Gradient(), new Color(0, false), new Integer(1), new Integer(0), new Color(16777215, false), new Integer(8) });
        browserRadioStyle = new Style("browserradio", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        auswertungsScreenStyle = new Style("auswertungsscreen", 51, new ImageBackground(0, "/bgr.png", 3, 0, 0), null, new short[] { 62 }, new Object[] { new Action() });
        browserTextCodeStyle = new Style("browsertextcode", 0, null, null, new short[] { 209, -16 }, new Object[] { Style.baseStyle, new Integer(32) });
        browserChoiceGroupMultipleStyle = new Style("browserchoicegroupmultiple", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        cellItemStyle = new Style("cellitem", 0, null, null, new short[] { -10, -6 }, new Object[] { new Dimension(2, false), new Dimension(0, false) });
        browserCheckboxStyle = new Style("browsercheckbox", 0, null, null, new short[] { 209 }, new Object[] { Style.baseStyle });
        // The pressed command styles must be built before leftcommand and rightcommand, which
        // store them under key 292.
        leftCommandPressedStyle = new Style("leftcommandpressed", 51, new RoundRectPainter(7248441, 8, 8), new Bitmap("/bdr_f.png", 6, 6, 6, 6), new short[] { 369, 374, 144, 58, -14, -17, -15, 89, 88, -2, -6 }, new Object[] { new Integer(1), Style.defaultValue, new Dimension(46, false), new Dimension(200, false), new Integer(0), new Color(16777215, false), new Integer(8), new Color(0, false), new Spacer(), new Dimension(5, false), new Dimension(6, false) });
        // Holds the same eleven attributes as leftcommandpressed plus -3, but in a different
        // order; because keys and values line up by position, reordering one array means
        // reordering the other in the same way.
        rightCommandPressedStyle = new Style("rightcommandpressed", 51, new RoundRectPainter(7248441, 8, 8), new Bitmap("/bdr_f.png", 6, 6, 6, 6), new short[] { 369, 374, -2, -3, -6, 144, 58, -14, -17, -15, 89, 88 }, new Object[] { new Integer(1), Style.defaultValue, new Dimension(5, false), new Dimension(5, false), new Dimension(6, false), new Dimension(46, false), new Dimension(200, false), new Integer(0), new Color(16777215, false), new Integer(8), new Color(0, false), new Spacer() });
        popupTileStyle = new Style("popuptile", 2051, null, null, new short[] { 91, 88, 89, 90, -14, -17, -15 }, new Object[] { Style.baseStyle, new Gradient(), new Color(0, false), new Integer(1), new Integer(0), new Color(16777215, false), new Integer(0) });
        // Matches menubutton_big_bottomfocused in every argument except the first Highlight value.
        menuButtonBigBottomPressedStyle = new Style("menubutton_big_bottompressed", 2083, new Highlight( -1258356736,  9,  9), new Bitmap("/bdr_f.png",  6,  6,  6,  6), new short[] { -14,  -17,  -15,  89,  88,  32715,  -2,  -3,  -4,  -6}, new Object[] {new Integer( 1),new Color( 16777215, false),new Integer( 0),new Color( 0, false),new Spacer(),new Dimension( -5, false),new Dimension( 10, true),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 16, false )});
        browserLinkFocStyle = new Style("browserlinkfoc", 0, null, null, new short[] { 209, -10, -8, -14, -17 }, new Object[] { Style.baseStyle, new Dimension(1, false), new Dimension(1, false), new Integer(1), new Color(16711680, false) });
        // The plain and big menu button families are identical except under -6: 7 here and in
        // menubuttonfocused and menubutton, 23 in the three menubutton_big styles.
        menuButtonPressedStyle = new Style("menubuttonpressed", 2051, new RoundRectPainter( 7248441,  9,  9), new Frame( 0, 1, 8,  8), new short[] { 91,  88,  89,  90,  -14,  -17,  -15,  32715,  -2,  -3,  -4,  -6}, new Object[] {Style.baseStyle,new Gradient(),new Color( 0, false),new Integer( 1),new Integer( 1),new Color( 16777215, false),new Integer( 0),new Dimension( 5, false),new Dimension( 10, true),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 7, false )});
        menuButtonBigPressedStyle = new Style("menubutton_bigpressed", 2051, new RoundRectPainter(7248441, 9, 9), new Frame(0, 1, 8, 8), new short[] { 91, 88, 89, 90, -14, -17, -15, 32715, -2, -3, -4, -6 }, new Object[] { Style.baseStyle, new Gradient(), new Color(0, false), new Integer(1), new Integer(1), new Color(16777215, false), new Integer(0), new Dimension(5, false), new Dimension(10, true), new Dimension(10, true), new Dimension(2, true), new Dimension(23, false) });
        menuButtonBigFocusedStyle = new Style("menubutton_bigfocused", 2051, new Outline(1585158, 1123586, -50, 8, 8), new Frame( -1439563262, 1, 8,  8), new short[] { -14,  -17,  -15,  32715,  -2,  -3,  -4,  -6}, new Object[] {new Integer( 1),new Color( 16777215, false),new Integer( 0),new Dimension( 5, false),new Dimension( 10, true),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 23, false )});
        // Built before standardpopup, which stores it under key 117.
        menuBarQuitStyle = new Style("menubarquit", 0, new Background(new Color(0, false)), null, new short[] { 32715, -6 }, new Object[] { new Dimension(0, false), new Dimension(0, false) });
        // Must be assigned before browserinput, which stores this object under key 1.
        browserInputFocStyle = new Style("browserinputfoc", 2049, null, new Frame( 1321040, 2, 10,  10), new short[] { -6, 209 }, new Object[] {new Dimension( 1, false),Style.baseStyle});
        // Has null key and value arrays; logo stores it under key 1, so it is built first.
        logoFocusedStyle = new Style("logofocused", 2051, null, null, null, null);
        menuButtonFocusedStyle = new Style("menubuttonfocused", 2051, new Outline(1585158, 1123586, -50, 8, 8), new Frame( -1439563262, 1, 8,  8), new short[] { -14,  -17,  -15,  32715,  -2,  -3,  -4,  -6}, new Object[] {new Integer( 1),new Color( 16777215, false),new Integer( 0),new Dimension( 5, false),new Dimension( 10, true),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 7, false )});
        browserChoiceGroupPopupFocusedStyle = new Style("browserchoicegrouppopupfocused", 0, new Background(new Color(12632256, false)), null, new short[] { 209 }, new Object[] { Style.baseStyle });
        menuButtonBigBottomFocusedStyle = new Style("menubutton_big_bottomfocused", 2083, new Highlight(-1275068416, 9, 9), new Bitmap("/bdr_f.png", 6, 6, 6, 6), new short[] { -14, -17, -15, 89, 88, 32715, -2, -3, -4, -6 }, new Object[] { new Integer(1), new Color(16777215, false), new Integer(0), new Color(0, false), new Spacer(), new Dimension( -5, false), new Dimension(10, true), new Dimension(10, true), new Dimension(2, true), new Dimension(16, false) });
        // In the base styles, key 1 always holds a focused variant and key 292 a pressed variant,
        // and both referenced fields are assigned on earlier lines. menubutton and menubutton_big
        // differ only in the value under -6 and in which variants they point to.
        menuButtonStyle = new Style("menubutton", 2051, new Pattern( 842138114), new Frame( 3277314, 1, 8,  8), new short[] { -14,  -17,  -15,  -2,  32715,  -3,  -4,  -6,  1,  292}, new Object[] {new Integer( 1),new Color( 16777215, false),new Integer( 0),new Dimension( 10, true),new Dimension( 5, false),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 7, false),StyleRegistry.menuButtonFocusedStyle, StyleRegistry.menuButtonPressedStyle });
        browserChoiceGroupPopupStyle = new Style("browserchoicegrouppopup", 0, new Background(new Color(16777215, false)), null, new short[] { 209, 1 }, new Object[] { Style.baseStyle, StyleRegistry.browserChoiceGroupPopupFocusedStyle});
        // Same first eleven attributes as leftcommandpressed, plus key 292 for it. The two differ
        // in background painter and border image, "/bdr.png" here and "/bdr_f.png" in the pressed
        // style.
        leftCommandStyle = new Style("leftcommand", 51, new Outline( 1585158,  1123586, -50,  8,  8), new Bitmap("/bdr.png",  6,  6,  6,  6), new short[] { 369,  374,  144,  58,  -14,  -17,  -15,  89,  88,  -2,  -6,  292}, new Object[] {new Integer( 1), Style.defaultValue,new Dimension( 46, false),new Dimension( 200, false),new Integer( 0),new Color( 16777215, false),new Integer( 8),new Color( 0, false),new Spacer(),new Dimension( 5, false),new Dimension( 6, false), StyleRegistry.leftCommandPressedStyle});
        menuButtonBigStyle = new Style("menubutton_big", 2051, new Pattern( 842138114), new Frame( 3277314, 1, 8,  8), new short[] { -14,  -17,  -15,  -2,  32715,  -3,  -4,  -6,  1,  292}, new Object[] {new Integer( 1),new Color( 16777215, false),new Integer( 0),new Dimension( 10, true),new Dimension( 5, false),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 23, false),StyleRegistry.menuButtonBigFocusedStyle, StyleRegistry.menuButtonBigPressedStyle });
        // Attaches popuptile under key 2 and menubarquit under key 117; both fields are assigned
        // on earlier lines, so the references are not null.
        standardPopupStyle = new Style("standardpopup", 5171, new Background(new Color(3277314, false)), new Frame(0, 1, 8, 8), new short[] { 2, -6, -9, -2, -3, 116, 117 }, new Object[] { StyleRegistry.popupTileStyle, new Dimension(0, false), new Dimension(5, false), new Dimension(10, false), new Dimension(10, false), Style.defaultValue, StyleRegistry.menuBarQuitStyle });
        // Unlike the other menu buttons, this style puts its Dimension keys first and its text
        // colour under -17 is 11842740 rather than the 16777215 its focused and pressed variants
        // use.
        menuButtonBigBottomStyle = new Style("menubutton_big_bottom", 2083, new Highlight( -1275068416,  9,  9), new Bitmap("/bdr.png",  6,  6,  6,  6), new short[] { -2,  32715,  -3,  -4,  -6,  -14,  -17,  -15,  89,  88,  1,  292}, new Object[] {new Dimension( 10, true),new Dimension( -5, false),new Dimension( 10, true),new Dimension( 2, true),new Dimension( 16, false),new Integer( 1),new Color( 11842740, false),new Integer( 0),new Color( 0, false),new Spacer(), StyleRegistry.menuButtonBigBottomFocusedStyle, StyleRegistry.menuButtonBigBottomPressedStyle });
        logoStyle = new Style("logo", 2051, null, null, new short[] { 1 }, new Object[] { StyleRegistry.logoFocusedStyle });
        browserInputStyle = new Style("browserinput", 2049, null, new Frame( 1987926, 1, 10,  10), new short[] { 209,  -6,  1}, new Object[] {Style.baseStyle,new Dimension( 2, false), StyleRegistry.browserInputFocStyle });
        // Mirrors browserlinkfoc's keys and values except the colour under -17, and adds key 1
        // pointing to that focused style.
        browserLinkStyle = new Style("browserlink", 0, null, null, new short[] { 209, -10, -8, -14, -17, 1 }, new Object[] { Style.baseStyle, new Dimension(1, false), new Dimension(1, false), new Integer(1), new Color(16777215, false), StyleRegistry.browserLinkFocStyle });
        // Key 292 sits in the middle of this array, so the value at the matching position,
        // rightCommandPressedStyle, sits in the middle of the value array too.
        rightCommandStyle = new Style("rightcommand", 51, new Outline( 1585158,  1123586, -50,  8,  8), new Bitmap("/bdr.png",  6,  6,  6,  6), new short[] { 369,  374,  -2,  -3,  -6,  292,  144,  58,  -14,  -17,  -15,  89,  88}, new Object[] {new Integer( 1), Style.defaultValue,new Dimension( 5, false),new Dimension( 5, false),new Dimension( 6, false), StyleRegistry.rightCommandPressedStyle,new Dimension( 46, false),new Dimension( 200, false),new Integer( 0),new Color( 16777215, false),new Integer( 8),new Color( 0, false),new Spacer()});
        // Each key repeats the first constructor argument of its style, so the plain-name fallback
        // in resolveStyle and lookupStyle finds a style by the name it was built with. A new style
        // needs both a field assignment above and a put here.
        StyleRegistry.styleTable.put("einstein", StyleRegistry.einsteinStyle);
        StyleRegistry.styleTable.put("browsertextbolditalic", StyleRegistry.browserTextBoldItalicStyle);
        StyleRegistry.styleTable.put("impressummedium", StyleRegistry.impressumMediumStyle);
        StyleRegistry.styleTable.put("browsertextbold", StyleRegistry.browserTextBoldStyle);
        StyleRegistry.styleTable.put("impressumbig", StyleRegistry.impressumBigStyle);
        StyleRegistry.styleTable.put("menubar", StyleRegistry.menuBarStyle);
        StyleRegistry.styleTable.put("browsertextitalic", StyleRegistry.browserTextItalicStyle);
        StyleRegistry.styleTable.put("title", StyleRegistry.titleStyle);
        StyleRegistry.styleTable.put("browseroption", StyleRegistry.browserOptionStyle);
        StyleRegistry.styleTable.put("mainmenu", StyleRegistry.mainMenuStyle);
        StyleRegistry.styleTable.put("tablecontainer", StyleRegistry.tableContainerStyle);
        StyleRegistry.styleTable.put("browseroptionitem", StyleRegistry.browserOptionItemStyle);
        StyleRegistry.styleTable.put("browser", StyleRegistry.browserStyle);
        StyleRegistry.styleTable.put("rssdescriptionalert", StyleRegistry.rssDescriptionAlertStyle);
        StyleRegistry.styleTable.put("standardtext", StyleRegistry.standardTextStyle);
        StyleRegistry.styleTable.put("cellcontainer", StyleRegistry.cellContainerStyle);
        StyleRegistry.styleTable.put("impressumsmall", StyleRegistry.impressumSmallStyle);
        StyleRegistry.styleTable.put("symbolimage", StyleRegistry.symbolImageStyle);
        StyleRegistry.styleTable.put("nameform", StyleRegistry.nameFormStyle);
        StyleRegistry.styleTable.put("menu", StyleRegistry.menuStyle);
        StyleRegistry.styleTable.put("browsertext", StyleRegistry.browserTextStyle);
        StyleRegistry.styleTable.put("impressumscreen", StyleRegistry.impressumScreenStyle);
        StyleRegistry.styleTable.put("browserchoicegroupexclusive", StyleRegistry.browserChoiceGroupExclusiveStyle);
        StyleRegistry.styleTable.put("magicnumberscreen", StyleRegistry.magicNumberScreenStyle);
        StyleRegistry.styleTable.put("celllabel", StyleRegistry.cellLabelStyle);
        StyleRegistry.styleTable.put("browserradio", StyleRegistry.browserRadioStyle);
        // Registering the default style makes the name "default" return the same object that
        // failed lookups fall back to.
        StyleRegistry.styleTable.put("default", StyleRegistry.defaultStyle);
        StyleRegistry.styleTable.put("auswertungsscreen", StyleRegistry.auswertungsScreenStyle);
        StyleRegistry.styleTable.put("browsertextcode", StyleRegistry.browserTextCodeStyle);
        StyleRegistry.styleTable.put("browserchoicegroupmultiple", StyleRegistry.browserChoiceGroupMultipleStyle);
        StyleRegistry.styleTable.put("cellitem", StyleRegistry.cellItemStyle);
        StyleRegistry.styleTable.put("browsercheckbox", StyleRegistry.browserCheckboxStyle);
        StyleRegistry.styleTable.put("leftcommandpressed", StyleRegistry.leftCommandPressedStyle);
        StyleRegistry.styleTable.put("rightcommandpressed", StyleRegistry.rightCommandPressedStyle);
        StyleRegistry.styleTable.put("popuptile", StyleRegistry.popupTileStyle);
        StyleRegistry.styleTable.put("menubutton_big_bottompressed", StyleRegistry.menuButtonBigBottomPressedStyle);
        StyleRegistry.styleTable.put("browserlinkfoc", StyleRegistry.browserLinkFocStyle);
        StyleRegistry.styleTable.put("menubuttonpressed", StyleRegistry.menuButtonPressedStyle);
        StyleRegistry.styleTable.put("menubutton_bigpressed", StyleRegistry.menuButtonBigPressedStyle);
        StyleRegistry.styleTable.put("menubutton_bigfocused", StyleRegistry.menuButtonBigFocusedStyle);
        StyleRegistry.styleTable.put("menubarquit", StyleRegistry.menuBarQuitStyle);
        StyleRegistry.styleTable.put("browserinputfoc", StyleRegistry.browserInputFocStyle);
        StyleRegistry.styleTable.put("logofocused", StyleRegistry.logoFocusedStyle);
        StyleRegistry.styleTable.put("menubuttonfocused", StyleRegistry.menuButtonFocusedStyle);
        StyleRegistry.styleTable.put("browserchoicegrouppopupfocused", StyleRegistry.browserChoiceGroupPopupFocusedStyle);
        StyleRegistry.styleTable.put("menubutton_big_bottomfocused", StyleRegistry.menuButtonBigBottomFocusedStyle);
        StyleRegistry.styleTable.put("menubutton", StyleRegistry.menuButtonStyle);
        StyleRegistry.styleTable.put("browserchoicegrouppopup", StyleRegistry.browserChoiceGroupPopupStyle);
        StyleRegistry.styleTable.put("leftcommand", StyleRegistry.leftCommandStyle);
        StyleRegistry.styleTable.put("menubutton_big", StyleRegistry.menuButtonBigStyle);
        StyleRegistry.styleTable.put("standardpopup", StyleRegistry.standardPopupStyle);
        StyleRegistry.styleTable.put("menubutton_big_bottom", StyleRegistry.menuButtonBigBottomStyle);
        StyleRegistry.styleTable.put("logo", StyleRegistry.logoStyle);
        StyleRegistry.styleTable.put("browserinput", StyleRegistry.browserInputStyle);
        StyleRegistry.styleTable.put("browserlink", StyleRegistry.browserLinkStyle);
        StyleRegistry.styleTable.put("rightcommand", StyleRegistry.rightCommandStyle);
    }
    
    /**
     * Returns the image stored under path s when imageCache exists and holds one. Otherwise the
     * resource is loaded with Image.createImage, which throws IOException if it cannot be read;
     * the loaded image is not added to imageCache here, so repeated calls for that path load it
     * again.
     */
    public static Image loadImage(final String s, final boolean b) throws IOException {
        Image image;
        // The null test on imageCache comes first because calling get on a null table would throw;
        // a null s would make Hashtable.get throw NullPointerException.
        if (StyleRegistry.imageCache != null && (image = (Image)StyleRegistry.imageCache.get(s)) != null) {
            return image;
        }
        return Image.createImage(s);
    }
    
    /**
     * Resolves a style from the request's screen name, its own name and at most one parent name,
     * trying more specific keys first. It never returns null while defaultStyle is set.
     */
    public static Style resolveStyle(final StyleRequest styleRequest) {
        // Without a screen, no selector key can be formed and nothing is cached.
        if (styleRequest.screen == null) {
            return StyleRegistry.defaultStyle;
        }
        // A null name still produces selector keys. Only the plain-name lookup further down is
        // guarded, because Hashtable.get throws NullPointerException on a null key.
        final String name = styleRequest.name;
        final String screenName = styleRequest.screen.name;
        // Stays null when no selector key matches, which sends control to the plain-name fallback.
        Style style = null;
        // sb holds the screen name and is extended only into the primary selector s; each fallback
        // key is built in a fresh buffer, so s keeps the exact string the result will be cached
        // under.
        final StringBuffer sb;
        (sb = new StringBuffer()).append(screenName);
        String s;
        // With no parent the candidate keys are "screen>name" and then "screen name". For example,
        // screen "title" and name "menu" gives "title>menu" and then "title menu". A null name is
        // appended as the text "null" by StringBuffer.
        if (styleRequest.parent == null) {
            sb.append('>').append(name);
            s = sb.toString();
            // A direct selector hit returns at once, and nothing is written back to the table.
            if ((style = (Style)StyleRegistry.styleTable.get(s)) != null) {
                return style;
            }
            // A hit on "screen name" is not returned here. It flows down and is stored under
            // "screen>name", so the next identical request is answered by the first get above.
            style = (Style) StyleRegistry.styleTable.get(new StringBuffer().append(screenName).append(" ").append(name).toString());
        }
        else if (styleRequest.parent.parent == null) {
            // Only one level of ancestry is used; this branch is taken only when the parent has no
            // parent of its own.
            final StyleRequest parent = styleRequest.parent;
            String parentName;
            if ((parentName = parent.name) == null) {
                // An unnamed parent contributes getTypeName() to the keys instead, so one parent
                // name can stand for several unnamed parents.
                parentName = parent.getTypeName();
            }
            // For screen "menubar", parent "menu" and name "menubutton", this builds
            // "menubar>menu>menubutton". That string is also the key the result gets cached under
            // below.
            sb.append('>').append(parentName).append('>').append(name);
            s = sb.toString();
            if ((style = (Style)StyleRegistry.styleTable.get(s)) != null) {
                return style;
            }
            // Fallback keys are tried in a fixed order and the first hit wins: "screen name", then
            // "screen*name", then "parent>name", then "parent name". The "*" form is only consulted
            // here, never for requests without a parent.
            if ((style = (Style)StyleRegistry.styleTable.get(new StringBuffer().append(screenName).append(" ").append(name).toString())) == null && (style = (Style)StyleRegistry.styleTable.get(new StringBuffer().append(screenName).append("*").append(name).toString())) == null && (style = (Style)StyleRegistry.styleTable.get(new StringBuffer().append(parentName).append(">").append(name).toString())) == null) {
                // The final "parent name" key is tried only after "screen name", "screen*name" and
                // "parent>name" have all missed; if every one misses, style stays null for the
                // plain-name fallback.
                style = (Style)StyleRegistry.styleTable.get(new StringBuffer().append(parentName).append(" ").append(name).toString());
            }
        }
        else {
            // With a grandparent present, no selector is built and s stays null, so only the plain
            // name or the default applies and nothing is cached.
            s = null;
        }
        // Example: screen "menubar", parent "menu", name "menubutton", with only "menubutton"
        // registered. All five selector gets miss, the plain name supplies menuButtonStyle, and
        // that style is then cached under "menubar>menu>menubutton".
        if (style == null) {
            if (name != null) {
                style = (Style)StyleRegistry.styleTable.get(name);
            }
            if (style == null) {
                // Reached when the name is null or not registered; defaultStyle is null only
                // before initStyles has run.
                style = StyleRegistry.defaultStyle;
            }
        }
        // remember the resolved style under its selector key for later lookups
        if (s != null && style != null) {
            // The style != null test keeps Hashtable.put from throwing NullPointerException while
            // defaultStyle is still null. Because a default answer is cached too, a style put
            // later under the plain name is not seen for a selector that has already been
            // resolved.
            StyleRegistry.styleTable.put(s, style);
        }
        return style;
    }
    
    /**
     * Uses form.name directly as the key, with no selector building and no caching; a missing
     * entry gives defaultStyle. form.name must not be null, since Hashtable.get throws
     * NullPointerException on a null key. The table is shared, so a name equal to a cached
     * selector string such as "title>menu" also matches.
     */
    public static Style lookupStyle(final Form form) {
        final Style style;
        if ((style = (Style)StyleRegistry.styleTable.get(form.name)) == null) {
            return StyleRegistry.defaultStyle;
        }
        return style;
    }
}
