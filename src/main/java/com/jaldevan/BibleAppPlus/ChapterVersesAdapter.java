/*
 * Displays one chapter from CurrentBible.bibleBook as a RecyclerView list. Position 0 is the
 * chapter title; later positions are verses or paragraphs, depending on
 * Preference.getDisplayTextByParagraphs(). A long press on a verse row toggles its highlight.
 * Selected rows go into a static map that every adapter instance shares, along with the chapter
 * they belong to. The first selection shows the edit menu, hides the main menu and stops
 * MyViewPager scrolling, and removing the last selection reverses all three. getSelectedVersesText
 * builds the text to copy from that map, and clearHighlightedViews resets the backgrounds and
 * empties it.
 */
package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class ChapterVersesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Index into CurrentBible.bibleBook for the chapter this adapter shows; it is used unchecked,
     * so the slot must be non-null whenever the count or a row is requested.
     */
    private final int chapterId;
    private final Context ctx;
    /**
     * Maps adapter position to the row view showing it, shared by all chapters. Keys carry no
     * chapter, so they are only meaningful together with chapterIdForCopy. The map is created on
     * the first bind of a non-title row and is null before that.
     */
    private static ArrayMap<Integer, View> highlightedViews;
    /**
     * Chapter that owns the current selection, or -1 when nothing is selected; set by the
     * long-press listener and reset to -1 when its last highlight is removed.
     */
    private static int chapterIdForCopy = -1;

    public ChapterVersesAdapter(Context ctx, int chapterId) {
        super();
        this.chapterId = chapterId;
        this.ctx = ctx;
    }

    /**
     * Static method used to retrieve all the highlighted verses to allow the selected text copy.
     * @return String of the verse(s) to be copied.
     */
    public static String getSelectedVersesText(){
        StringBuilder str = new StringBuilder();
        // chapterIdForCopy only becomes non-negative inside the long-press listener, which is
        // installed after highlightedViews is created, so the map is non-null past this check.
        if(chapterIdForCopy>=0){
            if(CurrentBible.bibleBook[chapterIdForCopy]!=null && !CurrentBible.bibleBook[chapterIdForCopy].isFake() && highlightedViews.size()>0){
                // ArrayMap keeps keys ordered by hash code, and an Integer's hash is its value, so
                // the verses are appended in ascending position order.
                for (Map.Entry<Integer, View> entry : highlightedViews.entrySet()) {
                    int verseNumber = entry.getKey();
                    Spanned textToCopySpanned;
                    // Keys are adapter positions, where 0 is the title. A key of 3 therefore reads
                    // paragraph index 2 in paragraph mode, but getSpannedVerse(3) in verse mode,
                    // matching what onBind displayed.
                    if(Preference.getDisplayTextByParagraphs())
                        textToCopySpanned = CurrentBible.bibleBook[chapterIdForCopy].getParagraphNb(verseNumber-1).toSpannedString();
                    else
                        textToCopySpanned = CurrentBible.bibleBook[chapterIdForCopy].getSpannedVerse(verseNumber);
                    // Each selection is followed by a newline, so two selected verses give
                    // "first\nsecond\n".
                    str.append(textToCopySpanned.toString()).append("\n");
                }
            }
        }
        // Empty when nothing is selected, or when the selected chapter slot is null or fake.
        return str.toString();
    }

    /**
     * Removes every highlight background and empties the map, but leaves chapterIdForCopy and the
     * menu and paging state unchanged.
     */
    public static void clearHighlightedViews(){
        if (highlightedViews!=null){
            if (highlightedViews.size()>0){
                for (Map.Entry<Integer, View> entry : highlightedViews.entrySet()) {
                    View v = entry.getValue();
                    if(v!=null)
                        v.setBackgroundResource(0);
                }
                highlightedViews.clear();
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.onBind(i);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every position uses the same layout; onBind decides whether the row is the title or a
        // verse.
        return new VerseAdapterViewHolder(LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.fragment_chapter_verses, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        int nbOfVerses;
        if(Preference.getDisplayTextByParagraphs()){
            nbOfVerses = CurrentBible.bibleBook[chapterId].getNumberOfParagraphs();
        }
        else{
            nbOfVerses=CurrentBible.bibleBook[chapterId].getNumberOfVerses();
        }

        // One extra item for the title row at position 0; a chapter of 31 verses gives 32 items,
        // with positions 1 to 31 mapping to verses.
        nbOfVerses++;

        return nbOfVerses;
    }

    public class VerseAdapterViewHolder extends BaseViewHolder {
        TextView verseTextView;
        ProgressBar loadingAnimationVerse;

        public VerseAdapterViewHolder(View itemView) {
            super(itemView);
            verseTextView = itemView.findViewById(R.id.chapterContentRecyclerViewTextView);
            loadingAnimationVerse = itemView.findViewById(R.id.loadingAnimationVerse);
        }

        /**
         * Empties only the text; background, listener and visibility are reset in onBind.
         */
        protected void clear() {
            verseTextView.setText("");
        }

        public void onBind(int position) {
            super.onBind(position);

            Spanned finalSpannedString;
            // The spinner shows and the text hides until the content for this position has been
            // set below.
            loadingAnimationVerse.setVisibility(View.VISIBLE);
            verseTextView.setVisibility(View.GONE);
            //in case id is 0 it's the chapter title that we display
            if(position==0){
                loadingAnimationVerse.setVisibility(View.GONE);
                verseTextView.setVisibility(View.VISIBLE);
                verseTextView.setTextSize(Preference.getTextSize() + MainPage.CHAPTER_ADDED_SIZE);
                // A recycled holder may have been a highlighted verse, so its background and
                // long-press listener are cleared for the title row.
                verseTextView.setBackgroundResource(0);
                verseTextView.setOnLongClickListener(null);
                CharSequence chapterHeaderString;
                // Without a context the title text is not set, and the row keeps whatever text the
                // recycled view had.
                if(ctx!=null){
                    chapterHeaderString = CurrentBible.bibleBook[chapterId].getSpannedTitle(ctx.getResources().getString(R.string.chapter));
                    verseTextView.setText(chapterHeaderString);
                }
            }
            else{
                //Apply if necessary the highlight of the verse when the user has done a long press on it
                if(highlightedViews==null)
                    highlightedViews=new ArrayMap<>();

                // The listener captures this bind's position and toggles it. On removal, if the
                // map empties, the menus and paging are restored and chapterIdForCopy goes back to
                // -1. On addition, the view is stored, this chapter becomes the copy source, and
                // paging is turned off while a selection exists.
                verseTextView.setOnLongClickListener(v -> {
                    if (highlightedViews.size() != 0 && highlightedViews.containsKey(position)) {
                        highlightedViews.remove(position);
                        v.setBackgroundResource(0);
                        if (highlightedViews.size() == 0) {
                            RelativeLayout editMenu = v.getRootView().findViewById(R.id.editMenu);
                            RelativeLayout mainMenu = v.getRootView().findViewById(R.id.mainMenu);
                            editMenu.setVisibility(View.GONE);
                            mainMenu.setVisibility(View.VISIBLE);
                            MyViewPager.setCanScroll(true);
                            chapterIdForCopy = -1;
                        }
                    } else {
                        v.setBackgroundResource(R.drawable.frame_text_to_copy);
                        highlightedViews.put(position, v);
                        chapterIdForCopy = chapterId;
                        RelativeLayout editMenu = v.getRootView().findViewById(R.id.editMenu);
                        RelativeLayout mainMenu = v.getRootView().findViewById(R.id.mainMenu);
                        editMenu.setVisibility(View.VISIBLE);
                        mainMenu.setVisibility(View.GONE);
                        MyViewPager.setCanScroll(false);
                    }
                    // Returning true consumes the long press, so no other long-click handling
                    // runs.
                    return true;
                });

                // Holders are recycled, so the stored view may no longer show this position.
                // Storing the current view makes clearHighlightedViews reset the view actually on
                // screen. The else branch removes a highlight left by a recycled view. Positions are
                // only those of the selected chapter.
                if (chapterId == chapterIdForCopy && highlightedViews.get(position) != null) {
                    verseTextView.setBackgroundResource(R.drawable.frame_text_to_copy);
                    highlightedViews.put(position, verseTextView);
                } else {
                    verseTextView.setBackgroundResource(0);
                }

                // Timing exists only for the log line below.
                long timeBeforeSpanned= System.currentTimeMillis();
                if(Preference.getDisplayTextByParagraphs()){
                    finalSpannedString = CurrentBible.bibleBook[chapterId].getParagraphNb(position-1).toSpannedString();//position-1 because we consider the verse 0 as the title to be displayed.
                }
                else{
                    finalSpannedString = CurrentBible.bibleBook[chapterId].getSpannedVerse(position);
                }
                long timeAfterSpanned= System.currentTimeMillis();
                long timeElapsed = timeAfterSpanned - timeBeforeSpanned;
                // timeElapsed / 1000 is integer division, so 1500 ms logs 1 s.
                Util.logStuff("VerseAdapterViewHolder", "instantiateItem(" + chapterId + " - " + position + ") spannedToString => timeElapsed(s): " + timeElapsed / 1000 + " - timeElapsed(ms): " + timeElapsed);

                verseTextView.setTextSize(Preference.getTextSize() + MainPage.CHAPTER_ADDED_SIZE);
                verseTextView.setText(finalSpannedString);
                verseTextView.setVisibility(View.VISIBLE);
                // Lets clickable spans inside the verse text respond to taps.
                verseTextView.setMovementMethod(LinkMovementMethod.getInstance());
                loadingAnimationVerse.setVisibility(View.GONE);
            }
        }
    }
}
