/*
 * Plain view binding, not data binding, for the fragment_notification_settings layout. inflate
 * builds the view tree and hands its root to bind. bind looks up seventeen views by id in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the private constructor. The
 * first lookup that finds nothing aborts binding with a NullPointerException naming that id. The
 * result holds no state beyond these final references.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout often;

  @NonNull
  public final ImageView oftenImage;

  @NonNull
  public final LinearLayout optimal;

  @NonNull
  public final ImageView optimalImage;

  @NonNull
  public final LinearLayout rarely;

  @NonNull
  public final ImageView rarelyImage;

  @NonNull
  public final LinearLayout reallyOften;

  @NonNull
  public final ImageView reallyOftenImage;

  @NonNull
  public final LinearLayout reallyRarely;

  @NonNull
  public final ImageView reallyRarelyImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to build an instance; the references it receives are assigned
   * unchanged.
   */
  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull View background, @NonNull LinearLayout often,
      @NonNull ImageView oftenImage, @NonNull LinearLayout optimal,
      @NonNull ImageView optimalImage, @NonNull LinearLayout rarely,
      @NonNull ImageView rarelyImage, @NonNull LinearLayout reallyOften,
      @NonNull ImageView reallyOftenImage, @NonNull LinearLayout reallyRarely,
      @NonNull ImageView reallyRarelyImage, @NonNull TextView title, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.often = often;
    this.oftenImage = oftenImage;
    this.optimal = optimal;
    this.optimalImage = optimalImage;
    this.rarely = rarely;
    this.rarelyImage = rarelyImage;
    this.reallyOften = reallyOften;
    this.reallyOftenImage = reallyOftenImage;
    this.reallyRarely = reallyRarely;
    this.reallyRarelyImage = reallyRarelyImage;
    this.title = title;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same root this binding was built from.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // parameters without adding the view; the view is added by hand next. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root view.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Labeled block: each failed lookup breaks out with id set to that view's id. A successful
    // bind returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides which id is reported when several views are missing: only the first
      // missing one in this sequence appears in the message.
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      View background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.often;
      LinearLayout often = rootView.findViewById(R.id.often);
      if (often == null) {
        break missingId;
      }

      id = R.id.oftenImage;
      ImageView oftenImage = rootView.findViewById(R.id.oftenImage);
      if (oftenImage == null) {
        break missingId;
      }

      id = R.id.optimal;
      LinearLayout optimal = rootView.findViewById(R.id.optimal);
      if (optimal == null) {
        break missingId;
      }

      id = R.id.optimalImage;
      ImageView optimalImage = rootView.findViewById(R.id.optimalImage);
      if (optimalImage == null) {
        break missingId;
      }

      id = R.id.rarely;
      LinearLayout rarely = rootView.findViewById(R.id.rarely);
      if (rarely == null) {
        break missingId;
      }

      id = R.id.rarelyImage;
      ImageView rarelyImage = rootView.findViewById(R.id.rarelyImage);
      if (rarelyImage == null) {
        break missingId;
      }

      id = R.id.reallyOften;
      LinearLayout reallyOften = rootView.findViewById(R.id.reallyOften);
      if (reallyOften == null) {
        break missingId;
      }

      id = R.id.reallyOftenImage;
      ImageView reallyOftenImage = rootView.findViewById(R.id.reallyOftenImage);
      if (reallyOftenImage == null) {
        break missingId;
      }

      id = R.id.reallyRarely;
      LinearLayout reallyRarely = rootView.findViewById(R.id.reallyRarely);
      if (reallyRarely == null) {
        break missingId;
      }

      id = R.id.reallyRarelyImage;
      ImageView reallyRarelyImage = rootView.findViewById(R.id.reallyRarelyImage);
      if (reallyRarelyImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, backButton,
          background, often, oftenImage, optimal, optimalImage, rarely, rarelyImage, reallyOften,
          reallyOftenImage, reallyRarely, reallyRarelyImage, title, view, view1, view2, view3);
    }
    // getResourceName returns package:type/entry, for example "com.lantatra.clubok:id/title" when
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare or catch
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
