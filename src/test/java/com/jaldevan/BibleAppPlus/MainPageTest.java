/*
 * Drives the main reading screen end to end under Robolectric, through the helpers of
 * AppTestSupport. Each test starts MainPage and acts on its views as a user would, by taps, long
 * presses, keyboard sends and dialog picks. It then checks the texts, colours, preferences,
 * intents and files that follow. Chapter loads and searches finish by posting to the main looper,
 * so a check that follows one waits through waitForChapter, search or waitUntil instead of reading
 * views at once. Expected verse texts and hit counts are those of the Bible data the app reads
 * during tests.
 */
package com.jaldevan.BibleAppPlus;

import static com.jaldevan.BibleAppPlus.AppTestSupport.cell;
import static com.jaldevan.BibleAppPlus.AppTestSupport.listRow;
import static com.jaldevan.BibleAppPlus.AppTestSupport.row;
import static com.jaldevan.BibleAppPlus.AppTestSupport.search;
import static com.jaldevan.BibleAppPlus.AppTestSupport.shown;
import static com.jaldevan.BibleAppPlus.AppTestSupport.startMainPage;
import static com.jaldevan.BibleAppPlus.AppTestSupport.startMainPageController;
import static com.jaldevan.BibleAppPlus.AppTestSupport.tapWord;
import static com.jaldevan.BibleAppPlus.AppTestSupport.text;
import static com.jaldevan.BibleAppPlus.AppTestSupport.waitForChapter;
import static com.jaldevan.BibleAppPlus.AppTestSupport.wordSpan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldevan.BibleAppPlus.OnboardingContent.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * Runs before every test so each one starts from the static state of a new process and no test
     * depends on the order the runner picks.
     */
    @Before
    public void newProcess() {
        AppTestSupport.newProcess();
    }

    /**
     * With fresh preferences the pager opens at page 0, Genesis 1. Row 0 of a chapter list is the
     * title and row n is verse n.
     */
    @Test
    public void readingOpensTheLastChapterAndPagingSavesIt() throws Exception {
        MainPage page = startMainPage();
        RecyclerView chapter = waitForChapter(page, 0);
        assertEquals("Genesis 1", text(page, R.id.mChapterSelectBtn));
        assertTrue(row(chapter, 0).getText().toString().startsWith("Genesis"));
        assertTrue(row(chapter, 1).getText().toString().startsWith("v1. In the beginning God created"));
        // updateDrawState writes the span's colour into the paint, which lets the test read the
        // colour a clickable word would be drawn in without drawing it.
        TextPaint paint = new TextPaint();
        wordSpan(row(chapter, 1), "God").updateDrawState(paint);
        assertEquals(Color.parseColor("#1565C0"), paint.getColor());

        // Page 1 is waited for before the pager moves to it. The title button should then show the
        // long book name, while the saved last reference keeps the short one (Gen).
        waitForChapter(page, 1);
        ViewPager pager = page.findViewById(R.id.chaptersContainerPager);
        pager.setCurrentItem(1);
        assertEquals("Genesis 2", text(page, R.id.mChapterSelectBtn));
        assertEquals("Gen 2", Preference.getLastReference().chapterToString());

        // Building a second activity without a reset stands for reopening the app. It must restore
        // page 1 from the reference saved by the page change above.
        MainPage restarted = Robolectric.buildActivity(MainPage.class).setup().get();
        assertEquals(1, ((ViewPager) restarted.findViewById(R.id.chaptersContainerPager)).getCurrentItem());
        assertTrue(row(waitForChapter(restarted, 1), 1).getText().toString().startsWith("v1. Thus the heavens"));

        // BibleChapter is Serializable. Writing the chapter cached at index 1 through object
        // streams and reading it back must keep its spanned verse text.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        new ObjectOutputStream(saved).writeObject(CurrentBible.bibleBook[1]);
        BibleChapter read = (BibleChapter) new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray())).readObject();
        assertEquals("v1. Thus the heavens", read.getSpannedVerse(1).toString().substring(0, 20));

        // Swipes faster than the loads: each page on screen still gets its chapter.
        CountDownLatch swiping = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time. This task blocks on the latch, so anything
        // queued behind it on that executor waits until countDown.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                swiping.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        ViewPager restartedPager = restarted.findViewById(R.id.chaptersContainerPager);
        // Pages 2 to 6 are requested in a row and the pager ends on 4. The pages kept beside it (3
        // and 5) and page 4 itself must each end up with their own chapter once the held loads
        // run.
        for (int item = 2; item <= 6; item++) {
            restartedPager.setCurrentItem(item);
        }
        restartedPager.setCurrentItem(4);
        // Releasing the latch lets the queued work run. The chapter at page 3 is expected to begin
        // "In the beginning was".
        swiping.countDown();
        assertTrue(row(waitForChapter(restarted, 3), 1).getText().toString().startsWith("v1. In the beginning was"));
        waitForChapter(restarted, 4);
        waitForChapter(restarted, 5);
    }

    /**
     * The select button opens a panel that steps through books, chapters, then verses. The button
     * text shows the step or the reference built so far.
     */
    @Test
    public void referenceSelectionOpensTheChosenVerse() {
        MainPage page = startMainPage();
        waitForChapter(page, 0);
        page.findViewById(R.id.mChapterSelectBtn).performClick();
        assertTrue(shown(page, R.id.referenceSelectionContainer));
        assertEquals("Select a book", text(page, R.id.mChapterSelectBtn));
        assertEquals("Gen", cell(page, 0).getText().toString());
        // Cell 0 (Gen) and cell 42 are expected in different text colours.
        assertEquals(Color.parseColor("#2E7D32"), cell(page, 0).getCurrentTextColor());
        assertEquals(Color.parseColor("#6A1B9A"), cell(page, 42).getCurrentTextColor());

        // Choosing cell 42, the book called Joh, swaps the panel to its chapters. Cell 0 of that
        // panel leads back, so 4 cells mean 3 chapters, and clicking cell 0 brings back all 66
        // books.
        cell(page, 42).performClick();
        assertEquals("Joh", text(page, R.id.mChapterSelectBtn));
        RecyclerView panel = page.findViewById(R.id.referenceSelectionContainerRv);
        assertEquals(4, panel.getAdapter().getItemCount());
        cell(page, 0).performClick();
        assertEquals(66, panel.getAdapter().getItemCount());

        cell(page, 42).performClick();
        cell(page, 3).performClick();
        assertEquals("Joh 3", text(page, R.id.mChapterSelectBtn));
        // The verse panel has the same layout: 9 cells are the way back plus 8 verses, so cell 3
        // picks verse 3.
        assertEquals(9, panel.getAdapter().getItemCount());
        cell(page, 3).performClick();

        // Choosing the verse closes the panel, moves the pager to page 5 (Joh 3) and appends Joh
        // 3:3 as the newest history entry.
        assertTrue(shown(page, R.id.chapterContainer));
        assertEquals(5, ((ViewPager) page.findViewById(R.id.chaptersContainerPager)).getCurrentItem());
        ListView history = page.findViewById(R.id.historyListView);
        assertEquals("Joh 3:3", history.getAdapter().getItem(history.getAdapter().getCount() - 1).toString());
        RecyclerView chapter = waitForChapter(page, 5);
        TextPaint paint = new TextPaint();
        wordSpan(row(chapter, 3), "born").updateDrawState(paint);
        assertEquals(Color.parseColor("#C62828"), paint.getColor());
    }

    /**
     * Three-tap selection starts on, so one click on the switch turns it off. Then cell 2 of Gen's
     * chapter panel ends the choice at once and opens Gen 2 at verse 1, which is saved as the last
     * reference.
     */
    @Test
    public void withThreeTapOffAChapterTapOpensTheChapter() {
        MainPage page = startMainPage();
        page.findViewById(R.id.switchThreeTap).performClick();
        assertFalse(Preference.getThreeTapRefSelection());
        page.findViewById(R.id.mChapterSelectBtn).performClick();
        cell(page, 0).performClick();
        cell(page, 2).performClick();
        assertTrue(shown(page, R.id.chapterContainer));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.chaptersContainerPager)).getCurrentItem());
        assertEquals("Gen 2:1", Preference.getLastReference().toString());
    }

    /**
     * The expected texts give the shape of the box: a word with one entry shows "word: entry:
     * meaning". A word tied to a note shows "(note)", and a word with two entries lists both,
     * split by a dashed line.
     */
    @Test
    public void tappingAWordShowsItsDefinitionOrNote() {
        MainPage page = startMainPage();
        RecyclerView genesis1 = waitForChapter(page, 0);
        assertFalse(shown(page, R.id.strongDefinitionContainer));
        tapWord(row(genesis1, 1), "God");
        assertTrue(shown(page, R.id.strongDefinitionContainer));
        assertEquals("God: elohim: God; the true God, also gods, judges.", text(page, R.id.strongDefinitionTextView));
        tapWord(row(genesis1, 5), "were");
        assertEquals("were (note): Heb. And the evening was, and the morning was.", text(page, R.id.strongDefinitionTextView));
        tapWord(row(waitForChapter(page, 1), 3), "created");
        assertEquals("created: bara: to create, shape, form.\n---------------\n'asah: to do, make.",
                text(page, R.id.strongDefinitionTextView));

        // Tapping the definition container itself hides it again.
        page.findViewById(R.id.strongDefinitionContainer).performClick();
        assertFalse(shown(page, R.id.strongDefinitionContainer));
    }

    /**
     * A word search keeps verses holding every word of the query. "light darkness" gives 3 hits in
     * all books, with Gen 1:4 first and Joh 1:5 third.
     */
    @Test
    public void wordSearchListsVersesHoldingEveryWord() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        assertTrue(shown(page, R.id.SearchContainer));
        assertEquals("Back to reading", text(page, R.id.mChapterSelectBtn));

        assertEquals("3 found for \"light darkness\" in All books", search(page, "light darkness").getText().toString());
        assertEquals("Gen 1:4 : And God saw the light, that it was good: and God divided the light from the darkness.",
                listRow(page, R.id.searchResultListView, 0).getText().toString());
        assertEquals("Joh 1:5", listRow(page, R.id.searchResultListView, 2).getText().toString().substring(0, 7));

        // A query as short as "li" is refused: the answer line shows the search rule string
        // instead of a count.
        assertEquals(page.getString(R.string.search_rule), search(page, "li").getText().toString());

        // The toggle hides the filter button and its label together, and a second tap shows both
        // again.
        page.findViewById(R.id.searchFilterToggle).performClick();
        assertFalse(shown(page, R.id.searchFilterButton) || shown(page, R.id.searchFilterTextView));
        page.findViewById(R.id.searchFilterToggle).performClick();
        assertTrue(shown(page, R.id.searchFilterButton) && shown(page, R.id.searchFilterTextView));
    }

    /**
     * A letter followed by a number is searched as a Strong's number. Each result names the
     * matched word in brackets, and the definition box shows the entry.
     */
    @Test
    public void strongNumberSearchListsItsVersesAndDefinition() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        assertEquals("8 found for \"G1080\" in All books", search(page, "G1080").getText().toString());
        assertTrue(listRow(page, R.id.searchResultListView, 0).getText().toString()
                .startsWith("Joh 3:3 (born) : Jesus answered and said unto him"));
        assertEquals("G1080: gennao: to beget, be born.", text(page, R.id.strongDefinitionTextView));

        // Lower-case "h430" is accepted and counted like H430.
        assertEquals("9 found for \"H430\" in All books", search(page, "h430").getText().toString());

        // An unknown number lists no rows and the definition box reports it as invalid.
        assertEquals("Nothing found for \"G99999\" in All books", search(page, "G99999").getText().toString());
        assertEquals("G99999: Invalid Strong's number", text(page, R.id.strongDefinitionTextView));
        assertEquals(0, ((ListView) page.findViewById(R.id.searchResultListView)).getAdapter().getCount());
    }

    /**
     * Opening result row 1 of "born again" shows Joh 3:7. The pager moves to page 5, a banner
     * names the verse, and the verse is added to history.
     */
    @Test
    public void openingASearchResultShowsThatVerseAndKeepsItInHistory() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        search(page, "born again");
        listRow(page, R.id.searchResultListView, 1).performClick();

        assertTrue(shown(page, R.id.chapterContainer));
        assertEquals(5, ((ViewPager) page.findViewById(R.id.chaptersContainerPager)).getCurrentItem());
        assertTrue(shown(page, R.id.searchReferenceContainer));
        assertEquals("Joh 3:7", text(page, R.id.searchReferenceTextView));
        // Once the chapter has loaded, the pager saves its verse 1; the chapter stays.
        assertEquals("Joh 3", Preference.getLastReference().chapterToString());
        ListView history = page.findViewById(R.id.historyListView);
        assertEquals("Joh 3:7", history.getAdapter().getItem(history.getAdapter().getCount() - 1).toString());

        // Tapping the banner dismisses it.
        page.findViewById(R.id.searchReferenceContainer).performClick();
        assertFalse(shown(page, R.id.searchReferenceContainer));
    }

    /**
     * History holds Gen 1:1 before Joh 3:1, which comes from the opened search result.
     */
    @Test
    public void historyShowsOpensAndClears() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        search(page, "Nicodemus");
        listRow(page, R.id.searchResultListView, 0).performClick();

        page.findViewById(R.id.mChapterSelectBtn).performClick();
        page.findViewById(R.id.displayHistory).performClick();
        assertTrue(shown(page, R.id.historyContainer));
        assertEquals("Hide history", text(page, R.id.displayHistory));
        assertEquals("Gen 1:1", listRow(page, R.id.historyListView, 0).getText().toString());
        assertEquals("Joh 3:1", listRow(page, R.id.historyListView, 1).getText().toString());

        // Opening a history entry moves to its chapter and shows the banner, but adds no entry:
        // the count stays 2.
        listRow(page, R.id.historyListView, 0).performClick();
        assertTrue(shown(page, R.id.chapterContainer));
        assertEquals(0, ((ViewPager) page.findViewById(R.id.chaptersContainerPager)).getCurrentItem());
        assertEquals("Gen 1:1", text(page, R.id.searchReferenceTextView));
        ListView history = page.findViewById(R.id.historyListView);
        assertEquals(2, history.getAdapter().getCount());

        // Clear empties the list. Toggling the display then hides the container and puts the label
        // back to "Show history".
        page.findViewById(R.id.clearHistory).performClick();
        assertEquals(0, history.getAdapter().getCount());
        page.findViewById(R.id.displayHistory).performClick();
        assertFalse(shown(page, R.id.historyContainer));
        assertEquals("Show history", text(page, R.id.displayHistory));
    }

    /**
     * searchOpenReference reads the unique reference id from the view's tag, so a plain View
     * carrying a tag is enough to open a reference.
     */
    @Test
    public void historyKeepsTheNewestFifteen() {
        MainPage page = startMainPage();
        for (int verse = 1; verse <= 16; verse++) {
            View row = new View(page);
            // For example, verse 16 gives 43 * 1000000 + 3 * 1000 + 16 = 43003016.
            row.setTag(new BibleReference(43, 3, verse).uniqueReferenceId());
            page.searchOpenReference(row);
        }
        ListView history = page.findViewById(R.id.historyListView);
        // After 16 opens only 15 entries remain. Whatever came before, plus Joh 3:1, falls off the
        // oldest end, leaving Joh 3:2 at index 0 through Joh 3:16 at index 14.
        assertEquals(15, history.getAdapter().getCount());
        assertEquals("Joh 3:2", history.getAdapter().getItem(0).toString());
        assertEquals("Joh 3:16", history.getAdapter().getItem(14).toString());
    }

    /**
     * A long press selects a verse and starts edit mode. The edit menu replaces the main menu,
     * pager swiping turns off, and word taps no longer open definitions.
     */
    @Test
    public void selectedVersesAreCopiedAndShared() throws Exception {
        MainPage page = startMainPage();
        RecyclerView chapter = waitForChapter(page, 0);
        row(chapter, 3).performLongClick();
        row(chapter, 1).performLongClick();
        assertTrue(shown(page, R.id.editMenu));
        assertFalse(shown(page, R.id.mainMenu));
        assertFalse(MyViewPager.getCanScroll());
        tapWord(row(chapter, 1), "God");
        assertFalse(shown(page, R.id.strongDefinitionContainer));

        // Verses were selected as 3 then 1 but are copied in verse order, under a line naming the
        // chapter.
        page.findViewById(R.id.copyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String[] lines = copied.split("\n");
        assertEquals("Gen 1", lines[0]);
        assertTrue(lines[1].startsWith("v1. In the beginning"));
        assertTrue(lines[2].startsWith("v3. And God said"));

        // Share starts a chooser around a text/plain send intent that carries the same text as the
        // clipboard.
        page.findViewById(R.id.shareBtn).performClick();
        Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertEquals(copied, shared.getStringExtra(Intent.EXTRA_TEXT));

        // Image share writes image/mypic.jpg in the cache dir and shares it through the
        // shared_images path of the app's content provider. The file's first two bytes are checked
        // against the start marker of the JPEG format.
        page.findViewById(R.id.shareImgBtn).performClick();
        shared = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.jaldevan.BibleAppPlus.provider/shared_images/mypic.jpg", image.toString());
        byte[] start = new byte[2];
        try (InputStream in = new FileInputStream(new File(page.getCacheDir(), "image/mypic.jpg"))) {
            assertEquals(2, in.read(start));
        }
        assertEquals((byte) 0xFF, start[0]);
        assertEquals((byte) 0xD8, start[1]);

        // A second long press on verse 3 unselects it. Exiting edit mode clears the remaining
        // selection and turns swiping back on.
        row(chapter, 3).performLongClick();
        assertEquals(null, row(chapter, 3).getBackground());
        page.findViewById(R.id.exitEdit).performClick();
        assertTrue(MyViewPager.getCanScroll());
        assertTrue(shown(page, R.id.mainMenu));
        assertFalse(shown(page, R.id.editMenu));
        assertEquals(null, row(chapter, 1).getBackground());
    }

    @Test
    public void settingsAreSavedAndApplied() {
        MainPage page = startMainPage();
        RecyclerView chapter = waitForChapter(page, 0);
        page.findViewById(R.id.mConfigBtn).performClick();
        assertTrue(shown(page, R.id.preferenceContainer));
        assertEquals("Settings", text(page, R.id.mChapterSelectBtn));

        ((SeekBar) page.findViewById(R.id.textSizeSeekBar)).setProgress(4);
        // The text size preference follows the seek bar progress. sampleSize is the example text's
        // size at progress 4, later compared with the chapter rows.
        assertEquals(4, Preference.getTextSize());
        float sampleSize = ((TextView) page.findViewById(R.id.textSizeExample)).getTextSize();
        SeekBar boxSize = page.findViewById(R.id.definitionBoxSizeSeekBar);
        // The box size is saved and applied when tracking stops, so the listener's
        // onStopTrackingTouch is called by hand. The expected height is 125 + 3 * 40 = 245.
        boxSize.setProgress(3);
        shadowOf(boxSize).getOnSeekBarChangeListener().onStopTrackingTouch(boxSize);
        assertEquals(3, Preference.getDefinitionBoxSize());
        assertEquals(125 + 3 * 40, page.findViewById(R.id.strongDefinitionContainer).getLayoutParams().height);

        // Each switch is clicked once, flipping it from its default. The asserts below give the
        // flipped values.
        int[] switches = {R.id.switchDisableScreenAlwaysOn, R.id.switchDisplayByParagraph, R.id.switchThreeTap,
                R.id.switchVerseNumber, R.id.switchDeityName, R.id.switchRedLetter,
                R.id.switchHighlightClickableWords, R.id.switchHideStrongDefContainer};
        for (int id : switches) {
            page.findViewById(id).performClick();
        }
        assertFalse(Preference.getDisplayAlwaysOn());
        // Turning always-on off must clear FLAG_KEEP_SCREEN_ON from the window flags.
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(Preference.getDisplayTextByParagraphs());
        assertFalse(Preference.getThreeTapRefSelection());
        assertFalse(Preference.getDisplayVerseNumber());
        assertFalse(Preference.getDisplayDeityName());
        assertFalse(Preference.getDisplayRedLetter());
        assertTrue(Preference.getHighlightClickableWords());
        assertFalse(Preference.getHideStrongDefContainer());

        // Closing settings redraws the chapter. Shown by paragraph and without verse numbers, row
        // 1 begins with bare text and runs on past the end of verse 1.
        page.findViewById(R.id.mConfigBtn).performClick();
        chapter = waitForChapter(page, 0);
        assertTrue(row(chapter, 1).getText().toString().startsWith("In the beginning God created the heaven and the earth. And the earth"));
        TextPaint paint = new TextPaint();
        // With highlighting of clickable words on, a word span keeps the plain verse colour and
        // gets the background Preference.bgColorHasRef.
        wordSpan(row(chapter, 1), "God").updateDrawState(paint);
        assertEquals(Preference.verseTextColor, paint.getColor());
        assertEquals(Preference.bgColorHasRef, paint.bgColor);
        assertEquals(sampleSize, row(chapter, 0).getTextSize(), 0.01f);
        assertEquals(sampleSize, row(chapter, 1).getTextSize(), 0.01f);

        ((ViewPager) page.findViewById(R.id.chaptersContainerPager)).setCurrentItem(5);
        Spanned john3v3 = (Spanned) row(waitForChapter(page, 5), 3).getText();
        int except = john3v3.toString().indexOf("Except");
        ForegroundColorSpan[] colours = john3v3.getSpans(except, except + 1, ForegroundColorSpan.class);
        assertTrue(colours.length > 0);
        for (ForegroundColorSpan span : colours) {
            assertEquals(Preference.verseTextColor, span.getForegroundColor());
        }
    }

    /**
     * A theme button saves the theme and recreates the activity. After the looper runs,
     * controller.get() is a new instance and the verse colour follows the theme.
     */
    @Test
    public void themesAreSavedAndRecreateTheScreen() {
        ActivityController<MainPage> controller = startMainPageController();
        controller.get().findViewById(R.id.mShearchBtn).performClick();
        search(controller.get(), "light");
        assertEquals("2 found for \"light\" in New Testament", filter(controller.get(), 2));
        String[] themes = {"Dark", "Yellow", "Light"};
        int[] buttons = {R.id.selectDarkThemeButton, R.id.selectYellowThemeButton, R.id.selectLightThemeButton};
        String[] verseColours = {"#EEEEEE", "#3E2723", "#212121"};
        for (int i = 0; i < themes.length; i++) {
            MainPage before = controller.get();
            before.findViewById(buttons[i]).performClick();
            AppTestSupport.idle();
            assertEquals(themes[i], Preference.getTheme());
            assertTrue(controller.get() != before);
            assertEquals(Color.parseColor(verseColours[i]), Preference.verseTextColor);
        }
        // The filter chosen before the themes changed (New Testament, 2 hits) does not carry over.
        // The same search after the recreations reports All books with 6 hits.
        controller.get().findViewById(R.id.mShearchBtn).performClick();
        assertEquals("6 found for \"light\" in All books", search(controller.get(), "light").getText().toString());
    }

    /**
     * The feedback text starts a chooser around a message/rfc822 mail intent with the app's email
     * body. The tutorial button starts OnboardingActivity and finishes MainPage.
     */
    @Test
    public void feedbackMailAndTutorialStart() {
        MainPage page = startMainPage();
        page.findViewById(R.id.aboutAppTxt).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(page.getString(R.string.email_body), mail.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.restart_tutorial_button).performClick();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /**
     * A lone "G" fails the search rule. "G1" is read as a Strong's number that has no entry.
     * "G12a" finds nothing, and the definition box, closed by the click before, stays hidden.
     */
    @Test
    public void searchTextRules() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        assertEquals(page.getString(R.string.search_rule), search(page, "G").getText().toString());
        assertEquals("Nothing found for \"G1\" in All books", search(page, "G1").getText().toString());
        assertEquals("G1: Invalid Strong's number", text(page, R.id.strongDefinitionTextView));
        page.findViewById(R.id.strongDefinitionContainer).performClick();
        assertEquals("Nothing found for \"G12a\" in All books", search(page, "G12a").getText().toString());
        assertFalse(shown(page, R.id.strongDefinitionContainer));
    }

    /**
     * Filter grid positions are 0 all books, 1 Old Testament, 2 New Testament, then the books. A
     * book at 0-based list position n sits at n + 3, e.g. Gen 0 → 3 and Joh 42 → 45.
     */
    @Test
    public void searchFiltersLimitTheBooks() {
        MainPage page = startMainPage();
        page.findViewById(R.id.mShearchBtn).performClick();
        search(page, "light darkness");
        // The testament counts add up to the all-books count: 2 + 1 = 3.
        assertEquals("2 found for \"light darkness\" in Old Testament", filter(page, 1));
        assertEquals("1 found for \"light darkness\" in New Testament", filter(page, 2));
        assertEquals("1 found for \"light darkness\" in Joh", filter(page, 45));
        assertEquals("Joh", text(page, R.id.searchFilterButton));
        assertEquals("Joh 1:5", listRow(page, R.id.searchResultListView, 0).getText().toString().substring(0, 7));
        assertEquals("2 found for \"light darkness\" in Gen", filter(page, 3));
        assertEquals("3 found for \"light darkness\" in All books", filter(page, 0));

        search(page, "G1080");
        assertEquals("Nothing found for \"G1080\" in Old Testament", filter(page, 1));
        // All 8 G1080 hits are in the New Testament, and all of them are in Joh.
        assertEquals("8 found for \"G1080\" in New Testament", filter(page, 2));
        assertEquals("8 found for \"G1080\" in Joh", filter(page, 45));
    }

    /** Chooses the filter grid's cell at {@code position}, which searches again; the answer line. */
    private static String filter(MainPage page, int position) {
        // Clearing the answer first lets waitUntil tell the new answer from the one already shown.
        TextView answer = page.findViewById(R.id.textToSearchErrorTextView);
        answer.setText("");
        page.findViewById(R.id.searchFilterButton).performClick();
        // The filter dialog's content is a GridView. performItemClick with a freshly built cell
        // view fires the grid's item listener as a tap would, which searches again.
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        AppTestSupport.waitUntil(() -> answer.getText().length() > 0);
        return answer.getText().toString();
    }
}
