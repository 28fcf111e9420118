/*
 * Holds one search hit: numeric book, chapter and verse plus the verse text, and optionally a word
 * that toString shows in parentheses.
 */
package com.jaldevan.BibleAppPlus;

public class SearchResultElement {
    public int bookId;
    public int chapterId;
    public int verseId;

    public  String verse;
    public String word = null;

    public SearchResultElement(int b, int c, int v, String s) {
        bookId = b;
        chapterId = c;
        verseId = v;
        verse = s;
    }
    public SearchResultElement(int b, int c, int v, String s, String strongNr) {
        bookId = b;
        chapterId = c;
        verseId = v;
        verse = s;
        word = strongNr;
    }

    /**
     * Example: with word "x" the result is "<reference> (x) : <verse>"; without a word it is
     * "<reference> : <verse>".
     */
    public String toString() {
        if (word != null) {
            return getReference().toString() + " (" + word + ") : " + verse;
        } else {
            return getReference().toString() + " : " + verse;
        }
    }

    /**
     * A new reference object is built on every call.
     */
    public BibleReference getReference() {
        return new BibleReference(bookId, chapterId, verseId);
    }

}
