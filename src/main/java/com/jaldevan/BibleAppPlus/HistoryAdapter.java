/*
 * Backs a list view of previously visited Bible references: newArray swaps in a filtered copy of
 * the caller's list and tells the view to refresh, and getView renders each entry with its
 * toString and tags the row with the reference's unique id.
 */
package com.jaldevan.BibleAppPlus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private ArrayList<BibleReference> historyArray = null;

    public HistoryAdapter(LayoutInflater inflater){
        this.inflater = inflater;
        historyArray = new ArrayList<>();
    }

    /**
     * A null list is ignored and leaves the current data and view unchanged; null entries are
     * dropped, so positions refer to the filtered copy, not the caller's list.
     */
    public void newArray(ArrayList<BibleReference> list) {
        if (list != null) {
            historyArray = new ArrayList<>();
            for (BibleReference ref : list) {
                if (ref != null) {
                    historyArray.add(ref);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return historyArray.size();
    }

    @Override
    public BibleReference getItem(int position) {
        return historyArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the array is replaced.
        return position;
    }

    @Override
    public View getView(int position,  View view, ViewGroup parent) {
        // Only inflate a new View when the ListView supplies no view to reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.frangment_history_item, parent, false);
        }

        BibleReference elem = getItem(position);
        ((TextView) view.findViewById(R.id.historyTextView)).setText(elem.toString());

        // Puts the reference's unique id on the row view itself, so it can be read later from the
        // view alone.
        view.setTag(elem.uniqueReferenceId());

        return view;
    }
}
