/*
 * Gives typed access to the title and text views of the battle rules layout, whose root is a
 * ConstraintLayout. Inflation always produces a detached view. Attaching to the parent is a
 * separate addView step, after which bind looks up both views and throws with the resource name if
 * either is missing.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class BattleRulesDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView informationTitle;

  private BattleRulesDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informationText, @NonNull TextView informationTitle) {
    this.rootView = rootView;
    this.informationText = informationText;
    this.informationTitle = informationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BattleRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BattleRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent can supply layout params without the view being
    // attached yet. Attaching happens below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.battle_rules_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BattleRulesDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, id keeps the id that failed, and control jumps past the return to the
    // throw.
    missingId: {
      id = R.id.informationText;
      TextView informationText = rootView.findViewById(id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.informationTitle;
      TextView informationTitle = rootView.findViewById(id);
      if (informationTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding a view of another type throws
      // ClassCastException.
      return new BattleRulesDescriptionBinding((ConstraintLayout) rootView, informationText,
          informationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
