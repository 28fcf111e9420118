/*
 * Represents one word with an optional Strong's reference, an optional footnote and flags for
 * added text, deity names and words of Jesus, and renders it as a Spanned. Words with a reference
 * or footnote get a clickable span whose colours are worked out at draw time from Preference, so
 * setting changes show on the next redraw. Other words get a fixed colour span chosen when the
 * text is built. The result adds brackets for added words, a footnote marker and one trailing
 * space.
 */
package com.jaldevan.BibleAppPlus;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class BibleWord implements Serializable {
    /**
     * Footnote marker placed after the word, and after the closing bracket, when footNote is set;
     * it lies outside the span.
     */
    private static final String TOKEN_WORD_HAS_FOOTNOTE = "²";
    private static final String TOKEN_BEFORE_ADDED_WORDS = "[";
    private static final String TOKEN_AFTER_ADDED_WORDS = "]";
    public String word;
    public String strongReference=null;
    public String footNote=null;
    /**
     * The constructor never sets this; it stays false unless assigned directly.
     */
    public boolean addedWord=false;
    public boolean deityName;
    public boolean wordOfJesus;
    public BibleWord(String wordText, String strongsNumbers, String footNoteContent, boolean deityNameBool, boolean wordOfJesusBool) {
        word=wordText;
        if(strongsNumbers!=null) {
            strongReference = strongsNumbers;
        }
        if(footNoteContent!=null) {
            footNote = footNoteContent;
        }
        deityName=deityNameBool;
        wordOfJesus=wordOfJesusBool;
    }
    @NonNull
    @Override
    public String toString() {
        // Plain form: brackets for added words, but no footnote marker and no trailing space.
        if(addedWord){
            return  TOKEN_BEFORE_ADDED_WORDS+ word + TOKEN_AFTER_ADDED_WORDS;
        }else{
            return  word;
        }
    }
    public Spanned toSpannedString(){
        // A null word yields an empty Spanned instead of failing on word.length().
        if(word==null){
            return(Spanned)TextUtils.concat(new SpannableString("") ,new SpannableString(""));
        }
        SpannableStringBuilder spannableWord = new SpannableStringBuilder(word);
        if(strongReference!=null || footNote!=null) {
            spannableWord.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws a background only for words with a Strong's reference while
                    // highlighting is on; a word with only a footnote stays clickable without it.
                    if (strongReference!=null && Preference.getHighlightClickableWords()){
                        ds.bgColor=Preference.bgColorHasRef;
                    }
                    if(wordOfJesus){
                        ds.setColor(Preference.getDisplayRedLetter()?Preference.jesusWordsTextColor: Preference.verseTextColor);
                    }
                    // Checked after wordOfJesus, so a word with both flags takes the deity colour
                    // choice.
                    if(deityName){
                        ds.setColor(Preference.getDisplayDeityName()?Preference.deityTextColor: Preference.verseTextColor);
                    }
                    if(!deityName && !wordOfJesus){
                        ds.setColor(Preference.verseTextColor);
                    }
                    // Removes the default link underline that ClickableSpan draws.
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View v) {
                    // Taps open the definition only while MyViewPager.getCanScroll() is true.
                    if(MyViewPager.getCanScroll()) {
                        StrongThesaurus.showDefinition(word, strongReference, footNote);
                    }
                }
            }, 0, word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Plain words ignore deityName: only wordOfJesus, with red letters on, changes their colour.
            if(wordOfJesus && Preference.getDisplayRedLetter()){
                // Uses INCLUSIVE_INCLUSIVE here versus EXCLUSIVE_EXCLUSIVE for the clickable span;
                // both cover only the word, never the brackets, marker or space.
                spannableWord.setSpan(new ForegroundColorSpan(Preference.jesusWordsTextColor), 0, word.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }else{
                spannableWord.setSpan(new ForegroundColorSpan(Preference.verseTextColor), 0, word.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if(addedWord){
            if(footNote!=null){
                // Example: an added word God with a footnote renders as [God]² followed by a
                // space.
                return(Spanned) TextUtils.concat(
                        new SpannableString(TOKEN_BEFORE_ADDED_WORDS) ,
                        spannableWord,
                        new SpannableString(TOKEN_AFTER_ADDED_WORDS),
                        new SpannableString(TOKEN_WORD_HAS_FOOTNOTE),
                        new SpannableString(" ")
                );
            }else{
                return(Spanned) TextUtils.concat(
                        new SpannableString(TOKEN_BEFORE_ADDED_WORDS) ,
                        spannableWord,
                        new SpannableString(TOKEN_AFTER_ADDED_WORDS),
                        new SpannableString(" ")
                );
            }
        }else{
            if(footNote!=null){
                return(Spanned) TextUtils.concat(
                        spannableWord,
                        new SpannableString(TOKEN_WORD_HAS_FOOTNOTE),
                        new SpannableString(" ")
                );
            }else{
                return  (Spanned) TextUtils.concat(
                        spannableWord,
                        new SpannableString(" ")
                );
            }
        }
    }
}
