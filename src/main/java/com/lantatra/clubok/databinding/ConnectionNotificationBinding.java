/*
 * Wraps the connection_notification layout: its ConstraintLayout root also serves as
 * notificationLayout, and two TextViews are found by id. bind looks up each id in turn and, at the
 * first missing one, throws with that id's resource name; otherwise it builds the binding.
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

public final class ConnectionNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since the root is itself the notification layout.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private ConnectionNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationLayout, @NonNull TextView notificationText,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, then added to the parent only if
    // requested.
    View root = inflater.inflate(R.layout.connection_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionNotificationBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the error after the block can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; the return inside is
    // reached only when both views exist.
    missingId: {
      // The root is used directly as notificationLayout, with no id lookup.
      ConstraintLayout notificationLayout = (ConstraintLayout) rootView;

      id = R.id.notificationText;
      // findViewById searches the root and its descendants.
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new ConnectionNotificationBinding((ConstraintLayout) rootView, notificationLayout,
          notificationText, notificationTitle);
    }
    // For example, if the title is absent, id still holds R.id.notificationTitle and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
