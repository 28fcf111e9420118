/*
 * Runs Strong-number and word searches against the SQLite database in AsyncTasks and shows the
 * results in a static ListView. Each task opens its own DbHelper, queries on the background
 * thread, and fills a private array. In onPostExecute, on the UI thread, it copies that array into
 * the shared static resultArray, writes a status line and calls notifyDataSetChanged.
 * SearchResultAdapter reads resultArray on every call, so that notification is what refreshes the
 * list. initCurrentSearch must run after searchResultListView is assigned and before a search
 * finishes; otherwise the adapter is null and the refresh fails inside a caught exception.
 */
package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevan.BibleAppPlus.db.DbHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CurrentSearch {
    /**
     * Created by initCurrentSearch; reads resultArray directly rather than holding its own copy.
     */
    private static SearchResultAdapter adapter;
    /**
     * Last text passed to a word search, assigned from the background thread.
     */
    public static String searchText="";
    /**
     * Results of the most recently finished search, or null when it found nothing or failed.
     */
    private static SearchResultElement[] resultArray;
    public static ListView searchResultListView;
    public static TextView textToSearchErrorTextView;

    /**
     * The search methods need an instance but use only static state and the tasks they start.
     */
    CurrentSearch(){
    }

    /**
     * Activate the search in a parallel Thread.
     * On completion the search result list is refreshed.
     */
    public void searchStrongNumber(Context ctx, String strongNumberToSearch, boolean isHebrew, int filterBefore, String filterTxt) {
        // Tasks started with execute() run one at a time in call order on AsyncTask's default
        // serial executor, so the last search started is the last to overwrite resultArray.
        new StrongSearchProcessing(ctx, strongNumberToSearch, isHebrew, filterBefore, filterTxt).execute();
    }

    /**
     * Activate the search in a parallel Thread.
     * On completion the search result list is refreshed.
     */
    public void searchWord(Context ctx, String wordToSearch, int filterBefore, String filterTxt) {
        new WordSearchProcessing(ctx, wordToSearch, filterBefore, filterTxt).execute();
    }

    /**
     * Must run after searchResultListView is set, or setAdapter throws.
     */
    public static void initCurrentSearch(Context ctx){
        adapter = new SearchResultAdapter(ctx);
        searchResultListView.setAdapter(adapter);
    }

    private static class StrongSearchProcessing extends AsyncTask<Void, Void, Void> {
        private SearchResultElement[] newResultArray;
        private boolean failed;
        /**
         * Held weakly so a pending task does not keep the context alive; if it has been collected,
         * onPostExecute updates nothing.
         */
        private WeakReference<Context> ctxNonUI;
        private String numberToSearch;
        private boolean isHebrew;
        /**
         * Selects the query: -2 keeps book_id <= 39, -1 keeps book_id >= 40, 0 searches every
         * book, and any other value keeps only that book_id.
         */
        private int filter;
        private String filterTxt;

        StrongSearchProcessing(Context ctx, String numberToSearch, boolean isHebrew, int filterBefore, String filterTxt) {
            ctxNonUI = new WeakReference<>(ctx);
            this.numberToSearch = numberToSearch;
            this.isHebrew = isHebrew;
            this.filter = filterBefore;
            this.filterTxt = filterTxt;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                DbHelper currentDb = new DbHelper(ctxNonUI.get());
                SQLiteDatabase db = currentDb.getReadableDatabase();

                String languageToSearch;
                if (isHebrew)
                    languageToSearch = "H";
                else
                    languageToSearch = "G";

                Util.logStuff("StrongSearchProcessing", "languageToSearch: " + languageToSearch + " - numberToSearch: " + numberToSearch);
                Cursor listOfVerses;
                // The prefix and number form the single bound value, for example "H" + "123" gives
                // "H123". No % is added, so LIKE matches the whole strong_ref, ignoring ASCII
                // case, unless the number itself contains % or _.
                String[] strongArgs = new String[]{languageToSearch + numberToSearch};

                switch(filter){
                    case -2:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text, words.word FROM verses INNER JOIN words ON verses._id = words.verse_id INNER JOIN chapters ON verses.chapter_id = chapters._id INNER JOIN verses_full ON verses._id = verses_full.verse_id WHERE words.strong_ref LIKE ? AND book_id <= 39", strongArgs);
                        break;
                    case -1:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text, words.word FROM verses INNER JOIN words ON verses._id = words.verse_id INNER JOIN chapters ON verses.chapter_id = chapters._id INNER JOIN verses_full ON verses._id = verses_full.verse_id WHERE words.strong_ref LIKE ? AND book_id >= 40", strongArgs);
                        break;
                    case 0:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text, words.word FROM verses INNER JOIN words ON verses._id = words.verse_id INNER JOIN chapters ON verses.chapter_id = chapters._id INNER JOIN verses_full ON verses._id = verses_full.verse_id WHERE words.strong_ref LIKE ?", strongArgs);
                        break;

                    default:
                        // filter is an int, so it is appended as a plain number literal.
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text, words.word FROM verses INNER JOIN words ON verses._id = words.verse_id INNER JOIN chapters ON verses.chapter_id = chapters._id INNER JOIN verses_full ON verses._id = verses_full.verse_id WHERE words.strong_ref LIKE ? AND book_id = " + filter, strongArgs);
                        break;
                }

                Util.logStuff("StrongSearchProcessing", "search found: " + listOfVerses.getCount());
                String searchString = languageToSearch + numberToSearch;
                Util.logStuff("StrongSearchProcessing", "searchString: " + searchString);

                // The join runs through words, so each matching word produces its own row; a verse
                // with two matching words appears twice.
                if (listOfVerses.getCount() > 0) {
                    int i = 0;
                    // The array is sized from the row count, and moveToNext starts before the
                    // first row, so the loop fills indexes 0 to count-1.
                    newResultArray = new SearchResultElement[listOfVerses.getCount()];
                    while (listOfVerses.moveToNext()) {
                        int bookId = (int) listOfVerses.getLong(0);
                        int currentChapter = (int) listOfVerses.getLong(1);
                        int currentVerse = (int) listOfVerses.getLong(2);
                        String currentVerseText = listOfVerses.getString(3);
                        String currentWordText = listOfVerses.getString(4);

                        newResultArray[i] = new SearchResultElement(bookId, currentChapter, currentVerse, currentVerseText, currentWordText);
                        i++;
                    }
                    Util.logStuff("StrongSearchProcessing", "doInBackground done with " + i + " items found. Nb of loaded resultArray: " + newResultArray.length);
                } else {
                    // null tells onPostExecute to report no results.
                    newResultArray = null;
                    Util.logStuff("StrongSearchProcessing", "doInBackground done with NO item found");
                }
                // If anything above throws, the catch marks the search as failed, and
                // onPostExecute says so instead of showing what newResultArray holds.
                listOfVerses.close();
                // Reached only on success; if a query or read throws, the cursor and database are
                // not closed here.
                db.close();
                currentDb.close();
            } catch (Exception e) {
                Util.logStuff("StrongSearchProcessing", "doInBackground crashed was there a reload?");
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void c) {
            //get() is used as the context is held by a weak reference
            Util.logStuff("StrongSearchProcessing", "onPostExecute");
            try {
                // Runs on the UI thread. If the context was collected, the list and status text
                // are left as they were.
                if (ctxNonUI.get() != null) {
                    // Rebuilt here so the status line shows the same prefixed value that was
                    // queried.
                    String sanitizedSearch = (isHebrew ? "H" : "G")+numberToSearch;
                    if (!failed && newResultArray != null && newResultArray.length > 0) {
                        resultArray = new SearchResultElement[newResultArray.length];
                        // resultArray gets a fresh array, and the task's own reference is dropped
                        // afterwards.
                        System.arraycopy(newResultArray, 0, resultArray, 0, newResultArray.length);
                        textToSearchErrorTextView.setText(ctxNonUI.get().getString(R.string.search_count, resultArray.length, sanitizedSearch, filterTxt));
                        newResultArray = null;
                    } else {
                        resultArray = null;
                        // Both messages take the search text and filter label; failed selects
                        // search_failed even when some rows were read before the exception.
                        textToSearchErrorTextView.setText(ctxNonUI.get().getString(failed ? R.string.search_failed : R.string.search_count_no_result, sanitizedSearch, filterTxt));
                    }
                    // Called in every outcome, including failure and no results.
                    StrongThesaurus.showDefinition(sanitizedSearch,sanitizedSearch,null);
                    // Throws if initCurrentSearch was never called; the catch below logs it.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Util.logStuff("StrongSearchProcessing", "onPostExecute: " + e.getMessage());
            }
        }
    }

    private static class WordSearchProcessing extends AsyncTask<Void, Void, Void> {
        private SearchResultElement[] newResultArray;
        private boolean failed;
        private final WeakReference<Context> ctxNonUI;
        private final int filter;
        private final String filterTxt;
        private final String wordToSearch;

        WordSearchProcessing(Context ctx, String wordToSearch, int filterBefore, String filterTxt) {
            ctxNonUI = new WeakReference<>(ctx);
            this.wordToSearch = wordToSearch;
            filter = filterBefore;
            this.filterTxt = filterTxt;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                DbHelper currentDb= new DbHelper(ctxNonUI.get());
                SQLiteDatabase db = currentDb.getReadableDatabase();

                Util.logStuff("WordSearchProcessing", "wordToSearch: " + wordToSearch + " - filter: " + filter);
                // Assigned on the background thread before the query runs.
                searchText = wordToSearch;
                // Splits on single spaces, and every word becomes one substring condition joined
                // with AND. "grace faith" gives two LIKE ? clauses with "%grace%" and "%faith%",
                // so a verse must contain both, in any order. Empty words from an empty input or
                // double spaces give "%%", which matches every non-null text.
                String[] arrayWordToSearch = wordToSearch.split(" ");

                StringBuilder searchStringBuilder = new StringBuilder();
                ArrayList<String> searchArgs = new ArrayList<>();
                for (String oneWord:arrayWordToSearch) {
                    if (searchStringBuilder.length() != 0) {
                        searchStringBuilder.append(" AND ");
                    }
                    searchStringBuilder.append("verses_full.text LIKE ? ");
                    searchArgs.add("%" + oneWord + "%");
                }
                // Bind values line up with the ? placeholders in the order the words were split.
                String[] searchArgsArray = searchArgs.toArray(new String[0]);

                Cursor listOfVerses;
                // Same filter values as the Strong search: -2, -1, 0, or a single book_id.
                switch(filter){
                    case -2:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text FROM verses_full INNER JOIN verses ON verses_full.verse_id = verses._id INNER JOIN chapters ON verses_full.chapter_id = chapters._id WHERE "+ searchStringBuilder + " AND book_id <= 39", searchArgsArray);
                        break;
                    case -1:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text FROM verses_full INNER JOIN verses ON verses_full.verse_id = verses._id INNER JOIN chapters ON verses_full.chapter_id = chapters._id WHERE "+ searchStringBuilder + " AND book_id >= 40", searchArgsArray);
                        break;
                    case 0:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text FROM verses_full INNER JOIN verses ON verses_full.verse_id = verses._id INNER JOIN chapters ON verses_full.chapter_id = chapters._id WHERE "+ searchStringBuilder, searchArgsArray);
                        break;
                    default:
                        listOfVerses = db.rawQuery("SELECT chapters.book_id, chapters.chapter_number, verses.verse_number, verses_full.text FROM verses_full INNER JOIN verses ON verses_full.verse_id = verses._id INNER JOIN chapters ON verses_full.chapter_id = chapters._id WHERE "+ searchStringBuilder + " AND book_id = '" + filter + "'", searchArgsArray);
                        break;
                }

                Util.logStuff("WordSearchProcessing", "cursor.getCount: " + listOfVerses.getCount());
                Util.logStuff("WordSearchProcessing", "searchText: " + searchText);

                // The query joins no word table, so each matching verse gives one row.
                if (listOfVerses.getCount() > 0) {
                    int i = 0;
                    newResultArray = new SearchResultElement[listOfVerses.getCount()];
                    while (listOfVerses.moveToNext()) {
                        int bookId = (int) listOfVerses.getLong(0);
                        int currentChapter = (int) listOfVerses.getLong(1);
                        int currentVerse = (int) listOfVerses.getLong(2);
                        String currentVerseText = listOfVerses.getString(3);

                        // Word results use the four-argument constructor, which carries no matched
                        // word.
                        newResultArray[i] = new SearchResultElement(bookId, currentChapter, currentVerse, currentVerseText);
                        i++;
                    }
                    Util.logStuff("WordSearchProcessing", "doInBackground done with " + i + " items found");
                } else {
                    // null tells onPostExecute to show the no-result message.
                    newResultArray = null;
                }
                listOfVerses.close();
                db.close();
                currentDb.close();
            } catch (Exception e) {
                Util.logStuff("WordSearchProcessing", "doInBackground crashed was there a reload?");
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void c) {
            //get() is used as the context is held by a weak reference
            Util.logStuff("WordSearchProcessing", "onPostExecute");
            try {
                if (ctxNonUI.get() != null) {
                    // Same outcome logic as the Strong search, with the raw wordToSearch shown in
                    // the status text.
                    if (!failed && newResultArray != null && newResultArray.length > 0) {
                        resultArray = new SearchResultElement[newResultArray.length];
                        System.arraycopy(newResultArray, 0, resultArray, 0, newResultArray.length);
                        textToSearchErrorTextView.setText(ctxNonUI.get().getString(R.string.search_count, resultArray.length, wordToSearch, filterTxt));
                        newResultArray = null;
                    } else {
                        resultArray = null;
                        textToSearchErrorTextView.setText(ctxNonUI.get().getString(failed ? R.string.search_failed : R.string.search_count_no_result, wordToSearch, filterTxt));
                    }
                    // Throws if initCurrentSearch was never called; the catch below logs it along
                    // with the search inputs.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Util.logStuff("WordSearchProcessing", "onPostExecute: " + e.getMessage() + "\nwordToSearch: " + wordToSearch + "\nfilterTxt: " + filterTxt);
            }
        }
    }

    /**
     * Reads the static resultArray on each call, so it always shows the latest finished search
     * once notified.
     */
    private static class SearchResultAdapter extends BaseAdapter {
        private final Context context;

        public SearchResultAdapter(Context ctx) {
            super();
            context = ctx;
        }

        @Override
        public int getCount() {
            // A null resultArray, meaning no result or a failed search, shows an empty list.
            int res;
            if(resultArray==null)
                res=0;
            else
                res=resultArray.length;
            return res;
        }

        @Override
        public Object getItem(int position) {
            Object res;
            // A null array or an out-of-range position returns a placeholder element with
            // reference 1, 1, 1 and empty text instead of throwing.
            if (resultArray==null || position>=resultArray.length){
                res = new SearchResultElement(1,1,1,"");
            }
            else
                res = resultArray[position];

            return res;
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids are not stable across searches.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the ListView provides one, and inflates a new row only
            // when it is null.
            View searchResultElement = convertView;

            if (searchResultElement == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                searchResultElement = inflater.inflate(R.layout.fragment_listview_search_result, parent, false);
            }
            SearchResultElement dataElement = (SearchResultElement) getItem(position);

            TextView searchTextViewVerse = searchResultElement.findViewById(R.id.searchTextViewVerse);
            if (searchTextViewVerse != null && dataElement != null) {
                searchTextViewVerse.setText(dataElement.toString());
                // The reference's unique id is stored as the row's tag for code that reads it back
                // from the view.
                searchTextViewVerse.setTag(dataElement.getReference().uniqueReferenceId());
            }

            return searchResultElement;
        }
    }
}
