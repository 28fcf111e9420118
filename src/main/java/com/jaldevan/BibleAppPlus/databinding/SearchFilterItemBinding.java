/*
 * Wraps a layout whose root is itself a TextView and gives typed access to it. Both inflate
 * overloads lead into bind, which casts the root, so the root view and searchTextviewItem are the
 * same object.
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

public final class SearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchTextviewItem;

  private SearchFilterItemBinding(@NonNull TextView rootView,
      @NonNull TextView searchTextviewItem) {
    this.rootView = rootView;
    this.searchTextviewItem = searchTextviewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, but passing parent still lets its
    // layout params apply. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done; the root is cast directly, so a root that is not a TextView fails
    // with ClassCastException.
    TextView searchTextviewItem = (TextView) rootView;

    return new SearchFilterItemBinding((TextView) rootView, searchTextviewItem);
  }
}
