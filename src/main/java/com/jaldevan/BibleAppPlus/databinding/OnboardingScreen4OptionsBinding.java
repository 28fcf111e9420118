/*
 * Binds the onboarding_screen4_options layout, exposing its ScrollView root through getRoot and
 * the child with ID imageView as a field. inflate turns the resource into a view tree and passes
 * it to bind. bind fails with a NullPointerException naming the ID when that child is missing.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class OnboardingScreen4OptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  private OnboardingScreen4OptionsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingScreen4OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScreen4OptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root rather than the parent. Attaching,
    // when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_screen4_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScreen4OptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded. A root of a type other than ScrollView throws
      // ClassCastException at this cast.
      return new OnboardingScreen4OptionsBinding((ScrollView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
