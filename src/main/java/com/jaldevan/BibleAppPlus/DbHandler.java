/*
 * Static, process-wide access to the app's bundled Bible database: initDb copies and opens it
 * once, and every query method first calls checkDb to rebuild the helper or handle from the stored
 * context if either is missing. All state lives in the static fields, so initDb must run before
 * any query, and closeDb ends that session. Each lookup catches its own exceptions and falls back
 * to an empty string, zero, an empty list or null rather than throwing, so callers must treat
 * those as "not found".
 */
package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jaldevan.BibleAppPlus.db.DbHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DbHandler {
    /**
     * Created in initDb, or lazily by checkDb; shared by every query.
     */
    private static DbHelper dbHelper = null;

    /**
     * Held weakly so a stored Activity context can still be collected; once it is cleared, checkDb
     * cannot recreate the helper.
     */
    private static WeakReference<Context> ctxNonUI = null;
    private static SQLiteDatabase db = null;

    private DbHandler() { }

    /**
     * Copying must come before getReadableDatabase so the handle opens the copied file rather than
     * a newly created empty one.
     */
    public static void initDb(Context ctx) {
        ctxNonUI = new WeakReference<>(ctx);
        dbHelper = new DbHelper(ctx);
        dbHelper.copyDataBaseIfNeeded();
        db = dbHelper.getReadableDatabase();
    }

    /**
     * Only fills in a missing helper or handle and reuses an existing db as is; when the context
     * has been collected it does nothing, so db may still be null and each caller checks it.
     */
    private static void checkDb() {
        if (ctxNonUI.get() != null) {
            if (dbHelper == null) {
                dbHelper = new DbHelper(ctxNonUI.get());
            }
            if (db == null) {
                db = dbHelper.getReadableDatabase();
            }
        }
    }
    /**
     * The database handle is closed before the helper that opened it, and the context reference is
     * dropped.
     */
    public static void closeDb () {
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (ctxNonUI != null) {
            ctxNonUI = null;
        }
    }

    /**
     * Looks up the definition text with a bound parameter. Exactly one matching row yields its
     * definition, zero or several rows yield the localized invalid-number message, and a null
     * database or any exception yields "".
     */
    public static String getStrongDefinition(String strongReference) {
        String ret = "";
        try {
            checkDb();
            if (db == null) {
                Util.logStuff("getStrongDefinition", "NEED RESOLUTION: db is null can query db for strongReference: " + strongReference);
                return ret;
            }
            String selectQuery = "select thesaurus.definition from thesaurus where thesaurus.strong_ref_number = ?";
            // The bound argument keeps the reference out of the SQL text, so any characters in it
            // are matched literally.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{ String.valueOf(strongReference) });
            if(cursor.getCount() == 1) {
                cursor.moveToFirst();
                ret = cursor.getString(0);
            }else {
		        // Needs the stored context to still be alive; if it was collected, the resulting
		        // exception is caught below and the method returns "".
		        ret = ctxNonUI.get().getResources().getString(R.string.search_invalid_strong_number);
                Util.logStuff("DbHandler", "STRONG REF FOUND <> 1 !!");
            }
            cursor.close();
        } catch (Exception e) {
            Util.logStuff("getStrongDefinition", e.getMessage());
        }
        return ret;
    }

    /**
     * Maps a book number and chapter number to the chapter row's _id minus one, a zero-based
     * index. Example: chapter row _id 51 returns 50. If not exactly one row matches, ret stays 0
     * and the method returns -1; a null database or an exception returns 0.
     */
    public static int getChapterId(BibleReference refIn) {
        int ret = 0;
        try {
            checkDb();
            if (db == null) {
                Util.logStuff("getChapterId", "NEED RESOLUTION: db is null can query db for refIn: " + refIn);
                return 0;
            }
            // Both values come from the reference's numeric getters and are concatenated straight
            // into the SQL text.
            String selectQuery = "SELECT chapters._id FROM chapters INNER JOIN books ON books._id = chapters.book_id WHERE books.book_number = "
                                    + refIn.getBookIndex()
                                    + " AND chapters.chapter_number = "
                                    + refIn.getChapter();
            Cursor cursor = db.rawQuery(selectQuery, null);
            if(cursor.getCount() == 1) {
                cursor.moveToFirst();
                ret = cursor.getInt(0);
            }else {
                Util.logStuff("DbHandler", "REQUESTED ID FOUND <> 1 ("+ cursor.getCount() +")!! - getBookIndex:" + (refIn.getBookIndex() - 1) + " AND chapter_number: " + refIn.getChapter());
            }
            cursor.close();
        } catch (Exception e) {
            Util.logStuff("getChapterId", e.getMessage());
            return 0;
        }
        // The subtraction applies to every path that reaches here, including the not-found case.
        return ret - 1;
    }

    /**
     * Returns the book names in book_number order and caches them in CurrentBible.bibleBookNames,
     * so later calls return that same list without querying. On an exception the cache is reset to
     * null and null is returned, so the next call queries again.
     */
    public static ArrayList<String> getBookListString() {
        if (CurrentBible.bibleBookNames != null) {
            return CurrentBible.bibleBookNames;
        }
        try {
            checkDb();
            CurrentBible.bibleBookNames = new ArrayList<>();
            String selectQuery = "select books.book_number, books.name_l3 from books ORDER BY books.book_number ASC";
            // A null db throws here and is handled by the catch, which makes the method return
            // null.
            Cursor cursor = db.rawQuery(selectQuery, null);
            while (cursor.moveToNext()) {
                // Only column 1, the name, is kept; book_number serves just for ordering.
                CurrentBible.bibleBookNames.add(cursor.getString(1));
            }
            cursor.close();
        } catch (Exception e) {
            Util.logStuff("getBookListString", e.getMessage());
            CurrentBible.bibleBookNames = null;
        }
        return CurrentBible.bibleBookNames;
    }

    /**
     * Builds the chapter picker list: a leading "<<" entry followed by "1" to "N", where N is the
     * number of chapter rows belonging to the book whose name_l3 equals refIn.getBook(). Example:
     * a book with 3 chapter rows gives ["<<", "1", "2", "3"]. A null database or an exception
     * yields an empty list.
     */
    public static ArrayList<String> getChapterListString(BibleReference refIn) {
        try {
            checkDb();
            if (db == null) {
                Util.logStuff("getChapterListString", "NEED RESOLUTION: db is null can query db for refIn: " + refIn);
                return new ArrayList<>();
            }			
            String tableName = "books";
            String[] tableColumns = new String[] { "_id" };
            String whereClause = "books.name_l3 = ?";
            String[] whereArgs = new String[]{ refIn.getBook() };
            Cursor cursor = db.query(tableName,tableColumns,whereClause,whereArgs,null,null,null);
            // Falls back to book _id 1 when the name matches no row or several rows, so the list
            // then shows that book's chapters.
            long bookId = 1;
            if(cursor.getCount() == 1) {
                cursor.moveToFirst();
                bookId = cursor.getLong(0);
            }else {
                Util.logStuff("getChapterListString", "BOOK FOUND <> 1, Count: " + cursor.getCount());
            }
            cursor.close();
            ArrayList<String> listString = new ArrayList<>();
            listString.add("<<");
            String chapterSelectQuery = "select book_id from chapters where book_id =" + bookId;
            Cursor cursor2 = db.rawQuery(chapterSelectQuery, null);
            int N = cursor2.getCount();
            for(int i = 0 ; i < N ; i++){
                // Labels are positions counted from 1, not values read from the chapter_number
                // column.
                listString.add("" + (i + 1));
            }
            cursor2.close();
            return listString;
        } catch (Exception e) {
            Util.logStuff("getChapterListString", e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * Same shape as getChapterListString but for verses: "<<" then "1" up to the number of verse
     * rows in the chapter found by book number and chapter number. A null handle throws at the
     * first query and, like any exception, leads to an empty list.
     */
    public static ArrayList<String> getVersesListString(BibleReference refIn) {
        try {
            checkDb();
            // The book index is books.book_number, reached through books as in getChapterId.
            String chapterSelectQuery = "select chapters._id from chapters INNER JOIN books ON books._id = chapters.book_id where books.book_number = ? AND chapters.chapter_number = ?";
            Cursor cursor = db.rawQuery(chapterSelectQuery, new String[]{ String.valueOf(refIn.getBookIndex()), String.valueOf(refIn.getChapter()) });
            // Defaults to chapter _id 1 when the lookup is not unique.
            long chapterId = 1;
            if(cursor.getCount() == 1) {
                cursor.moveToFirst();
                chapterId = cursor.getLong(0);
            }else {
                System.out.println("BOOK FOUND <> 1 !!");
            }
            cursor.close();
            ArrayList<String> listString = new ArrayList<>();
            listString.add("<<");
            String verseSelectQuery = "select verses.verse_number from verses where verses.chapter_id =" + chapterId;
            Cursor cursor2 = db.rawQuery(verseSelectQuery, null);

            // As with chapters, labels are consecutive positions; the fetched verse_number values
            // are never read.
            for(int i = 0 , N = cursor2.getCount(); i < N ; i++){
                listString.add("" + (i + 1));
            }
            cursor2.close();
            return listString;
        } catch (Exception e) {
            Util.logStuff("getChapterListString", e.getMessage());
        }
        return new ArrayList<>();
    }
}
