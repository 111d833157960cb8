/*
 * Holds the three InvitationChoosingView options of payed_variant_view once they are found under a
 * root view. inflate adds the layout's views directly to the given parent and binds against that
 * parent, so the root is the parent itself. bind looks up each option by id in turn and fails on
 * the first one that is absent.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.views.InvitationChoosingView;

import java.util.Objects;

public final class PayedVariantViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InvitationChoosingView rubles100;

  @NonNull
  public final InvitationChoosingView rubles250;

  @NonNull
  public final InvitationChoosingView rubles500;

  private PayedVariantViewBinding(@NonNull View rootView, @NonNull InvitationChoosingView rubles100,
      @NonNull InvitationChoosingView rubles250, @NonNull InvitationChoosingView rubles500) {
    this.rootView = rootView;
    this.rubles100 = rubles100;
    this.rubles250 = rubles250;
    this.rubles500 = rubles500;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayedVariantViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // No attach flag is passed, so with a non-null parent the inflated content is added to it, and
    // parent is then searched as the root.
    inflater.inflate(R.layout.payed_variant_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PayedVariantViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view in the error.
    missingId: {
      id = R.id.rubles_100;
      InvitationChoosingView rubles100 = rootView.findViewById(id);
      if (rubles100 == null) {
        break missingId;
      }

      id = R.id.rubles_250;
      InvitationChoosingView rubles250 = rootView.findViewById(id);
      if (rubles250 == null) {
        break missingId;
      }

      id = R.id.rubles_500;
      InvitationChoosingView rubles500 = rootView.findViewById(id);
      if (rubles500 == null) {
        break missingId;
      }

      return new PayedVariantViewBinding(rootView, rubles100, rubles250, rubles500);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
