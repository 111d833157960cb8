/*
 * Wraps the complaining_spinner_list layout, which is a lone TextView. inflate inflates detached,
 * optionally adds the view to the parent, and bind then wraps the root.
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

public final class ComplainingSpinnerListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComplainingSpinnerListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainingSpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainingSpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the TextView itself; attaching happens in the
    // next step, which fails if parent is null.
    View root = inflater.inflate(R.layout.complaining_spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainingSpinnerListBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named after the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView.
    return new ComplainingSpinnerListBinding((TextView) rootView);
  }
}
