/*
 * Holds one paragraph's verses in order plus a poetry flag, and renders them for BibleChapter,
 * which scans paragraphs in order through containVerse and getSpannedVerse.
 */
package com.jaldevan.BibleAppPlus;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class BibleChapterParagraph implements Serializable {
	public boolean isPoetry;
	private final ArrayList<BibleVerse> bibleVerses;
	public BibleChapterParagraph(boolean isPoetry) {
		this.isPoetry=isPoetry;
		bibleVerses =new ArrayList<>();
	}
	public void addElement(BibleVerse bibleElement) {
		bibleVerses.add(bibleElement);
	}
	public ArrayList<BibleVerse> getVerses() {
		return bibleVerses;
	}

	/**
	 * Returns the last verse's number, not a count: verses 4 to 7 give 7. Throws on an empty
	 * paragraph.
	 */
	public int getNumberOfVerses() {
		return bibleVerses.get(bibleVerses.size()-1).getVerseNumber();
	}

	/**
	 * Checks only the upper bound, so verse 2 counts as held by a paragraph of verses 4 to 7;
	 * callers scan paragraphs in order so that an earlier one matches first.
	 */
	public boolean containVerse(int verseNumber) {
		return bibleVerses.size()>0
				&& bibleVerses.get(bibleVerses.size()-1).getVerseNumber() >= verseNumber;
	}
	/**
	 * A verse that ends the paragraph gets a trailing newline; null means not found, so the caller
	 * tries the next paragraph.
	 */
	public Spanned getSpannedVerse(int verseNb) {
		for (int pos = 0; pos< bibleVerses.size(); pos++){
			BibleVerse v= bibleVerses.get(pos);
			if(v.getVerseNumber()==verseNb){
				if(pos== bibleVerses.size()-1){
					return (Spanned)TextUtils.concat(v.toSpannedString(),"\n");
				}else{
					return v.toSpannedString();
				}
			}
		}
		return null;
	}
	@NonNull
	@Override
	public String toString() {
		if(bibleVerses.isEmpty()){
			return ("");
		}
		StringBuilder text= new StringBuilder();
		for (BibleVerse b : bibleVerses) {
			text.append(b.toSpannedString());
		}
		return text.toString();
	}
	public Spanned toSpannedString() {
		if(bibleVerses.isEmpty()){
			return(Spanned)TextUtils.concat(new SpannableString(""),new SpannableString(""));
		}
		Spanned text=new SpannedString("");
		for (BibleVerse b : bibleVerses) {
			text= (Spanned)TextUtils.concat(text, b.toSpannedString());
		}
		text=(Spanned)TextUtils.concat(text,new SpannableString("\n"));
		return text;
	}
}
