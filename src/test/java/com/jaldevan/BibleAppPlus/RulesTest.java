/*
 * Checks the app's core rules against a prepared database and the stored preferences. Every
 * generated view binding must inflate with all of its public view fields filled. BibleReference
 * must convert between zero-based book positions, one-based book indexes, short names, strings and
 * unique ids. DbHandler's chapter and verse lookups must give fixed results and must still work
 * when book row ids differ from book numbers, and preferences must read back after
 * AppTestSupport.newProcess.
 */
package com.jaldevan.BibleAppPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.databinding.ActivityOnboardingBinding;
import com.jaldevan.BibleAppPlus.databinding.FragmentChapterPageBinding;
import com.jaldevan.BibleAppPlus.databinding.FragmentChapterVersesBinding;
import com.jaldevan.BibleAppPlus.databinding.FragmentListviewSearchResultBinding;
import com.jaldevan.BibleAppPlus.databinding.FragmentReferenceSelectionBinding;
import com.jaldevan.BibleAppPlus.databinding.FrangmentHistoryItemBinding;
import com.jaldevan.BibleAppPlus.databinding.MainPageLayoutBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen1StartBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen2SeeDefinitionBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen3NavigateBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen4OptionsBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen5SearchBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreen6ShareBinding;
import com.jaldevan.BibleAppPlus.databinding.OnboardingScreenLastBinding;
import com.jaldevan.BibleAppPlus.databinding.SearchFilterGridviewBinding;
import com.jaldevan.BibleAppPlus.databinding.SearchFilterItemBinding;
import com.jaldevan.BibleAppPlus.databinding.SectionPreferenceBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Runs before each test: newProcess comes first, then initDb opens the database on the
     * application, so each test's DbHandler calls have a database to query.
     */
    @Before
    public void openDatabase() {
        AppTestSupport.newProcess();
        DbHandler.initDb(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        // Inflating through a context that carries AppThemeLight lets the layouts' theme attribute
        // references resolve.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight);
        LayoutInflater inflater = LayoutInflater.from(themed);
        Class<?>[] bindings = {ActivityOnboardingBinding.class, FragmentChapterPageBinding.class,
                FragmentChapterVersesBinding.class, FragmentListviewSearchResultBinding.class,
                FragmentReferenceSelectionBinding.class, FrangmentHistoryItemBinding.class, MainPageLayoutBinding.class,
                OnboardingScreen1StartBinding.class, OnboardingScreen2SeeDefinitionBinding.class,
                OnboardingScreen3NavigateBinding.class, OnboardingScreen4OptionsBinding.class,
                OnboardingScreen5SearchBinding.class, OnboardingScreen6ShareBinding.class,
                OnboardingScreenLastBinding.class, SearchFilterGridviewBinding.class, SearchFilterItemBinding.class,
                SectionPreferenceBinding.class};
        for (Class<?> type : bindings) {
            // inflate is the generated static factory, so invoke takes null as its receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertTrue(type.getSimpleName(), binding.getRoot() instanceof View);
            // getFields returns only the public fields, which are the binding's views. isInstance
            // is false for null, so each assertion proves the view was found and has the declared
            // type; the message names the failing binding and field.
            for (Field view : type.getFields()) {
                assertTrue(type.getSimpleName() + "." + view.getName(), view.getType().isInstance(view.get(binding)));
            }
        }
    }

    /**
     * Worked numbers: position 0 is book index 1, "Gen", and position 42 is index 43, "Joh", so
     * positions count from zero and indexes from one. The two-argument constructors take a name
     * and chapter, or a chapter reference plus a verse.
     */
    @Test
    public void bibleReferenceMapsBookPositionsNamesAndIndexes() {
        BibleReference first = new BibleReference(0);
        assertEquals(1, first.getBookIndex());
        assertEquals("Gen", CurrentBible.getBookNameL3(first));
        BibleReference john = new BibleReference(42);
        assertEquals(43, john.getBookIndex());
        assertEquals("Joh", john.getBook());
        assertEquals("Joh", BibleReference.getBookStr(42));

        BibleReference genesis2 = new BibleReference("Gen", 2);
        assertEquals(1, genesis2.getBookIndex());
        assertEquals("Gen 2", genesis2.chapterToString());
        assertEquals("Gen 2:5", new BibleReference(genesis2, 5).toString());
        assertEquals("Joh 3:16", new BibleReference(43, 3, 16).toString());

        // Round-trips the largest values used here, book 66, chapter 150, verse 176, through
        // uniqueReferenceId, so the id must keep every part distinct at these sizes.
        BibleReference last = BibleReference.getReferenceFromUniqueId(new BibleReference(66, 150, 176).uniqueReferenceId());
        assertEquals(66, last.getBookIndex());
        assertEquals("Rev 150:176", last.toString());
    }

    @Test
    public void dbHandlerFindsChaptersAndCountsTheirRows() {
        // Chapter ids in the test database: Gen 1 is 0 and Joh 3 is 5, while an absent chapter
        // such as Exo 1 gives -1.
        assertEquals(0, DbHandler.getChapterId(new BibleReference("Gen", 1)));
        assertEquals(5, DbHandler.getChapterId(new BibleReference("Joh", 3)));
        assertEquals(-1, DbHandler.getChapterId(new BibleReference("Exo", 1)));
        // Each list starts with "<<" before the numbers: position 42, John, has three chapters and
        // position 18 has one; Joh 3 yields nine entries, which is "<<" plus eight verses.
        assertEquals(Arrays.asList("<<", "1", "2", "3"), DbHandler.getChapterListString(new BibleReference(42)));
        assertEquals(Arrays.asList("<<", "1"), DbHandler.getChapterListString(new BibleReference(18)));
        assertEquals(9, DbHandler.getVersesListString(new BibleReference("Joh", 3)).size());
        assertEquals(Arrays.asList("<<", "1", "2", "3"), DbHandler.getVersesListString(new BibleReference("Gen", 2)));

        // Book rows numbered apart from the book numbers, as the chapters join allows.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("bible_en.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Both tables are shifted by the same 100, so every chapter still points at its own book
        // while no book _id equals its book number.
        file.execSQL("UPDATE books SET _id = _id + 100");
        file.execSQL("UPDATE chapters SET book_id = book_id + 100");
        file.close();
        // Results identical to those before the shift prove the lookups do not take a book's row
        // _id to be its number.
        assertEquals(5, DbHandler.getChapterId(new BibleReference("Joh", 3)));
        assertEquals(9, DbHandler.getVersesListString(new BibleReference("Joh", 3)).size());
    }

    @Test
    public void preferencesSurviveARestart() {
        // Sets text size, theme, last reference and three display flags, each read back below
        // after newProcess.
        Preference.setTextSize(7);
        Preference.setTheme("Dark");
        Preference.setLastReference(new BibleReference(43, 3, 5));
        Preference.setHideStrongDefContainer(false);
        Preference.setDisplayVerseNumber(false);
        Preference.setDisplayTextByParagraphs(true);

        AppTestSupport.newProcess();
        assertEquals(7, Preference.getTextSize());
        assertEquals("Dark", Preference.getTheme());
        // Checks both the book index and the full string, so the book, chapter and verse of the
        // stored reference all come back.
        assertEquals(43, Preference.getLastReference().getBookIndex());
        assertEquals("Joh 3:5", Preference.getLastReference().toString());
        assertFalse(Preference.getHideStrongDefContainer());
        assertFalse(Preference.getDisplayVerseNumber());
        assertTrue(Preference.getDisplayTextByParagraphs());
    }
}
