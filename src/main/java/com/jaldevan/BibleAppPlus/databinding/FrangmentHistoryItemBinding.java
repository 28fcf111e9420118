/*
 * Binds the frangment_history_item layout, whose root is a single TextView used as
 * historyTextView, so both fields point to the same view. inflate builds the view, and bind wraps
 * it after a null check and a cast.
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

public final class FrangmentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView historyTextView;

  private FrangmentHistoryItemBinding(@NonNull TextView rootView,
      @NonNull TextView historyTextView) {
    this.rootView = rootView;
    this.historyTextView = historyTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrangmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrangmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only provides layout parameters; it is
    // added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.frangment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrangmentHistoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a layout whose root is not a TextView fails here
    // with a ClassCastException.
    TextView historyTextView = (TextView) rootView;

    return new FrangmentHistoryItemBinding((TextView) rootView, historyTextView);
  }
}
