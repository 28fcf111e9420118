/*
 * Holds one chapter's book and chapter details and its ordered paragraphs, and renders them as
 * styled Spanned text. Paragraphs are added in reading order, and the verse lookups scan them
 * front to back, relying on that order. toSpannedString builds the full page: headers, then either
 * whole paragraphs or single verses depending on the display preference. getSpannedTitle builds
 * only the header lines, using a label the caller supplies.
 */
package com.jaldevan.BibleAppPlus;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class BibleChapter implements Serializable{
	private boolean fakeChapter=false;
	public long bookId=1;
	public int bookNumber=1;
	public String bookName="Gen";
	public String bookNameShort="Gen";
	public String bookDescription=null;
	public String chapterDescription=null;
	public long chapterId=1;
	public int chapterNumber=1;
	private BibleReference referenceOfChapter;
	private ArrayList<BibleChapterParagraph> chapterParagraph;
	/**
	 * The no-argument form makes a loading placeholder: the reference and paragraph list stay
	 * null, so callers check isFake() before using paragraph methods.
	 */
	public BibleChapter(){fakeChapter=true;}
	public BibleChapter(BibleReference referenceOfChapter){
		this.referenceOfChapter=referenceOfChapter;
		chapterParagraph=new ArrayList<>();
	}
	public boolean isFake(){
		return fakeChapter;
	}
	public BibleReference getReferenceOfChapter() {
		return referenceOfChapter;
	}
	public void addParagraph(BibleChapterParagraph para){ chapterParagraph.add(para);}
	/**
	 * Returns the last verse number of the last paragraph, not a count; the chapter must have at
	 * least one paragraph.
	 */
	public int getNumberOfVerses(){
		return chapterParagraph.get(chapterParagraph.size()-1).getNumberOfVerses();
	}
	public int getNumberOfParagraphs(){ return chapterParagraph.size();}
	/**
	 * Returns the 1-based index of the first paragraph whose last verse is at least verseNumber,
	 * or the paragraph count plus one if none is. Example: with paragraphs ending at verses 5, 12
	 * and 20, verse 7 fails the first (5 < 7), the counter becomes 2 and the second matches,
	 * giving 2.
	 */
	public int getParagraphOfVerse(int verseNumber){
		int nbOfVerses = 1;
		for (BibleChapterParagraph para:chapterParagraph) {
			if(para.containVerse(verseNumber)){
				return nbOfVerses;
			}
			nbOfVerses++;
		}
		return nbOfVerses;
	}
	public BibleChapterParagraph getParagraphNb(int paragraphNumb) {
		return chapterParagraph.get(paragraphNumb);
	}
	/**
	 * Takes the first paragraph that holds the verse; a number that no paragraph holds yields the
	 * " -- " placeholder rather than null.
	 */
	public Spanned getSpannedVerse(int verseNumber){
		for (BibleChapterParagraph para:chapterParagraph) {
			Spanned verse=para.getSpannedVerse(verseNumber);
			if(verse!=null){
				return verse;
			}
		}
		return new SpannedString(" -- ");
	}
	@NonNull
	@Override
	public String toString() {
		return toSpannedString().toString();
	}
	/**
	 * Builds header lines only, with no trailing newline: the book name at 1.4x, the book
	 * description only for chapter 1, bookText plus the number at 1.2x, then the chapter
	 * description at 0.8x, each joined by a leading newline. Concatenating with an empty
	 * SpannableString keeps the result a Spanned, so the casts hold.
	 */
	public Spanned getSpannedTitle(String bookText) {
		SpannableString bookNameSpanned=new SpannableString(bookName);
		bookNameSpanned.setSpan(new RelativeSizeSpan(1.4f), 0, bookNameSpanned.length(), 0);
		Spanned text=(Spanned)TextUtils.concat(bookNameSpanned, new SpannableString(""));
		if (chapterNumber==1 && bookDescription!=null){
			SpannableString description= new SpannableString(bookDescription);
			description.setSpan(new RelativeSizeSpan(0.9f), 0, bookDescription.length(), 0);
			text= (Spanned)TextUtils.concat(text, new SpannableString("\n"), description);
		}
		SpannableString chapterNumberNameSpanned=new SpannableString(bookText +" "+ chapterNumber);
		chapterNumberNameSpanned.setSpan(new RelativeSizeSpan(1.2f), 0,(bookText +" "+ chapterNumber).length(), 0);
		text= (Spanned)TextUtils.concat(text, new SpannableString("\n"), chapterNumberNameSpanned);
		if(chapterDescription!=null){
			SpannableString description=new SpannableString(chapterDescription);
			description.setSpan(new RelativeSizeSpan(0.8f), 0, chapterDescription.length(), 0);
			text= (Spanned)TextUtils.concat(text, new SpannableString("\n"), description);
		}
		return text;
	}
	public Spanned toSpannedString() {
		// Read once, so the whole chapter follows one layout even if the setting changes
		// mid-build.
		boolean displayParagraphs=Preference.getDisplayTextByParagraphs();
		SpannableString bookNameSpanned=new SpannableString(bookName);
		bookNameSpanned.setSpan(new RelativeSizeSpan(1.4f), 0, bookNameSpanned.length(), 0);
		Spanned text=(Spanned)TextUtils.concat(bookNameSpanned, new SpannableString("\n"));
		if (chapterNumber==1 && bookDescription!=null){
			SpannableString description= new SpannableString(bookDescription);
			description.setSpan(new RelativeSizeSpan(0.9f), 0, bookDescription.length(), 0);
			text= (Spanned)TextUtils.concat(text, description, new SpannableString("\n"));
		}
		SpannableString chapterNumberNameSpanned=new SpannableString("Chapter "+ chapterNumber);
		chapterNumberNameSpanned.setSpan(new RelativeSizeSpan(1.2f), 0,("Chapter "+ chapterNumber).length(), 0);
		text= (Spanned)TextUtils.concat(text, chapterNumberNameSpanned, new SpannableString("\n"));
		if(chapterDescription!=null){
			SpannableString description=new SpannableString(chapterDescription);
			description.setSpan(new RelativeSizeSpan(0.8f), 0, chapterDescription.length(), 0);
			text= (Spanned)TextUtils.concat(text, description, new SpannableString("\n"));
		}
		// Adds a blank line under the header: for book Gen, chapter 2 and no descriptions, the
		// text so far is Gen, a newline, Chapter 2 and two newlines.
		text= (Spanned)TextUtils.concat(text, new SpannableString("\n"));
		if(chapterParagraph.isEmpty()){
			return text;
		}
		if(displayParagraphs){
			for (BibleChapterParagraph v : chapterParagraph) {
				// The two newlines, shrunk to 0.2x, make a small gap after each paragraph instead
				// of a full blank line.
				SpannableString space=new SpannableString("\n\n");
				space.setSpan(new RelativeSizeSpan(0.2f),0,2,0);
				text= (Spanned) TextUtils.concat(text, v.toSpannedString(),space);
			}
		}else{
			for (BibleChapterParagraph v : chapterParagraph) {
				for (BibleVerse w:v.getVerses()) {
					SpannableString space=new SpannableString("\n\n");
					space.setSpan(new RelativeSizeSpan(0.2f),0,2,0);
					text= (Spanned) TextUtils.concat(text, w.toSpannedString(),space);
				}
			}
		}
		return text;
	}
}
