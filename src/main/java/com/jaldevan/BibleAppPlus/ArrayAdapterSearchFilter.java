package com.jaldevan.BibleAppPlus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class ArrayAdapterSearchFilter extends ArrayAdapter<String> {

	public ArrayAdapterSearchFilter(@NonNull Context context, int resource, @NonNull List<String> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View itemView = super.getView(position, convertView, parent);
		final TextView searchTextView= itemView.findViewById(R.id.searchTextviewItem);
		// Rows 0-2 use deityTextColor, rows 3-41 otTextColor and every row from 42 on
		// ntTextColor; the colour depends only on list position, never on the item text.
		if(position<3){
			searchTextView.setTextColor(Preference.deityTextColor);
		}else if(position<42){
			searchTextView.setTextColor(Preference.otTextColor);
		}else{
			searchTextView.setTextColor(Preference.ntTextColor);
		}
		return itemView;
	}
}
