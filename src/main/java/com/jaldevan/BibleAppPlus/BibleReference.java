package com.jaldevan.BibleAppPlus;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * A book, chapter and verse. The book index is 1-based (books.book_number) and the book name is
 * the short name (books.name_l3), both taken from the book list that DbHandler reads.
 */
public class BibleReference implements Serializable {
    private final int bookIndex;
    private final String book;
    private final int chapter;
    private final int verse;

    /**
     * Book at this 0-based position of the book list, chapter 1.
     */
    public BibleReference(int bookPosition) {
        this(bookPosition + 1, 1, 1);
    }

    public BibleReference(String book, int chapter) {
        this(DbHandler.getBookListString().indexOf(book) + 1, book, chapter, 1);
    }

    public BibleReference(BibleReference chapterRef, int verse) {
        this(chapterRef.bookIndex, chapterRef.book, chapterRef.chapter, verse);
    }

    public BibleReference(int bookIndex, int chapter, int verse) {
        this(bookIndex, getBookStr(bookIndex - 1), chapter, verse);
    }

    public BibleReference(int bookIndex, String book, int chapter, int verse) {
        this.bookIndex = bookIndex;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    public int getBookIndex() {
        return bookIndex;
    }

    public String getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }

    /**
     * Name of the book at this 0-based position of the book list.
     */
    public static String getBookStr(int bookPosition) {
        return DbHandler.getBookListString().get(bookPosition);
    }

    /**
     * Book, chapter and verse in one int, e.g. Gen 1:3 gives 1001003; read back by
     * getReferenceFromUniqueId.
     */
    public int uniqueReferenceId() {
        return bookIndex * 1000000 + chapter * 1000 + verse;
    }

    public static BibleReference getReferenceFromUniqueId(int id) {
        return new BibleReference(id / 1000000, id / 1000 % 1000, id % 1000);
    }

    public String chapterToString() {
        return book + " " + chapter;
    }

    @NonNull
    @Override
    public String toString() {
        return chapterToString() + ":" + verse;
    }
}
