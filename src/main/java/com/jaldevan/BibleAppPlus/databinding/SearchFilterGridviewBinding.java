/*
 * Binds the search_filter_gridview layout, whose root is a GridView, and exposes that same grid
 * twice: as the root through getRoot and as the gridview field. inflate creates the tree and
 * passes it to bind, which performs no ID lookup.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class SearchFilterGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference act on one
   * grid.
   */
  @NonNull
  public final GridView gridview;

  private SearchFilterGridviewBinding(@NonNull GridView rootView, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_filter_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterGridviewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView. A root that is not a
    // GridView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the grid view.
    GridView gridview = (GridView) rootView;

    return new SearchFilterGridviewBinding((GridView) rootView, gridview);
  }
}
