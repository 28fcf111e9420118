/*
 * Binds the fragment_chapter_verses layout, exposing its root LinearLayout, a TextView for chapter
 * text and a ProgressBar for loading. inflate creates the tree from the layout resource and passes
 * it to bind, which resolves both children by ID. The constructor is private and called only from
 * bind, so every instance holds non-null references.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentChapterVersesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterContentRecyclerViewTextView;

  @NonNull
  public final ProgressBar loadingAnimationVerse;

  private FragmentChapterVersesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterContentRecyclerViewTextView,
      @NonNull ProgressBar loadingAnimationVerse) {
    this.rootView = rootView;
    this.chapterContentRecyclerViewTextView = chapterContentRecyclerViewTextView;
    this.loadingAnimationVerse = loadingAnimationVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterVersesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterVersesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, and a null parent
    // then throws. The one-argument inflate passes null and false, so it never attaches.
    View root = inflater.inflate(R.layout.fragment_chapter_verses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterVersesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chapterContentRecyclerViewTextView;
      TextView chapterContentRecyclerViewTextView = rootView.findViewById(id);
      if (chapterContentRecyclerViewTextView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationVerse;
      ProgressBar loadingAnimationVerse = rootView.findViewById(id);
      if (loadingAnimationVerse == null) {
        break missingId;
      }

      return new FragmentChapterVersesBinding((LinearLayout) rootView,
          chapterContentRecyclerViewTextView, loadingAnimationVerse);
    }
    // id still holds the failed lookup's value here, e.g. R.id.loadingAnimationVerse when only the
    // ProgressBar is absent. getResourceName turns it into the readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
