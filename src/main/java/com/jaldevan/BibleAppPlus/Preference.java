/*
 * Keeps the app's user settings and theme colors in static fields so any class can read them
 * without a Context. initPreference stores a context and loads every setting once from a private
 * SharedPreferences file; after that, the non-null editor marks loading as done. Every getter and
 * setter calls getPreferences first, which does nothing once loaded or while no context is set.
 * Setters update the field and commit at once, either by rewriting most settings through
 * savePreferences or by writing their single key. initTheme separately resolves color attributes
 * from a themed context into the public color fields.
 */
package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

public class Preference {
    /**
     * The color fields are filled only by initTheme; until then they hold 0.
     */
    public static int verseTextColor;
    public static int jesusWordsTextColor;
    public static int deityTextColor;
    public static int bgColorHasRef;
    public static int otTextColor;
    public static int ntTextColor;
    private static int lastBookIndexUsed;
    private static String lastBookUsed;
    private static int lastChapterUsed;
    private static int lastVerseUsed;
    private static String themeSelected;
    private static boolean firstLoad;
    private static int dbAppVersion;
    private static boolean displayAlwaysOn;
    private static boolean displayTextByParagraphs;
    private static boolean threeTapRefSelection;
    private static int textSize;
    private static boolean displayRedLetter;
    private static boolean displayDeityName;
    private static boolean displayVerseNumber;
    private static int definitionBoxSize;
    private static boolean highlightClickableWords;
    private static boolean hideStrongDefContainer;

    /**
     * Doubles as the "already loaded" flag: getPreferences reads the stored values only while this
     * is null.
     */
    private static SharedPreferences.Editor editor = null;
    /**
     * Set by initPreference; without it nothing is ever loaded and every getter returns the
     * field's Java default (0, false or null).
     */
    private static Context ctx = null;

    private Preference() { }

    /**
     * Must run before the first getter or setter, since getPreferences is a no-op until ctx is
     * set.
     */
    public static void initPreference(Context c) {
        ctx = c;
        getPreferences();
    }

    /**
     * Needs to run again after the theme changes, since the color fields keep whatever the last
     * resolved theme gave.
     */
    public static void initTheme(Context c) {
        getColors(c);
    }

    /**
     * One TypedValue is reused for every attribute; each resolveAttribute overwrites it, so each
     * data value is copied out before the next lookup. Passing true makes resource references
     * resolve to their final value.
     */
    private static void getColors(Context c) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = c.getTheme();
        theme.resolveAttribute(R.attr.verse_text_color, typedValue, true);
      	verseTextColor = typedValue.data;

	    theme.resolveAttribute(R.attr.jesus_words_text_color, typedValue, true);
        jesusWordsTextColor = typedValue.data;

        theme.resolveAttribute(R.attr.deity_text_color, typedValue, true);
        deityTextColor = typedValue.data;

        theme.resolveAttribute(R.attr.has_strong_reference_highlight_color, typedValue, true);
        bgColorHasRef = typedValue.data;

        theme.resolveAttribute(R.attr.ot_ref_color, typedValue, true);
        otTextColor = typedValue.data;

        theme.resolveAttribute(R.attr.nt_ref_color, typedValue, true);
        ntTextColor = typedValue.data;
        
        Util.logStuff("getColors", "verseTextColor: " + verseTextColor + " - jesusWordsTextColor: " + jesusWordsTextColor + " - bgColorHasRef: " + bgColorHasRef);
    }

    /**
     * Loads each setting, with a default when absent, e.g. book index 1, book "Gen", chapter 1,
     * verse 1, text size 10, theme "Light", firstLoad true and dbAppVersion 0.
     */
    private static void getPreferences() {
        if (ctx == null) {
            return;
        }
        if (editor == null) {
            // The application context keeps a short-lived Activity from being captured.
            SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences("MIDR_BIBLEAPP_PREFERENCE", Context.MODE_PRIVATE);
            editor = settings.edit();
            lastBookIndexUsed = settings.getInt("lastBookIndexUsed", 1);
            lastBookUsed = settings.getString("lastBookUsed", "Gen");
            lastChapterUsed = settings.getInt("lastChapterUsed", 1);
            lastVerseUsed = settings.getInt("lastVerseUsed", 1);
            themeSelected = settings.getString("themeSelected", "Light");
            firstLoad = settings.getBoolean("firstLoad", true);
            dbAppVersion = settings.getInt("dbAppVersion", 0);
            textSize = settings.getInt("textSize", 10);
            definitionBoxSize = settings.getInt("definitionBoxSize", 1);
            displayAlwaysOn = settings.getBoolean("displayAlwaysOn", true);
            displayTextByParagraphs = settings.getBoolean("displayTextByParagraphs", false);
            threeTapRefSelection = settings.getBoolean("threeTapRefSelection", true);
            displayVerseNumber = settings.getBoolean("displayVerseNumber", true);
            displayDeityName = settings.getBoolean("displayDeityName", true);
            displayRedLetter = settings.getBoolean("displayRedLetter", true);
            highlightClickableWords = settings.getBoolean("highlightClickableWords", false);
            hideStrongDefContainer = settings.getBoolean("hideStrongDefContainer", true);
        }
    }

    /**
     * Writes all the cached fields except hideStrongDefContainer, which only
     * setHideStrongDefContainer stores. Requires editor to be non-null, i.e. loading must already
     * have happened.
     */
    private static void savePreferences() {
        editor.putInt("lastBookIndexUsed", lastBookIndexUsed);
        editor.putString("lastBookUsed", lastBookUsed);
        editor.putInt("lastChapterUsed", lastChapterUsed);
        editor.putInt("lastVerseUsed", lastVerseUsed);
        editor.putString("themeSelected", themeSelected);
        editor.putBoolean("firstLoad", firstLoad);
        editor.putInt("dbAppVersion", dbAppVersion);
        editor.putInt("textSize", textSize);
        editor.putInt("definitionBoxSize", definitionBoxSize);
        editor.putBoolean("displayAlwaysOn", displayAlwaysOn);
        editor.putBoolean("displayTextByParagraphs", displayTextByParagraphs);
        editor.putBoolean("threeTapRefSelection", threeTapRefSelection);
        editor.putBoolean("displayVerseNumber", displayVerseNumber);
        editor.putBoolean("displayDeityName", displayDeityName);
        editor.putBoolean("displayRedLetter", displayRedLetter);
        editor.putBoolean("highlightClickableWords", highlightClickableWords);
        // commit blocks until the write finishes and returns a success flag, which is not used
        // here.
        editor.commit();
    }

    public static boolean getFirstLoad() {
        getPreferences();
        return firstLoad;
    }

    /**
     * When settings were never loaded, there is no editor and only the in-memory value changes.
     */
    public static void setFirstLoad(boolean b) {
        getPreferences();
        firstLoad = b;
        if (editor != null) {
            editor.putBoolean("firstLoad", b);
            editor.commit();
        }
    }

    /**
     * Builds a fresh reference from the four stored parts on each call.
     */
    public static BibleReference getLastReference() {
        getPreferences();
        return new BibleReference(lastBookIndexUsed, lastBookUsed, lastChapterUsed, lastVerseUsed);
    }

    /**
     * All four parts are taken from one reference and saved in one commit, so the stored book
     * index and book name stay matched.
     */
    public static void setLastReference(BibleReference refIn) {
        getPreferences();
        lastBookIndexUsed = refIn.getBookIndex();
        lastBookUsed = refIn.getBook();
        lastChapterUsed = refIn.getChapter();
        lastVerseUsed = refIn.getVerse();
        savePreferences();
    }

    public static int getDbAppVersion() {
        getPreferences();
        return dbAppVersion;
    }

    /**
     * The stored version is 0 until first set.
     */
    public static void setDbAppVersion(int version) {
        getPreferences();
        dbAppVersion = version;
        savePreferences();
    }
    public static String getTheme() {
        getPreferences();
        return themeSelected;
    }

    public static void setTheme(String theme) {
        getPreferences();
        themeSelected = theme;
        savePreferences();
    }

    public static int getTextSize() {
        getPreferences();
        return textSize;
    }

    public static void setTextSize(int size) {
        getPreferences();
        textSize = size;
        savePreferences();
    }

    public static int getDefinitionBoxSize() {
        getPreferences();
        return definitionBoxSize;
    }

    public static void setDefinitionBoxSize(int size) {
        getPreferences();
        definitionBoxSize = size;
        savePreferences();
    }

    public static boolean getDisplayAlwaysOn() {
        getPreferences();
        return displayAlwaysOn;
    }

    public static void setDisplayAlwaysOn(boolean b) {
        getPreferences();
        displayAlwaysOn = b;
        savePreferences();
    }

    public static boolean getDisplayTextByParagraphs() {
        getPreferences();
        return displayTextByParagraphs;
    }

    public static void setDisplayTextByParagraphs(boolean b) {
        getPreferences();
        displayTextByParagraphs = b;
        savePreferences();
    }

    public static boolean getThreeTapRefSelection() {
        getPreferences();
        return threeTapRefSelection;
    }

    public static void setThreeTapRefSelection(boolean b) {
        getPreferences();
        threeTapRefSelection = b;
        savePreferences();
    }


    public static boolean getDisplayVerseNumber() {
        getPreferences();
        return displayVerseNumber;
    }

    /**
     * This setter and the boolean setters after it write only their own key and commit; they need
     * a non-null editor, so initPreference must already have run.
     */
    public static void setDisplayVerseNumber(boolean b) {
        getPreferences();
        displayVerseNumber = b;
        editor.putBoolean("displayVerseNumber", b);
        editor.commit();
    }

    public static boolean getDisplayRedLetter() {
        getPreferences();
        return displayRedLetter;
    }

    public static void setDisplayRedLetter(boolean b) {
        getPreferences();
        displayRedLetter = b;
        editor.putBoolean("displayRedLetter", b);
        editor.commit();
    }


    public static boolean getDisplayDeityName() {
        getPreferences();
        return displayDeityName;
    }

    public static void setDisplayDeityName(boolean b) {
        getPreferences();
        displayDeityName = b;
        editor.putBoolean("displayDeityName", b);
        editor.commit();
    }

    public static boolean getHighlightClickableWords() {
        getPreferences();
        return highlightClickableWords;
    }

    public static void setHighlightClickableWords(boolean b) {
        getPreferences();
        highlightClickableWords = b;
        editor.putBoolean("highlightClickableWords", b);
        editor.commit();
    }

    public static boolean getHideStrongDefContainer() {
        getPreferences();
        return hideStrongDefContainer;
    }

    public static void setHideStrongDefContainer(boolean b) {
        getPreferences();
        hideStrongDefContainer = b;
        editor.putBoolean("hideStrongDefContainer", b);
        editor.commit();
    }
}
