/*
 * Serves one ViewPager page per slot of CurrentBible.bibleBook, loading each chapter from SQLite
 * in the background the first time it is needed. instantiateItem either renders a cached chapter
 * at once or stores a fake BibleChapter placeholder and starts LoadReferenceTask. The task writes
 * the loaded chapter, or null, into the shared array off the UI thread, and onPostExecute swaps
 * the page's spinner for a RecyclerView. requestVerse must be called before the target page is
 * built for its scroll to apply.
 */
package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldevan.BibleAppPlus.db.DbHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class ChapterAdapter extends PagerAdapter {
	/**
	 * Counts loads started but not yet finished, shared by every adapter instance through the
	 * static field.
	 */
	private static final AtomicInteger loadingQueue=new AtomicInteger();
	/**
	 * Number of upcoming getItemPosition calls that should report POSITION_NONE.
	 */
	private int reloadRequired=0;
	private int chapterRequested=-1;
	private int verseRequested=-1;
	private final LayoutInflater inflater;
	private final Context ctx;
	public ChapterAdapter(LayoutInflater inflater, Context context) {
		this.inflater=inflater;
		this.ctx=context;
	}

	/**
	 * notifyDataSetChanged makes ViewPager ask getItemPosition about its pages; the first three
	 * answers are POSITION_NONE, so those pages are destroyed and rebuilt from the array.
	 */
	public void resetViews(){
		reloadRequired=3;
		notifyDataSetChanged();
	}

	/**
	 * Stored one lower: requestVerse(5, 10) keeps 9, which chapterToTextView turns back into 10.
	 * Verse 1 is stored as 0 and fails the greater-than-zero test, so no scroll is made for it.
	 */
	public void requestVerse(int chapterNumber, int verseNumber){
		chapterRequested=chapterNumber;
		verseRequested=verseNumber-1;
	}
	@Override
	public int getCount() {
		// Positions are zero-based slots in the array; the chapter's database _id is the position
		// plus one.
		return CurrentBible.bibleBook.length;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
	@Override
	public int getItemPosition(@NonNull Object object) {
		if (reloadRequired != 0){
			reloadRequired--;
			return POSITION_NONE;
		}else {
			return POSITION_UNCHANGED;
		}
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		super.setPrimaryItem(container, position, object);
		// A null slot, from a failed or skipped load, and a placeholder both show the loading
		// title.
		if(CurrentBible.bibleBook[position]==null ||  CurrentBible.bibleBook[position].isFake()){
			CurrentBible.setTextChapterTitleResource(R.string.loading_chapter);
		}else{
			Preference.setLastReference(CurrentBible.bibleBook[position].getReferenceOfChapter());
			CurrentBible.setTextChapterTitle(CurrentBible.bibleBook[position].bookName + " " +
							CurrentBible.bibleBook[position].chapterNumber);
		}

	}
	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View chapterPage;
		chapterPage =inflater.inflate(R.layout.fragment_chapter_page, null);
		chapterPage.setTag(position);
		//Initiate loadingAnimation; a page made again while its chapter loads starts its own load,
		// as the running one fills the page it was started for.
		if(CurrentBible.bibleBook[position]==null || CurrentBible.bibleBook[position].isFake()){
			chapterPage.findViewById(R.id.loadingAnimationChapter).setVisibility(View.VISIBLE);
			// The placeholder marks the slot as loading for setPrimaryItem and chapterToTextView
			// until the task replaces it.
			CurrentBible.bibleBook[position] =new BibleChapter();
			// Incremented before execute and decremented in both branches of doInBackground, so
			// the count covers every pending task.
			loadingQueue.incrementAndGet();
			new LoadReferenceTask(ctx,chapterPage,position)
					.execute(position);
		}else{
			chapterToTextView(chapterPage,position);
		}
		container.addView(chapterPage, 0);
		return chapterPage;
	}
	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Only the view goes; the chapter stays in the array, so revisiting the position renders
		// at once without a query.
		container.removeView((View) object);
	}

	private void chapterToTextView(View view, int position){
		//Replace loading animation by chapter content
		if(CurrentBible.bibleBook[position]!=null && !CurrentBible.bibleBook[position].isFake()){
			ProgressBar loadingAnimation = view.findViewById(R.id.loadingAnimationChapter);
			RecyclerView chapter = view.findViewById(R.id.chapterContentRecyclerView);
			LinearLayoutManager layoutManager=new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false);
			chapter.setLayoutManager(layoutManager);
			chapter.setItemAnimator(new DefaultItemAnimator());
			ChapterVersesAdapter adapter=new ChapterVersesAdapter(ctx,position);
			chapter.setAdapter(adapter);

			//Scroll to the verse set through requestVerse
			if(Preference.getThreeTapRefSelection() && (position==chapterRequested)&& verseRequested>0){
				if(!Preference.getDisplayTextByParagraphs()) {
					// Row n shows verse n, row 0 being the title.
					layoutManager.scrollToPosition(verseRequested+1);
				}else{
					layoutManager.scrollToPosition(CurrentBible.bibleBook[position].getParagraphOfVerse(verseRequested+1));
				}
				// Cleared so the scroll happens once, for the first page of that chapter built
				// after requestVerse.
				verseRequested=-1;

			}

			loadingAnimation.setVisibility(View.GONE);
			chapter.setVisibility(View.VISIBLE);
		}
	}
	private class LoadReferenceTask extends AsyncTask<Integer, Void, Void> {
		/**
		 * Only the context is held weakly; the page view is held strongly until the task ends.
		 */
		private final WeakReference<Context> ctxNonUI;
		private final View page;
		private final int  position;
		LoadReferenceTask(Context contextUI, View page, int position) {
			this.ctxNonUI=new WeakReference<>(contextUI);
			this.page=page;
			this.position=position;
		}

		@Override
		protected Void doInBackground(Integer... params) {
			int position = params[0];
			// When more than four loads are pending and the page is no longer shown, the slot is reset
			// to null instead of loading; a later instantiateItem starts a new load.
			if(loadingQueue.get()>4 && page.getParent()==null){
				CurrentBible.bibleBook[position] =null;
				loadingQueue.decrementAndGet();
				return null;

			}else{
				CurrentBible.bibleBook[position] =loadReference(position);
				loadingQueue.decrementAndGet();
				return null;

			}
		}

		@Override
		protected void onPostExecute(Void v) {
			chapterToTextView(page,position);
		}

		private BibleChapter loadReference(int chapterId){
			try{
				DbHelper generator =new DbHelper(ctxNonUI.get());
				SQLiteDatabase db = generator.getReadableDatabase();

				long startTime = System.currentTimeMillis();

				//Chapter Text
				BibleChapter text=new BibleChapter();

				// The chapter _id is the zero-based position plus one; with exactly one row, the
				// columns map to names, descriptions and numbers by index.
				String sql="SELECT books._id, books.name_l2, books.name_l3, books.description, books.book_number, " +
						"chapters._id, chapters.description, chapters.chapter_number " +
						"FROM books INNER JOIN chapters ON books._id = chapters.book_id " +
						"WHERE chapters._id = "+ (chapterId+1) ;
				Cursor cursor = db.rawQuery( sql, null);
				// Otherwise text stays a placeholder whose paragraph list is null, so adding
				// paragraphs below throws and the catch returns null.
				if(cursor.getCount()==1){
					cursor.moveToFirst();
					BibleReference referenceOfChapter=new BibleReference(cursor.getString(2),cursor.getInt(7));
					text=new BibleChapter(referenceOfChapter);
					text.bookId=chapterId;
					text.bookName=cursor.getString(1);
					text.bookNameShort=cursor.getString(2);
					text.bookDescription=cursor.getString(3);
					text.bookNumber=cursor.getInt(4);
					text.chapterId=cursor.getLong(5);
					text.chapterDescription=cursor.getString(6);
					text.chapterNumber=cursor.getInt(7);
				}
				cursor.close();

				// Returns one row per word, ordered by verse _id, so each verse's and paragraph's
				// rows arrive together; the grouping below only compares each row with the one
				// before it.
				sql ="SELECT verses.paragraph_number, verses.verse_number, verses.is_poetry," +
						" words.word, words.strong_ref, words.is_word_of_jesus, words.is_diety, words.foot_note"+
						" FROM verses INNER JOIN words ON verses._id = words.verse_id"+
						" WHERE verses.chapter_id="+text.chapterId +" ORDER BY verses._id ASC";
				cursor = db.rawQuery( sql, null);
				int savedParagraphNumber=0;
				int savedVerseNumber=0;
				BibleChapterParagraph paragraph=null;
				BibleVerse verse=null;
				while (cursor.moveToNext()) {
					int paragraphNumber =cursor.getInt(0);
					int verseNumber =cursor.getInt(1);
					boolean isPoetry =cursor.getInt(2) != 0;
					String word=cursor.getString(3);
					String strongsNumbers=cursor.getString(4);
					boolean wordOfJesus=cursor.getInt(5) != 0;
					boolean deityName=cursor.getInt(6) != 0;
					String footNoteContent=cursor.getString(7);
					// The verse check runs before the paragraph check, so a finished verse is
					// added to its own paragraph before the new one starts; swapping them would
					// file it under the next paragraph.
					if(savedVerseNumber!=verseNumber){
						if(verse!=null){
							paragraph.addElement(verse);
						}
						verse=new BibleVerse(verseNumber);
						savedVerseNumber=verseNumber;
					}
					if (savedParagraphNumber!=paragraphNumber){
						if(paragraph!=null){
							text.addParagraph(paragraph);
						}
						paragraph=new BibleChapterParagraph(isPoetry);
						savedParagraphNumber=paragraphNumber;
					}
					verse.addWord(new BibleWord(
							word,
							strongsNumbers,
							footNoteContent,
							deityName,
							wordOfJesus
					));
				}
				// Flushes the last verse and paragraph; with no rows both are still null, and the
				// NullPointerException ends in the catch.
				paragraph.addElement(verse);
				text.addParagraph(paragraph);
				cursor.close();
				db.close(); //Database
				generator.close();//Generator
				long timeElapsed = System.currentTimeMillis() - startTime;
				Util.logStuff("DbHandler", "Load chapterId(" + chapterId + ") from DB => timeElapsed" + "(" + "s" + "): "
					+ (timeElapsed / 1000) + " - " + "timeElapsed" + "(" + "ms" + "): " + (timeElapsed));
				return text;
			}catch (Exception e){
				// Returning null stores null in the slot, so the spinner stays and the next
				// instantiateItem for that position starts a new load.
				Util.logStuff(this.getClass().getSimpleName(), e.getMessage());
				return null;
			}
		}
	}
}
