/*
 * Holds typed references to the views of the paid room creation layout. inflate builds the layout
 * and then calls bind. bind looks up each required view by id, in a fixed order, and stops at the
 * first one that is missing. It then throws with that view's resource name, so a binding object is
 * only built once every view is present.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.views.PayedVariantView;

public final class FragmentPayedRoomCreatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView battleFragmentTitle;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final PayedVariantView payedVariantView;

  @NonNull
  public final TextView stepView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which have already
   * checked that every view exists.
   */
  private FragmentPayedRoomCreatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView battleFragmentTitle,
      @NonNull Button buttonNext, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Button createRoomButton, @NonNull TextView infoDescription,
      @NonNull PayedVariantView payedVariantView, @NonNull TextView stepView,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.battleFragmentTitle = battleFragmentTitle;
    this.buttonNext = buttonNext;
    this.constraintLayout2 = constraintLayout2;
    this.createRoomButton = createRoomButton;
    this.infoDescription = infoDescription;
    this.payedVariantView = payedVariantView;
    this.stepView = stepView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayedRoomCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayedRoomCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. This way the
    // binding still wraps the inflated root rather than the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payed_room_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all ten ids, and the view itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentPayedRoomCreatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.battleFragmentTitle;
      TextView battleFragmentTitle = rootView.findViewById(id);
      if (battleFragmentTitle == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.createRoomButton;
      Button createRoomButton = rootView.findViewById(id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = rootView.findViewById(id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.payedVariantView;
      PayedVariantView payedVariantView = rootView.findViewById(id);
      if (payedVariantView == null) {
        break missingId;
      }

      id = R.id.stepView;
      TextView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, otherwise it throws ClassCastException
      // even when all views were found.
      return new FragmentPayedRoomCreatingBinding((ConstraintLayout) rootView, backButton,
          battleFragmentTitle, buttonNext, constraintLayout2, createRoomButton, infoDescription,
          payedVariantView, stepView, title, view);
    }
    // id still holds the id of the first lookup that failed, because each step assigns id before
    // its search. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
