/*
 * Binds the fragment_listview_search_result layout, whose root view is itself the search result
 * TextView, so rootView and searchTextViewVerse refer to the same object. No child lookup is
 * needed: bind only checks for null and casts.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentListviewSearchResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchTextViewVerse;

  private FragmentListviewSearchResultBinding(@NonNull TextView rootView,
      @NonNull TextView searchTextViewVerse) {
    this.rootView = rootView;
    this.searchTextViewVerse = searchTextViewVerse;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListviewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes straight to bind, so it must be the layout's TextView.
    View root = inflater.inflate(R.layout.fragment_listview_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListviewSearchResultBinding bind(@NonNull View rootView) {
    // This check enforces the @NonNull parameter at runtime. A root that is not a TextView then
    // fails with a ClassCastException at the cast below, not with a missing-ID error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView searchTextViewVerse = (TextView) rootView;

    return new FragmentListviewSearchResultBinding((TextView) rootView, searchTextViewVerse);
  }
}
