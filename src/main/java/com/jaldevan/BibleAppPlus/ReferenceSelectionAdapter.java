package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one selection panel at a time (books, chapters or verses) as plain strings.
 */
public class ReferenceSelectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private ArrayList<String> selectionList = null;

    /**
     * Copies the list, so later changes by the caller do not change what is displayed.
     */
    public ReferenceSelectionAdapter(ArrayList<String> selectionList) {
        this.selectionList = new ArrayList<>();
        this.selectionList.addAll(selectionList);
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class BibleReferenceViewHolder extends BaseViewHolder {

        TextView verseTextView;

        public BibleReferenceViewHolder(View itemView) {

            super(itemView);
            verseTextView = itemView.findViewById(R.id.referenceSelectionTextview);

        }

        protected void clear() {
            verseTextView.setText("");
        }

        /**
         * Outside book selection, every item takes the New Testament color.
         */
        public void onBind(int position) {

            super.onBind(position);

            // The first 39 books are the Old Testament
            if (MainPage.referenceSelectionContainerState ==  MainPage.ReferenceSelectionState.SELECTING_BOOK && position < 39) {
                verseTextView.setTextColor(Preference.otTextColor);
            } else {
                verseTextView.setTextColor(Preference.ntTextColor);
            }

            verseTextView.setText(selectionList.get(position));
            // The view id is the position plus an offset, e.g. position 3 gives 1000003.
            verseTextView.setId(position + 1000000);

        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View v =  inflater.inflate(R.layout.fragment_reference_selection, parent, false);

        // Return a new holder instance
        return new ReferenceSelectionAdapter.BibleReferenceViewHolder(v);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return this.selectionList.size();
    }

    /**
     * A null or empty list keeps the current panel; otherwise the contents are replaced and the
     * whole list redrawn.
     */
    public void nextPanel(ArrayList<String> refList) {
        if (refList != null && refList.size() > 0) {
            selectionList = new ArrayList<>();
            this.selectionList.addAll(refList);
            this.notifyDataSetChanged();
        }
    }
}
