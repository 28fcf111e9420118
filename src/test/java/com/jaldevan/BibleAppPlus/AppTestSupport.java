package com.jaldevan.BibleAppPlus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Starts the app, waits for its background loads and finds the views that a user acts on. */
final class AppTestSupport {
    private AppTestSupport() { }

    /**
     * Robolectric keeps static fields from one test to the next: let the chapter loads of an
     * earlier test end and forget what the app keeps in them, as a new process would, so that no
     * test depends on another.
     */
    static void newProcess() {
        try {
            Field loading = ChapterAdapter.class.getDeclaredField("loadingQueue");
            loading.setAccessible(true);
            waitUntil(() -> {
                try {
                    return ((AtomicInteger) loading.get(null)).get() == 0;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            Arrays.fill(CurrentBible.bibleBook, null);
            setStatic(Preference.class, "editor", null);
            setStatic(MainPage.class, "filterInt", 0);
            setStatic(ChapterVersesAdapter.class, "chapterIdForCopy", -1);
            Field history = MainPage.class.getDeclaredField("historyStack");
            history.setAccessible(true);
            ((LinkedList<?>) history.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ChapterVersesAdapter.clearHighlightedViews();
        MyViewPager.setCanScroll(true);
        Preference.initPreference(RuntimeEnvironment.getApplication());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** MainPage as started after the onboarding has been seen once. */
    static MainPage startMainPage() {
        return startMainPageController().get();
    }

    static ActivityController<MainPage> startMainPageController() {
        Preference.setFirstLoad(false);
        return Robolectric.buildActivity(MainPage.class).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper, while background tasks post to it, until done or 10 s. */
    static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The chapter list of pager page {@code position}, once its verses are shown. */
    static RecyclerView waitForChapter(MainPage page, int position) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            View chapterPage = page.findViewById(R.id.chaptersContainerPager).findViewWithTag(position);
            list[0] = chapterPage == null ? null : chapterPage.findViewById(R.id.chapterContentRecyclerView);
            return list[0] != null && list[0].getVisibility() == View.VISIBLE && list[0].getChildCount() > 1;
        });
        return list[0];
    }

    /** The text view of row {@code row} (0 the title, n verse n) of a shown chapter. */
    static TextView row(RecyclerView chapter, int row) {
        return chapter.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chapterContentRecyclerViewTextView);
    }

    /** Taps a word of a verse as LinkMovementMethod does: through its clickable span. */
    static void tapWord(TextView verse, String word) {
        wordSpan(verse, word).onClick(verse);
    }

    static ClickableSpan wordSpan(TextView verse, String word) {
        Spanned text = (Spanned) verse.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(word)) {
                return span;
            }
        }
        throw new AssertionError("no clickable word " + word);
    }

    /** The cell at {@code position} of the book, chapter or verse panel, scrolled into view. */
    static TextView cell(MainPage page, int position) {
        RecyclerView panel = page.findViewById(R.id.referenceSelectionContainerRv);
        panel.scrollToPosition(position);
        idle();
        return (TextView) ((ViewGroup) panel.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    /** Types the text in the search field and sends it from the keyboard; waits for the answer. */
    static TextView search(MainPage page, String text) {
        TextView answer = page.findViewById(R.id.textToSearchErrorTextView);
        answer.setText("");
        EditText field = page.findViewById(R.id.textToSearch);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> answer.getText().length() > 0);
        return answer;
    }

    /** The shown row {@code position} of a list. */
    static TextView listRow(MainPage page, int listId, int position) {
        ListView list = page.findViewById(listId);
        idle();
        return (TextView) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(MainPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static boolean shown(MainPage page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
