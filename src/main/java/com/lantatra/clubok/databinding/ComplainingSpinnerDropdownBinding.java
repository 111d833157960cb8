/*
 * Wraps the complaining_spinner_dropdown layout, whose root is a single TextView. inflate always
 * inflates without attaching, adds the view to the parent only when asked, and then wraps it
 * through bind.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class ComplainingSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComplainingSpinnerDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainingSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainingSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root rather than the parent; addView
    // then attaches it when requested, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.complaining_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainingSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named after the argument even though the parameter is annotated
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ComplainingSpinnerDropdownBinding((TextView) rootView);
  }
}
