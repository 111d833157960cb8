/*
 * Wraps the popup_notification layout: a ConstraintLayout root holding an accept button, a dismiss
 * button and a title text. inflate builds the tree without attaching it and optionally adds the
 * root to parent. bind then finds the three children by id and fails on the first one that is
 * missing.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class PopupNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butAccept;

  @NonNull
  public final Button butDismiss;

  @NonNull
  public final TextView tvNotificationTitle;

  private PopupNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button butAccept,
      @NonNull Button butDismiss, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.butAccept = butAccept;
    this.butDismiss = butDismiss;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, and bind needs
    // that root as a ConstraintLayout. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.popup_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.butAccept;
      Button butAccept = rootView.findViewById(id);
      if (butAccept == null) {
        break missingId;
      }

      id = R.id.butDismiss;
      Button butDismiss = rootView.findViewById(id);
      if (butDismiss == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopupNotificationBinding((ConstraintLayout) rootView, butAccept, butDismiss,
          tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id that broke the lookup chain; for example, it names butDismiss when the accept
    // button was found but the dismiss button was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
