/*
 * Holds one verse's number and words and renders them, optionally prefixed by a label such as v3.
 * before the words, shown at half size in the styled form. Both renderers read the verse-number
 * setting on every call, so their output follows the current preference.
 */
package com.jaldevan.BibleAppPlus;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class BibleVerse implements Serializable {
	private static final String STRING_BEFORE_VERSE_NUMBER = "v";
	private static final String STRING_AFTER_VERSE_NUMBER = ". ";
	private final ArrayList<BibleWord> bibleWords;
	private final int verseNb;

	public BibleVerse(int verseNumber) {
		this.verseNb = verseNumber;
		bibleWords = new ArrayList<>();
	}

	public void addWord(BibleWord word) {
		bibleWords.add(word);
	}

	public int getVerseNumber() {
		return verseNb;
	}

	@NonNull
	@Override
	public String toString() {
		// An empty verse renders as nothing, even with verse numbers on.
		if (bibleWords.isEmpty()) {
			return ("");
		}
		StringBuilder text = new StringBuilder();
		if (Preference.getDisplayVerseNumber()) {
			text.append(STRING_BEFORE_VERSE_NUMBER).append(verseNb).append(STRING_AFTER_VERSE_NUMBER);
		}
		// Each word is followed by one space, so verse 3 with In and the gives "v3. In the " when
		// numbers are shown.
		for (BibleWord w : bibleWords) {
			text.append(w.toString()).append(" ");
		}
		return text.toString();
	}

	public Spanned toSpannedString() {
		Spanned text;
		if (bibleWords.isEmpty()) {
			return (Spanned) TextUtils.concat(new SpannableString(""), new SpannableString(""));
		}
		if (Preference.getDisplayVerseNumber()) {
			SpannableString verseNbSpannable = new SpannableString(STRING_BEFORE_VERSE_NUMBER + verseNb + STRING_AFTER_VERSE_NUMBER);
			verseNbSpannable.setSpan(new RelativeSizeSpan(0.5f), 0, (STRING_BEFORE_VERSE_NUMBER + verseNb + STRING_AFTER_VERSE_NUMBER).length(), 0);
			text = (Spanned) TextUtils.concat(verseNbSpannable, new SpannableString(""));
		} else {
			text = (Spanned) TextUtils.concat(new SpannableString(""), new SpannableString(""));
		}
		// BibleWord.toSpannedString adds each word's trailing space itself, so words are joined
		// directly here.
		for (BibleWord w : bibleWords) {
			text = (Spanned) TextUtils.concat(text, w.toSpannedString());
		}
		return text;
	}
}
