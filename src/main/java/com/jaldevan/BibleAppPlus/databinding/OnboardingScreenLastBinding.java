/*
 * Wraps the onboarding_screen_last layout, whose root must be a LinearLayout, in a binding that
 * exposes only that root, since no child views are looked up. inflate creates the tree from the
 * resource and passes it to bind.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class OnboardingScreenLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OnboardingScreenLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreenLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreenLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_screen_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreenLastBinding bind(@NonNull View rootView) {
    // With no children to find, the root itself is the only thing checked. A null root throws a
    // NullPointerException with the message rootView at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new OnboardingScreenLastBinding((LinearLayout) rootView);
  }
}
