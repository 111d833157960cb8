/*
 * Typed holder for the item_spinner_country layout, whose root is itself an ImageView; rootView
 * and imgCountry therefore refer to the same view.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class ItemSpinnerCountryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgCountry;

  private ItemSpinnerCountryBinding(@NonNull ImageView rootView, @NonNull ImageView imgCountry) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView afterwards only when asked. parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_spinner_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCountryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the image. A root of any other view type fails this
    // cast with ClassCastException.
    ImageView imgCountry = (ImageView) rootView;

    return new ItemSpinnerCountryBinding((ImageView) rootView, imgCountry);
  }
}
