/*
 * Holds typed references to the fragment_chapter_page layout: its root LinearLayout, a
 * RecyclerView for chapter content and a ProgressBar for loading. Both inflate overloads go
 * through bind. bind looks up the two children by ID and builds the binding only if each exists;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentChapterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterContentRecyclerView;

  @NonNull
  public final ProgressBar loadingAnimationChapter;

  private FragmentChapterPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterContentRecyclerView,
      @NonNull ProgressBar loadingAnimationChapter) {
    this.rootView = rootView;
    this.chapterContentRecyclerView = chapterContentRecyclerView;
    this.loadingAnimationChapter = loadingAnimationChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chapter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both views are absent, only
    // chapterContentRecyclerView is reported.
    missingId: {
      id = R.id.chapterContentRecyclerView;
      RecyclerView chapterContentRecyclerView = rootView.findViewById(id);
      if (chapterContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationChapter;
      ProgressBar loadingAnimationChapter = rootView.findViewById(id);
      if (loadingAnimationChapter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentChapterPageBinding((LinearLayout) rootView, chapterContentRecyclerView,
          loadingAnimationChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
