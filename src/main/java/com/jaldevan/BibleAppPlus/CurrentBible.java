/*
 * Holds app-wide static Bible state: the loaded chapter array, the book-name list and the TextView
 * that shows the chapter title. Setting the title goes through wrappers that log and swallow any
 * exception, for example when chapterTitle has not been assigned yet. getBookNameL3 turns a
 * reference's 1-based book index into a name, with a single space as the fallback.
 */
package com.jaldevan.BibleAppPlus;

import android.widget.TextView;

import java.util.ArrayList;

public class CurrentBible {
    /**
     * Indexed by chapter id, as ChapterVersesAdapter does; slots stay null until filled.
     */
    public static BibleChapter[] bibleBook=new BibleChapter[1189];
    public static ArrayList<String> bibleBookNames;
    public static TextView chapterTitle;

    public static void setTextChapterTitle(String title) {
        // Any exception, such as chapterTitle still being null, is logged and the title is left
        // unchanged.
        try {
            chapterTitle.setText(title);
        }
        catch(Exception e){
            Util.logStuff("setTextChapterTitle",e.getMessage());
        }
    }

    /**
     * Overload taking a string resource id instead of text.
     */
    public static void setTextChapterTitleResource(int title){
        try {
            chapterTitle.setText(title);
        }
        catch(Exception e){
            Util.logStuff("setTextChapterTitle",e.getMessage());
        }
    }

    /**
     * @return current book name, or a single space if it is not available
     */
    public static String getBookNameL3(BibleReference currentBibleReference){
        String bookName;
        // Book indexes are 1-based: index 1 reads get(0). Index 0, a negative index or one above
        // the list size falls back to " ".
        if(CurrentBible.bibleBookNames!=null && CurrentBible.bibleBookNames.size()>=currentBibleReference.getBookIndex() && currentBibleReference.getBookIndex()>0){
            bookName=CurrentBible.bibleBookNames.get(currentBibleReference.getBookIndex()-1);
        }
        else{
            bookName=" ";
        }

        return bookName;
    }
}
