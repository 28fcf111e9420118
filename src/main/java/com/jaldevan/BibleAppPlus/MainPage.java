/*
 * Runs the main reading screen: it applies the stored theme, binds the layout's views, hands
 * several of them to static fields on StrongThesaurus, CurrentBible and CurrentSearch, opens the
 * database, and then setUp wires the settings, the chapter pager and the history list. Only one of
 * the chapter, reference picker, settings and search panels is visible at a time, through
 * setVisibleView. Picking a reference from the three-step picker, the history list or a search
 * result follows the same path: the reference is saved in Preference, the pager moves to the
 * chapter id from DbHandler, and with three-tap selection on, a verse is requested from
 * ChapterAdapter first. The history queue and the search filter are static, so they outlive a
 * recreate on theme change.
 */
package com.jaldevan.BibleAppPlus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainPage extends Activity {

    /**
     * Steps of the reference picker; SELECTING_VERSE is reached only when the three-tap setting is
     * on.
     */
    public enum ReferenceSelectionState {SELECTING_BOOK, SELECTING_CHAPTER, SELECTING_VERSE}

    RelativeLayout searchReferenceContainer;
    TextView searchReferenceTextView;

    /**
     * Added to the text size setting for the Strong definition text, in sp; a setting of 4 gives
     * 10.
     */
    private static final int DEFINITION_ADDED_SIZE = 6;
    /**
     * Added to the text size setting for the chapter text and its sample, in sp.
     */
    static final int CHAPTER_ADDED_SIZE = 10;

    /**
     * Static and read by referenceSelectionClicked to decide what a tap means; changeChapter sets
     * it to SELECTING_BOOK each time the picker opens, and each picker step moves it forward.
     */
    public static ReferenceSelectionState referenceSelectionContainerState;

    LinearLayout chapterContainer;
    RelativeLayout editMenu;
    RelativeLayout mainMenu;

    RelativeLayout historyContainer;
    ListView historyListView;
    HistoryAdapter historyListAdapter;
    /**
     * Oldest entry at the head, newest at the tail, capped at 15 by addToNavHistory; being static
     * it survives recreate, which is why the theme selectors drop the newest entry before
     * recreating.
     */
    private static final LinkedList<BibleReference> historyStack = new LinkedList<>();
    TextView displayHistory;

    RelativeLayout referenceSelectionContainer;
    /**
     * newBook and newChapter carry the picker's choices from one tap to the next; newBook holds
     * the name from getBookNameL3, which is later given back to the BibleReference constructor.
     */
    private String newBook;
    private int newChapter;
    RecyclerView referenceSelectionContainerRv;
    ReferenceSelectionAdapter referenceSelectionContainerAdapter;

    MyViewPager chaptersContainerPager;

    // Search
    RelativeLayout searchContainer;

    // Search filter
    private static List<String> listOfBooks = null;
    /**
     * Filter code passed to searches: 0 for all, -2 for the Old Testament, -1 for the New
     * Testament, or a book number of 1 and up from showSearchFilter; filterTxt holds the matching
     * label and both are reset in onCreate.
     */
    private static int filterInt = 0;
    private static String filterTxt = "";
    Button searchFilterButton;
    TextView searchFilterTextView;

    ScrollView preferenceContainer;
    EditText textToSearchEditText;
    SeekBar definitionBoxSizeSeekBar;
    SeekBar textSizeSeekBar;
    TextView textSizeExample;
    Switch switchDisableScreenAlwaysOn;
    Switch switchDisplayByParagraph;
    Switch switchThreeTap;
    Switch switchVerseNumber;
    Switch switchDeityName;
    Switch switchRedLetter;
    Switch switchHighlightClickableWords;
    Switch switchHideStrongDefContainer;

    /**
     * Created in setUp; the settings listeners call resetViews on it, and they can only fire after
     * setUp has run.
     */
    private ChapterAdapter chapterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preference must be initialised before the first-load flag and theme are read below.
        Preference.initPreference(getApplicationContext());

        // If first load of application, start On boarding screen
        if(Preference.getFirstLoad()){
            // On first launch the onboarding screen takes over and this activity finishes at once,
            // so no view binding or database opening happens.
            Intent intent = new Intent(this, OnboardingActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Select theme here before setContentView is called
        switch (Preference.getTheme()) {
            // The theme has to be set before setContentView so the inflated views take its
            // attributes; any stored value other than Light or Yellow falls to the dark theme.
            case "Light" -> {
                setTheme(R.style.AppThemeLight);
                Preference.initTheme(this);
            }
            case "Yellow" -> {
                setTheme(R.style.AppThemeYellow);
                Preference.initTheme(this);
            }
            default -> {
                setTheme(R.style.AppThemeDark);
                Preference.initTheme(this);
            }
        }

        // Normal content view continues
        setContentView(R.layout.main_page_layout);

        // Restores the keep-screen-on flag from the saved setting; the settings switch adds or
        // clears it later.
        if (Preference.getDisplayAlwaysOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Main Menu
        mainMenu = findViewById(R.id.mainMenu);

        // Edit menu
        editMenu = findViewById(R.id.editMenu);

        // Chapter
        chapterContainer = findViewById(R.id.chapterContainer);
        chaptersContainerPager = findViewById(R.id.chaptersContainerPager);

        // Reference selection
        referenceSelectionContainer = findViewById(R.id.referenceSelectionContainer);
        referenceSelectionContainerRv = findViewById(R.id.referenceSelectionContainerRv);

        // History
        historyContainer = findViewById(R.id.historyContainer);
        historyListView = findViewById(R.id.historyListView);
        displayHistory = findViewById(R.id.displayHistory);

        definitionBoxSizeSeekBar = findViewById(R.id.definitionBoxSizeSeekBar);
        textSizeSeekBar = findViewById(R.id.textSizeSeekBar);

        // Configuration fragment
        preferenceContainer = findViewById(R.id.preferenceContainer);
        textSizeExample = findViewById(R.id.textSizeExample);
        switchDisableScreenAlwaysOn = findViewById(R.id.switchDisableScreenAlwaysOn);
        switchDisplayByParagraph = findViewById(R.id.switchDisplayByParagraph);
        switchThreeTap = findViewById(R.id.switchThreeTap);
        switchVerseNumber = findViewById(R.id.switchVerseNumber);
        switchDeityName = findViewById(R.id.switchDeityName);
        switchRedLetter = findViewById(R.id.switchRedLetter);
        switchHighlightClickableWords = findViewById(R.id.switchHighlightClickableWords);
        switchHideStrongDefContainer = findViewById(R.id.switchHideStrongDefContainer);

        // Search
        searchContainer = findViewById(R.id.SearchContainer);
        textToSearchEditText = findViewById(R.id.textToSearch);

        searchReferenceContainer = findViewById(R.id.searchReferenceContainer);
        searchReferenceTextView = findViewById(R.id.searchReferenceTextView);

        // Search filter
        searchFilterButton = findViewById(R.id.searchFilterButton);
        searchFilterTextView = findViewById(R.id.searchFilterTextView);

        // Strong Def
        StrongThesaurus.strongDefinitionTextView = findViewById(R.id.strongDefinitionTextView);
        StrongThesaurus.strongDefinitionContainer = findViewById(R.id.strongDefinitionContainer);
        StrongThesaurus.strongDefinitionScrollView = findViewById(R.id.strongDefinitionScrollView);
        StrongThesaurus.strongDefinitionContainer.setVisibility(View.GONE);

        CurrentBible.chapterTitle = findViewById(R.id.mChapterSelectBtn);
        CurrentSearch.searchResultListView = findViewById(R.id.searchResultListView);
        CurrentSearch.textToSearchErrorTextView = findViewById(R.id.textToSearchErrorTextView);

        // Called only after the two CurrentSearch view fields above have been assigned.
        CurrentSearch.initCurrentSearch(this);

        // Init filter settings
        filterInt = 0;
        // The filter goes back to all books on every creation, even though the static fields would
        // otherwise keep the last choice.
        filterTxt = getResources().getString(R.string.search_filter_all);

        // The keyboard's send key is labelled as search; the listener returns launchSearch's
        // result, so the action counts as handled only when a search was actually started, and any
        // other action returns false.
        textToSearchEditText.setImeActionLabel(getResources().getString(R.string.search), EditorInfo.IME_ACTION_SEND);
        textToSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            Util.logStuff("onEditorAction", "actionId: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard();
                return launchSearch();
            }
            return false;
        });

        // The database is opened before setUp, which queries chapter ids straight away.
        DbHandler.initDb(getApplicationContext());
        setUp();
    }

    /**
     * Applies stored settings to the settings controls and attaches their listeners, builds the
     * chapter pager and the reference grid, moves the pager to the last reference, fills the
     * history list, and finally shows the chapter panel.
     */
    private void setUp() {

        // Make sure screen elements relative to size in pixels still look decent if screen resolution is changed
        float resDensity = getResources().getDisplayMetrics().density;
        // Pixels per dp, rounded to the nearest whole pixel: density 2.0 gives 2, 1.5 gives 2 (1.5
        // + 0.5 = 2.0), and 0.75 gives 1 (1.25 truncated).
        int mBasePixel = (int) (1 * resDensity + 0.5f);

        // Strong number definition container height
        definitionBoxSizeSeekBar.setProgress(Preference.getDefinitionBoxSize());
        // Tracks progress while dragging but saves it and applies it only when the touch ends: the
        // definition box is resized and the chapter views are rebuilt.
        definitionBoxSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = Preference.getDefinitionBoxSize();

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Preference.setDefinitionBoxSize(progress);
                // Height is 125 dp plus 40 dp per setting step; with setting 2 at density 2 that
                // is 250 + 2 × 80 = 410 px.
                StrongThesaurus.strongDefinitionContainer.getLayoutParams().height = (mBasePixel * 125) + (Preference.getDefinitionBoxSize() * (mBasePixel * 40));
                chapterAdapter.resetViews();
            }
        });
        // Same formula at start-up, so the box matches the stored setting before it is first
        // shown.
        StrongThesaurus.strongDefinitionContainer.getLayoutParams().height = (mBasePixel * 125) + (Preference.getDefinitionBoxSize() * (mBasePixel * 40));

        // Text size
        textSizeSeekBar.setProgress(Preference.getTextSize());
        // While dragging, the sample text and the stored setting follow the thumb; on release the
        // definition text size is updated and the chapter views are rebuilt.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = Preference.getTextSize();

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progress = i;
                // The sample is shown at the setting plus 10, as the chapter text; definitions use
                // the setting plus 6. For example, setting 4 gives 14 and 10.
                textSizeExample.setTextSize(progress + CHAPTER_ADDED_SIZE);
                Preference.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Preference.setTextSize(progress);
                textSizeExample.setTextSize(progress + CHAPTER_ADDED_SIZE);
                // Definition text uses the setting plus DEFINITION_ADDED_SIZE.
                StrongThesaurus.strongDefinitionTextView.setTextSize(Preference.getTextSize() + DEFINITION_ADDED_SIZE);
                chapterAdapter.resetViews();
            }
        });
        textSizeExample.setTextSize(Preference.getTextSize() + CHAPTER_ADDED_SIZE);
        StrongThesaurus.strongDefinitionTextView.setTextSize(Preference.getTextSize() + DEFINITION_ADDED_SIZE);

        // Load switch value and add listener
        switchDisableScreenAlwaysOn.setChecked(Preference.getDisplayAlwaysOn());
        switchDisplayByParagraph.setChecked(Preference.getDisplayTextByParagraphs());
        switchThreeTap.setChecked(Preference.getThreeTapRefSelection());
        switchVerseNumber.setChecked(Preference.getDisplayVerseNumber());
        switchDeityName.setChecked(Preference.getDisplayDeityName());
        switchRedLetter.setChecked(Preference.getDisplayRedLetter());
        switchHighlightClickableWords.setChecked(Preference.getHighlightClickableWords());
        switchHideStrongDefContainer.setChecked(Preference.getHideStrongDefContainer());

        // Saves the choice and applies it to the window at once, adding or clearing the
        // keep-screen-on flag.
        switchDisableScreenAlwaysOn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preference.setDisplayAlwaysOn(isChecked);
            if(isChecked){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }else{
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        // Each display switch saves its value and calls resetViews so the chapters shown are
        // rebuilt with the new setting.
        switchDisplayByParagraph.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preference.setDisplayTextByParagraphs(isChecked);
            chapterAdapter.resetViews();
        });
        switchThreeTap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preference.setThreeTapRefSelection(isChecked);
            chapterAdapter.resetViews();
        });
        switchVerseNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Preference.setDisplayVerseNumber(isChecked);
            chapterAdapter.resetViews();
        });
        switchDeityName.setOnCheckedChangeListener((buttonView, isChecked)->{
                Preference.setDisplayDeityName(isChecked);
                chapterAdapter.resetViews();
        });
        switchRedLetter.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Preference.setDisplayRedLetter(isChecked);
                chapterAdapter.resetViews();
        });
        switchHighlightClickableWords.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                Preference.setHighlightClickableWords(isChecked);
                chapterAdapter.resetViews();
        }));
        // Only saved here; setVisibleView reads it the next time the panel changes.
        switchHideStrongDefContainer.setOnCheckedChangeListener((buttonView, isChecked) -> Preference.setHideStrongDefContainer(isChecked));

        // Get last book read
        BibleReference lastReference = Preference.getLastReference();
        // The title bar starts with the chapter of the last reference read.
        CurrentBible.setTextChapterTitle(Preference.getLastReference().chapterToString());

        // Fill chapter container pager with all chapters of the bible
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        chapterAdapter = new ChapterAdapter(mInflater, this);
        chaptersContainerPager.setAdapter(chapterAdapter);

        // Create Reference selection adapter
        RecyclerView.LayoutManager rvGridLayoutManager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        referenceSelectionContainerRv.setLayoutManager(rvGridLayoutManager);
        referenceSelectionContainerRv.setItemAnimator(new DefaultItemAnimator());
        referenceSelectionContainerAdapter = new ReferenceSelectionAdapter(new ArrayList<>());
        referenceSelectionContainerRv.setAdapter(referenceSelectionContainerAdapter);

        // Init pager at last reference chapter
        int start = DbHandler.getChapterId(lastReference);
        if (Preference.getThreeTapRefSelection()) {
            chapterAdapter.requestVerse(start, lastReference.getVerse());
        }
        chaptersContainerPager.setCurrentItem(start);

        // History init
        historyListView.setAdapter(historyListAdapter = new HistoryAdapter((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
        historyListAdapter.newArray(new ArrayList<>(historyStack));
        displayHistory.setText(R.string.show_history);
        addToNavHistory(Preference.getLastReference());

        // Shown last so every other panel is hidden and the keyboard closed on start-up.
        setVisibleView(chapterContainer);
    }

    /**
     * Clears the verse highlights, allows the pager to swipe again, and swaps the edit menu back
     * for the main menu.
     */
    public void exitEditMode(View view) {
        ChapterVersesAdapter.clearHighlightedViews();
        MyViewPager.setCanScroll(true);
        editMenu.setVisibility(View.GONE);
        mainMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The clip label is the chapter title; the text is that title on its own line followed by the
     * selected verses.
     */
    public void copyContent(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(Preference.getLastReference().chapterToString(),
                Preference.getLastReference().chapterToString() + "\n" + ChapterVersesAdapter.getSelectedVersesText());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(),R.string.verses_copied,Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies to the clipboard too, then sends the same text, with the full reference string as the
     * subject, through a chooser.
     */
    public void shareContent(View view) {
        copyContent(view);
        String mShareString = Preference.getLastReference().chapterToString() + "\n" + ChapterVersesAdapter.getSelectedVersesText();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, Preference.getLastReference().toString());
        shareIntent.putExtra(Intent.EXTRA_TEXT, mShareString);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_with)));
    }

    /**
     * Renders the chapter title (60 px) and the selected verses (45 px), both centred and wrapped
     * at 900 px, as black text on a white JPEG, after copying the text to the clipboard.
     */
    public void shareImgContent(View view) {
        copyContent(view);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(45);
        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);

        TextPaint textPaint2 = new TextPaint();
        textPaint2.setTextSize(60);
        textPaint2.setColor(Color.BLACK);
        textPaint2.setStyle(Paint.Style.FILL);

        StaticLayout title = new StaticLayout(Preference.getLastReference().chapterToString(), textPaint2, 900, Layout.Alignment.ALIGN_CENTER, 1, 1, false);
        StaticLayout mTextLayout = new StaticLayout(ChapterVersesAdapter.getSelectedVersesText(), textPaint, 900, Layout.Alignment.ALIGN_CENTER, 1, 1, false);
        // create bitmap and draw text on it
        Bitmap bitmap = Bitmap.createBitmap(mTextLayout.getWidth() + 100, mTextLayout.getHeight() + title.getHeight() + 125, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        mTextLayout.draw(c);
        c.drawBitmap(bitmap, 0, 0, null);
        // The opaque white fill becomes the background; the title and verses drawn after it are
        // what the image shows.
        c.drawColor(Color.WHITE);

        // save and restore keep the 50 px margin and title offset from affecting anything drawn
        // afterwards.
        c.save();
        c.translate(50, 50);
        title.draw(c);
        c.translate(0, title.getHeight() + 25);
        mTextLayout.draw(c);
        c.restore();

        // draw the text on canvas after adjusments
        c.drawBitmap(bitmap, 0, 0, null);

        // Create this path
        File dir = this.getCacheDir();
        // The file lives in the app cache under a fixed name, so each share overwrites the
        // previous image.
        File directory = new File(dir, "/image/");
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                Util.logStuff("ERROR", "Cannot create a directory!");
            }else{
                directory.mkdirs();
            }
        }
        // Store the screenshot to the specified path
        File file = new File(directory, "mypic.jpg");

        // compress the bitmap and save in jpg format
        FileOutputStream stream;
        // JPEG at quality 100; if writing fails, a toast is shown and nothing is shared.
        try {
            stream = new FileOutputStream(String.valueOf(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The image could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }

        file.setWritable(true, false);
        // FileProvider turns the cache file into a content URI that the receiving app can read;
        // the authority string must match the provider the app declares.
        Uri imageUri = FileProvider.getUriForFile(this,"com.jaldevan.BibleAppPlus.provider",file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, Preference.getLastReference().toString());
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_with)));
    }

    /**
     * Chooses the search type from the typed text and returns true only when a search was started.
     * "g25" runs a Strong search for "25" with false, "H7" one for "7" with true, "love" runs a
     * word search, while "lo" or "G" only show the rule message; "G12a" is not all digits after
     * the letter, so at four characters it becomes a word search.
     */
    private boolean launchSearch() {
        boolean textToSearchIsValid = false;
        String textToSearchString = textToSearchEditText.getText().toString();

        if (textToSearchString.length() >= 2) {
            // This section is used to check if search string is a strong concordance reference
            if (((textToSearchString.charAt(0) == 'G') || (textToSearchString.charAt(0) == 'g')) && textToSearchString.substring(1).matches("[0-9]+")) {
                textToSearchIsValid = true;
                hideKeyboard();
                CurrentSearch mCurrentSearch = new CurrentSearch();
                mCurrentSearch.searchStrongNumber(getApplicationContext(), textToSearchString.substring(1), false, filterInt, filterTxt);
            } else if (((textToSearchString.charAt(0) == 'H') || (textToSearchString.charAt(0) == 'h')) && textToSearchString.substring(1).matches("[0-9]+")) {
                textToSearchIsValid = true;
                hideKeyboard();
                CurrentSearch mCurrentSearch = new CurrentSearch();
                mCurrentSearch.searchStrongNumber(getApplicationContext(), textToSearchString.substring(1), true, filterInt, filterTxt);
            } else if (textToSearchString.length() >= 3) {
                textToSearchIsValid = true;
                hideKeyboard();
                CurrentSearch mCurrentSearch = new CurrentSearch();
                mCurrentSearch.searchWord(getApplicationContext(), textToSearchString, filterInt, filterTxt);
            } else {
                CurrentSearch.textToSearchErrorTextView.setText(getText(R.string.search_rule));
            }
        } else {
            CurrentSearch.textToSearchErrorTextView.setText(getText(R.string.search_rule));
        }
        return textToSearchIsValid;
    }

    /**
     * Shows a grid of All, Old Testament, New Testament and then each book; tapping one sets the
     * filter, reruns the search with the current text and closes the dialog.
     */
    public void showSearchFilter(View view) {
        LayoutInflater inflater = LayoutInflater.from(this);
        GridView mFilterGrid = (GridView) inflater.inflate(R.layout.search_filter_gridview, null, false);

        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();

        // If list is null, get list of books, this avoid getting list every time dialog is shown
        if (listOfBooks == null) {
            listOfBooks = new ArrayList<>();
            try {
                listOfBooks.addAll(DbHandler.getBookListString());
            } catch (Exception e) {
                DbHandler.closeDb();
                DbHandler.initDb(getApplicationContext());
                listOfBooks = new ArrayList<>();
                listOfBooks.addAll(DbHandler.getBookListString());
            }
            // Each label is inserted at index 0 in reverse order, so the final list starts All,
            // Old Testament, New Testament.
            listOfBooks.add(0, getResources().getString(R.string.search_filter_nt));
            listOfBooks.add(0, getResources().getString(R.string.search_filter_ot));
            listOfBooks.add(0, getResources().getString(R.string.search_filter_all));
        }
        mFilterGrid.setAdapter(new ArrayAdapterSearchFilter(this, R.layout.search_filter_item, listOfBooks));

        mFilterGrid.setOnItemClickListener((adapterView, view1, i, l) -> {
            searchFilterButton.setText(listOfBooks.get(i));
            if (i == 0) {
                filterInt = 0;
                filterTxt = getResources().getString(R.string.search_filter_all);
                Util.logStuff("showAlertDialog", "showAlertDialog, position clicked: All. filterTxt: " + filterTxt);
            } else if (i == 1) { // OT
                filterInt = -2;
                filterTxt = getResources().getString(R.string.search_filter_ot);
                Util.logStuff("showAlertDialog", "showAlertDialog, position clicked: 0T. filterTxt: " + filterTxt);
            } else if (i == 2) { // NT
                filterInt = -1;
                filterTxt = getResources().getString(R.string.search_filter_nt);
                Util.logStuff("showAlertDialog", "showAlertDialog, position clicked: NT. filterTxt: " + filterTxt);
            } else { // Book
                // Books start at grid position 3, so position 3 gives book number 1 and
                // getBookStr(0); getBookStr takes a zero-based index.
                filterInt = i-2; // Shift by 2
                filterTxt = BibleReference.getBookStr(filterInt-1); // shift by 1 here
                Util.logStuff("showAlertDialog", "showAlertDialog, position clicked: " + filterInt + " -  filterTxt: " + filterTxt);
            }

            // Runs with whatever text is in the search field; if that text is too short, only the
            // rule message appears.
            launchSearch();
            mAlertDialog.dismiss();
        });

        mAlertDialog.setView(mFilterGrid);
        mAlertDialog.setTitle(R.string.search_filter);
        mAlertDialog.show();
    }

    /**
     * Toggles between the chapter panel and the picker; opening the picker always starts again at
     * the book list.
     */
    public void changeChapter(View view) {

        if (chapterContainer.getVisibility() == View.VISIBLE) {
            referenceSelectionContainerAdapter.nextPanel(DbHandler.getBookListString());
            setVisibleView(referenceSelectionContainer);
            referenceSelectionContainerState = ReferenceSelectionState.SELECTING_BOOK;
            CurrentBible.setTextChapterTitleResource(R.string.reference_selection);
        } else {
            setVisibleView(chapterContainer);
        }
    }

    /**
     * Hides the settings, chapter, picker, search and search reference panels, hides the
     * definition box when the setting asks for it, then shows the given view; the history list and
     * menus are not touched.
     */
    private void setVisibleView(View v) {
        // Make sure all menus are hidden before showing a menu
        preferenceContainer.setVisibility(View.GONE);
        chapterContainer.setVisibility(View.GONE);
        referenceSelectionContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        searchReferenceContainer.setVisibility(View.GONE);
        if (Preference.getHideStrongDefContainer()) {
            StrongThesaurus.strongDefinitionContainer.setVisibility(View.GONE);
        }
        v.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    public void configChange(View view) {

        // Toggles the settings panel, with the title bar showing the settings heading while it is
        // open.
        if(preferenceContainer.getVisibility()==View.GONE){
            setVisibleView(preferenceContainer);
            CurrentBible.setTextChapterTitleResource(R.string.config_title);
        }else{
            setVisibleView(chapterContainer);
        }
    }


    /**
     * The tapped view's id carries the value; outside the back button it is reduced modulo 1000,
     * so an id of 1043 gives 43.
     */
    public void referenceSelectionClicked(View view) {
        int reference = view.getId();
        Util.logStuff("referenceSelectionClicked", "reference: " + reference);
        // Id 1000000 is the back button of the selection panel
        if (reference == 1000000 && referenceSelectionContainerState != ReferenceSelectionState.SELECTING_BOOK) {
            referenceSelectionContainerAdapter.nextPanel(DbHandler.getBookListString());
            referenceSelectionContainerState = ReferenceSelectionState.SELECTING_BOOK;
            CurrentBible.setTextChapterTitleResource(R.string.reference_selection);
        } else {
            switch (referenceSelectionContainerState) {
                case SELECTING_BOOK:
                    // The book number becomes a BibleReference, and its name is kept in newBook
                    // for the chapter tap that follows.
                    reference = reference % 1000;
                    BibleReference mBibleReference = new BibleReference(reference);
                    newBook = CurrentBible.getBookNameL3(mBibleReference);
                    CurrentBible.setTextChapterTitle(newBook);
                    referenceSelectionContainerAdapter.nextPanel(DbHandler.getChapterListString(mBibleReference));
                    referenceSelectionContainerState = ReferenceSelectionState.SELECTING_CHAPTER;
                    break;

                case SELECTING_CHAPTER:
                    newChapter = reference % 1000;
                    mBibleReference = new BibleReference(newBook, newChapter);
                    // With three-tap on, the verse list for the chosen chapter comes next;
                    // otherwise the chapter opens directly, is saved as the last reference, and is
                    // added to history.
                    if (Preference.getThreeTapRefSelection()) {
                        referenceSelectionContainerAdapter.nextPanel(DbHandler.getVersesListString(mBibleReference));
                        CurrentBible.setTextChapterTitle(mBibleReference.chapterToString());
                        referenceSelectionContainerState = ReferenceSelectionState.SELECTING_VERSE;
                    } else {
                        // Set last reference and return to chapter
                        Preference.setLastReference(mBibleReference);
                        chaptersContainerPager.setCurrentItem(DbHandler.getChapterId(mBibleReference));
                        addToNavHistory(mBibleReference);
                        setVisibleView(chapterContainer);
                    }
                    break;

                case SELECTING_VERSE:
                    reference = reference % 1000;
                    // The verse reference is built from the chosen book and chapter; its chapter
                    // id moves the pager, and the verse number goes to requestVerse.
                    BibleReference newBibleReference = new BibleReference(new BibleReference(newBook, newChapter), reference);
                    Preference.setLastReference(newBibleReference);
                    Util.logStuff("ref selection", newBibleReference.toString());
                    chapterAdapter.requestVerse(DbHandler.getChapterId(newBibleReference), reference);
                    chaptersContainerPager.setCurrentItem(DbHandler.getChapterId(newBibleReference));
                    addToNavHistory(newBibleReference);
                    setVisibleView(chapterContainer);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The view's tag holds a reference's unique id as an Integer; views without a tag are ignored.
     * It opens the reference like a search result but adds nothing to history, so reopening an
     * entry does not duplicate it, and it shows the reference banner.
     */
    public void historyOpenReference(View view) {
        if (view.getTag() != null) {
            BibleReference mMainWindowBibleReference = BibleReference.getReferenceFromUniqueId((Integer) view.getTag());
            Preference.setLastReference(mMainWindowBibleReference);
            int startId = DbHandler.getChapterId(mMainWindowBibleReference);
            if (Preference.getThreeTapRefSelection()) {
                chapterAdapter.requestVerse(startId, mMainWindowBibleReference.getVerse());
            }
            chaptersContainerPager.setCurrentItem(startId);
            searchReferenceTextView.setText(mMainWindowBibleReference.toString());
            setVisibleView(chapterContainer);
            searchReferenceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as historyOpenReference, except the opened reference is also added to the navigation
     * history.
     */
    public void searchOpenReference(View view) {
        if (view.getTag() != null) {
            BibleReference mMainWindowBibleReference = BibleReference.getReferenceFromUniqueId((Integer) view.getTag());
            Preference.setLastReference(mMainWindowBibleReference);
            addToNavHistory(mMainWindowBibleReference);
            int startId = DbHandler.getChapterId(mMainWindowBibleReference);
            if (Preference.getThreeTapRefSelection()) {
                chapterAdapter.requestVerse(startId, mMainWindowBibleReference.getVerse());
            }
            chaptersContainerPager.setCurrentItem(startId);
            searchReferenceTextView.setText(mMainWindowBibleReference.toString());
            setVisibleView(chapterContainer);
            searchReferenceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides only the reference banner; the chapter stays where it is.
     */
    public void hideSearchDefinition(View view) {
        searchReferenceContainer.setVisibility(View.GONE);
    }

    /**
     * The title bar shows the return-to-reading text while the search panel is open.
     */
    public void searchClicked(View view) {
        CurrentBible.setTextChapterTitleResource(R.string.search_return_to_reading);
        setVisibleView(searchContainer);
    }

    /**
     * Empties the static queue and hands the adapter an empty copy.
     */
    public void clearHistory(View view) {
        historyStack.clear();
        historyListAdapter.newArray(new ArrayList<>(historyStack));
    }

    /**
     * Appends at the tail and drops the head once the queue passes 15, so the 16th addition
     * removes the oldest; repeated references are kept as separate entries.
     */
    private void addToNavHistory(BibleReference mBibleReference) {
        historyStack.offer(mBibleReference);
        if (historyStack.size() > 15) {
            historyStack.poll();
        }
        historyListAdapter.newArray(new ArrayList<>(historyStack));
    }

    /**
     * Toggles the filter button and its label together.
     */
    public void showHideSearchFilter(View view) {
        if (searchFilterButton.getVisibility() == View.GONE) {
            searchFilterButton.setVisibility(View.VISIBLE);
            searchFilterTextView.setVisibility(View.VISIBLE);
        } else {
            searchFilterButton.setVisibility(View.GONE);
            searchFilterTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the history list, and the link text switches between show and hide.
     */
    public void showHideHistory(View view) {
        if (historyContainer.getVisibility() == View.GONE) {
            historyContainer.setVisibility(View.VISIBLE);
            displayHistory.setText(R.string.hide_history);
        } else {
            historyContainer.setVisibility(View.GONE);
            displayHistory.setText(R.string.show_history);
        }
    }

    public void hideStrongDefinition(View view) {
        StrongThesaurus.strongDefinitionContainer.setVisibility(View.GONE);
    }

    /**
     * Drops the newest history entry because the recreated activity's setUp appends the last
     * reference again; recreate reruns onCreate, which picks up the new theme.
     */
    public void selectYellowTheme(View view) {
        Preference.setTheme("Yellow");
        historyStack.pollLast();
        Util.logStuff("selectYellowTheme","          ---------- RECREATING ACTIVITY NOW ----------          ");
        recreate();
    }

    public void selectLightTheme(View view) {
        Preference.setTheme("Light");
        historyStack.pollLast();
        Util.logStuff("selectLightTheme","          ---------- RECREATING ACTIVITY NOW ----------          ");
        recreate();
    }

    public void selectDarkTheme(View view) {
        Preference.setTheme("Dark");
        historyStack.pollLast();
        Util.logStuff("selectDarkTheme","          ---------- RECREATING ACTIVITY NOW ----------          ");
        recreate();
    }

    /**
     * Opens a mail chooser with a fixed recipient, subject and body; when no activity can handle
     * the intent, a toast is shown.
     */
    public void sendEmailFeedback(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Bible App feedback (EN) - Version: 1.0");
        i.putExtra(Intent.EXTRA_TEXT   , getString(R.string.email_body));
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reopens onboarding and finishes this activity.
     */
    public void startTutorial(View view) {
        Intent intent = new Intent(this, OnboardingActivity.class);
        startActivity(intent);
        finish();
    }

    // General tools
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = this.textToSearchEditText;
        if (v == null) {
            v = new View(this);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        DbHandler.closeDb();
        super.onDestroy();
    }
}
