/*
 * Holds the SQLite schema as string constants. There is one nested class per table with its name
 * and column names, plus CREATE and DROP statements assembled from them. Each column has a bare
 * name for single-table statements and a _FULL form prefixed with the table name for joins over
 * tables that share names such as _id, description or chapter_id. The creates use IF NOT EXISTS
 * and the drops IF EXISTS, so each can run again without error. DbHelper runs all six creates in
 * the order declared.
 */
package com.jaldevan.BibleAppPlus.db;

import android.provider.BaseColumns;

// To prevent someone from accidentally instantiating the contract class,
// make the constructor private.
public final class DbContract {
    private DbContract() {}

    /* Inner class that defines the table contents */
    public static class BooksEntry implements BaseColumns {
        public static final String TABLE_NAME = "books";
        /**
         * _ID itself comes from BaseColumns as "_id". This qualified form is a literal and is not
         * built from TABLE_NAME, so renaming the table means editing both.
         */
        public static final String _ID_FULL = "books._id";
        public static final String COLUMN_NAME_BOOK_NAME_L1 = "name_l1";
        public static final String COLUMN_NAME_BOOK_NAME_L2 = "name_l2";
        public static final String COLUMN_NAME_BOOK_NAME_L3 = "name_l3";
        public static final String COLUMN_NAME_BOOK_DESCRIPTION = "description";
        public static final String COLUMN_NAME_BOOK_NUMBER = "book_number";

        /**
         * Built by concatenation, e.g. "books" + ".name_l1" gives "books.name_l1". Because both
         * parts are constants, the joined text is a compile-time constant inlined into callers, so
         * callers must be recompiled after a change.
         */
        public static final String COLUMN_NAME_BOOK_NAME_L1_FULL = TABLE_NAME+".name_l1";
        public static final String COLUMN_NAME_BOOK_NAME_L2_FULL = TABLE_NAME+".name_l2";
        public static final String COLUMN_NAME_BOOK_NAME_L3_FULL = TABLE_NAME+".name_l3";
        public static final String COLUMN_NAME_BOOK_DESCRIPTION_FULL = TABLE_NAME+".description";
        public static final String COLUMN_NAME_BOOK_NUMBER_FULL = TABLE_NAME+".book_number";

    }
    /**
     * book_id is declared as a plain INTEGER with no FOREIGN KEY clause or index, so the schema
     * does not check its value against any other table.
     */
    public static class ChaptersEntry implements BaseColumns {
        public static final String TABLE_NAME = "chapters";
        public static final String _ID_FULL = "chapters._id";
        public static final String COLUMN_NAME_CONNECTED_BOOK_ID = "book_id";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_CHAPTER_NUMBER = "chapter_number";

        /**
         * chapters.description and books.description share a bare name, so a query joining both
         * tables must use the qualified forms or SQLite reports an ambiguous column.
         */
        public static final String COLUMN_NAME_CONNECTED_BOOK_ID_FULL = TABLE_NAME+".book_id";
        public static final String COLUMN_NAME_DESCRIPTION_FULL = TABLE_NAME+".description";
        public static final String COLUMN_NAME_CHAPTER_NUMBER_FULL = TABLE_NAME+".chapter_number";

    }
    public static class VersesEntry implements BaseColumns {
        public static final String TABLE_NAME = "verses";
        public static final String _ID_FULL = "verses._id";
        /**
         * chapter_id also exists in verses_full, so a join between verses and verses_full needs
         * the _FULL forms.
         */
        public static final String COLUMN_NAME_CONNECTED_CHAPTER_ID = "chapter_id";
        public static final String COLUMN_NAME_PARAGRAPH_NUMBER = "paragraph_number";
        public static final String COLUMN_NAME_IS_POETRY = "is_poetry";
        public static final String COLUMN_NAME_VERSE_NUMBER = "verse_number";

        public static final String COLUMN_NAME_CONNECTED_CHAPTER_ID_FULL = TABLE_NAME+".chapter_id";
        public static final String COLUMN_NAME_PARAGRAPH_NUMBER_FULL = TABLE_NAME+".paragraph_number";
        public static final String COLUMN_NAME_IS_POETRY_FULL = TABLE_NAME+".is_poetry";
        public static final String COLUMN_NAME_VERSE_NUMBER_FULL = TABLE_NAME+".verse_number";
    }

    public static class WordsEntry implements BaseColumns {
        public static final String TABLE_NAME = "words";
        public static final String _ID_FULL = "words._id";
        public static final String COLUMN_NAME_CONNECTED_VERSE_ID = "verse_id";
        public static final String COLUMN_NAME_WORD = "word";
        /**
         * Some constant names differ from the column text: COLUMN_NAME_IS_WOJ maps to
         * is_word_of_jesus, and the column is spelled is_diety. SQL should use these constants
         * rather than retyped names.
         */
        public static final String COLUMN_NAME_STRONG_REFERENCE = "strong_ref";
        public static final String COLUMN_NAME_FOOT_NOTE = "foot_note";
        public static final String COLUMN_NAME_IS_DIETY = "is_diety";
        public static final String COLUMN_NAME_IS_WOJ = "is_word_of_jesus";
        public static final String COLUMN_NAME_WORD_NUMBER = "word_number";

        public static final String COLUMN_NAME_CONNECTED_VERSE_ID_FULL = TABLE_NAME+".verse_id";
        public static final String COLUMN_NAME_WORD_FULL = TABLE_NAME+".word";
        /**
         * strong_ref is TEXT, as is the thesaurus key strong_ref_number, so any comparison between
         * the two compares strings, not numbers.
         */
        public static final String COLUMN_NAME_STRONG_REFERENCE_FULL = TABLE_NAME+".strong_ref";
        public static final String COLUMN_NAME_FOOT_NOTE_FULL = TABLE_NAME+".foot_note";
        public static final String COLUMN_NAME_IS_DIETY_FULL = TABLE_NAME+".is_diety";
        public static final String COLUMN_NAME_IS_WOJ_FULL = TABLE_NAME+".is_word_of_jesus";
        public static final String COLUMN_NAME_WORD_NUMBER_FULL = TABLE_NAME+".word_number";
    }

    /**
     * Keyed by strong_ref_number as a TEXT PRIMARY KEY; its create statement declares no _id
     * column, unlike the other tables except verses_full.
     */
    public static class ThesaurusEntry implements BaseColumns {
        public static final String TABLE_NAME = "thesaurus";
        public static final String _ID_FULL = "thesaurus._id";
        public static final String COLUMN_NAME_STRONG_REFERENCE_NUMBER = "strong_ref_number";
        public static final String COLUMN_NAME_STRONG_DEFINITION = "definition";

        public static final String COLUMN_NAME_STRONG_REFERENCE_NUMBER_FULL = TABLE_NAME+".strong_ref_number";
        public static final String COLUMN_NAME_STRONG_DEFINITION_FULL = TABLE_NAME+".definition";
    }

    /**
     * Holds one text row per verse_id. That column is the INTEGER PRIMARY KEY, so a second row
     * with the same verse_id is rejected.
     */
    public static class VersesTextFull implements BaseColumns {
        public static final String TABLE_NAME = "verses_full";
        public static final String _ID_FULL = "verses_full._id";
        public static final String COLUMN_NAME_VERSE_ID = "verse_id";
        public static final String COLUMN_NAME_CHAPTER_ID = "chapter_id";
        public static final String COLUMN_NAME_TEXT = "text";

        public static final String COLUMN_NAME_VERSE_ID_FULL = TABLE_NAME + ".verse_id";
        public static final String COLUMN_NAME_CHAPTER_ID_FULL = TABLE_NAME + ".chapter_id";
        public static final String COLUMN_NAME_TEXT_FULL = TABLE_NAME + ".text";
    }

    /**
     * An INTEGER PRIMARY KEY column becomes SQLite's rowid alias, so _id is filled in
     * automatically when an insert leaves it out.
     */
    public static final String SQL_CREATE_BOOKS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + BooksEntry.TABLE_NAME + " (" +
                    BooksEntry._ID + " INTEGER PRIMARY KEY," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L1 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L2 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NAME_L3 + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_DESCRIPTION + " TEXT," +
                    BooksEntry.COLUMN_NAME_BOOK_NUMBER + " INTEGER)";
    public static final String SQL_CREATE_CHAPTERS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + ChaptersEntry.TABLE_NAME + " (" +
                    ChaptersEntry._ID + " INTEGER PRIMARY KEY," +
                    ChaptersEntry.COLUMN_NAME_CONNECTED_BOOK_ID + " INTEGER," +
                    ChaptersEntry.COLUMN_NAME_DESCRIPTION + " TEXT," +
                    ChaptersEntry.COLUMN_NAME_CHAPTER_NUMBER + " INTEGER)";
    /**
     * Expands to CREATE TABLE IF NOT EXISTS verses (_id INTEGER PRIMARY KEY,chapter_id
     * INTEGER,paragraph_number INTEGER,is_poetry INTEGER,verse_number INTEGER). Each piece ends
     * with a comma except the last column, which closes with ')'.
     */
    public static final String SQL_CREATE_VERSES_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + VersesEntry.TABLE_NAME + " (" +
                    VersesEntry._ID + " INTEGER PRIMARY KEY," +
                    VersesEntry.COLUMN_NAME_CONNECTED_CHAPTER_ID + " INTEGER," +
                    VersesEntry.COLUMN_NAME_PARAGRAPH_NUMBER + " INTEGER," +
                    VersesEntry.COLUMN_NAME_IS_POETRY + " INTEGER," +
                    VersesEntry.COLUMN_NAME_VERSE_NUMBER + " INTEGER)";
    public static final String SQL_CREATE_WORDS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + WordsEntry.TABLE_NAME + " (" +
                    WordsEntry._ID + " INTEGER PRIMARY KEY," +
                    WordsEntry.COLUMN_NAME_CONNECTED_VERSE_ID + " INTEGER," +
                    WordsEntry.COLUMN_NAME_WORD + " TEXT," +
                    WordsEntry.COLUMN_NAME_STRONG_REFERENCE + " TEXT," +
                    WordsEntry.COLUMN_NAME_FOOT_NOTE + " TEXT," +
                    WordsEntry.COLUMN_NAME_IS_DIETY + " INTEGER," +
                    WordsEntry.COLUMN_NAME_IS_WOJ + " INTEGER," +
                    WordsEntry.COLUMN_NAME_WORD_NUMBER + " INTEGER)";
    /**
     * TEXT PRIMARY KEY makes SQLite keep a unique index on strong_ref_number, so inserting the
     * same reference twice fails unless the insert uses a conflict clause.
     */
    public static final String SQL_CREATE_THESAURUS_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + ThesaurusEntry.TABLE_NAME + " (" +
                    ThesaurusEntry.COLUMN_NAME_STRONG_REFERENCE_NUMBER + " TEXT PRIMARY KEY," +
                    ThesaurusEntry.COLUMN_NAME_STRONG_DEFINITION + " TEXT)";
    /**
     * chapter_id and text are NOT NULL, so an insert missing either one fails.
     */
    public static final String SQL_CREATE_VERSES_TEXT_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + VersesTextFull.TABLE_NAME + " (" +
                    VersesTextFull.COLUMN_NAME_VERSE_ID + " INTEGER PRIMARY KEY," +
                    VersesTextFull.COLUMN_NAME_CHAPTER_ID + " INTEGER NOT NULL," +
                    VersesTextFull.COLUMN_NAME_TEXT + " TEXT NOT NULL)";




    /**
     * Each drop uses IF EXISTS, so it succeeds when the table is already gone; dropping removes
     * the rows along with the table.
     */
    public static final String SQL_DELETE_BOOKS_ENTRIES =
            "DROP TABLE IF EXISTS " + BooksEntry.TABLE_NAME;
    public static final String SQL_DELETE_CHAPTERS_ENTRIES =
            "DROP TABLE IF EXISTS " + ChaptersEntry.TABLE_NAME;
    public static final String SQL_DELETE_VERSES_ENTRIES =
            "DROP TABLE IF EXISTS " + VersesEntry.TABLE_NAME;
    public static final String SQL_DELETE_WORDS_ENTRIES =
            "DROP TABLE IF EXISTS " + WordsEntry.TABLE_NAME;
    public static final String SQL_DELETE_THESAURUS_ENTRIES =
            "DROP TABLE IF EXISTS " + ThesaurusEntry.TABLE_NAME;
    public static final String SQL_DELETE_VERSES_TEXT_ENTRIES =
            "DROP TABLE IF EXISTS " + VersesTextFull.TABLE_NAME;



}
