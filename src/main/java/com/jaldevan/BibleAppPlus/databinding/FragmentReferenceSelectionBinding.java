/*
 * Binds the fragment_reference_selection layout, holding its root LinearLayout and the reference
 * selection TextView inside it. Both inflate overloads end in bind, which finds the TextView by
 * ID. It either returns a binding or throws a NullPointerException with that ID's resource name.
 */
package com.jaldevan.BibleAppPlus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldevan.BibleAppPlus.R;

public final class FragmentReferenceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referenceSelectionTextview;

  private FragmentReferenceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referenceSelectionTextview) {
    this.rootView = rootView;
    this.referenceSelectionTextview = referenceSelectionTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferenceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferenceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout parameters for the root. The root is attached only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reference_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferenceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has a single failure exit: a null lookup
    // breaks to the throw with id set to R.id.referenceSelectionTextview.
    missingId: {
      id = R.id.referenceSelectionTextview;
      TextView referenceSelectionTextview = rootView.findViewById(id);
      if (referenceSelectionTextview == null) {
        break missingId;
      }

      return new FragmentReferenceSelectionBinding((LinearLayout) rootView,
          referenceSelectionTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
