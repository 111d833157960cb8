/*
 * Collects the room control bar's views: a leave button, six image buttons and a background view.
 * inflate requires a parent, inflates room_control_view straight into it and binds against the
 * parent, which becomes the root. bind searches the root for the eight views by id in a fixed
 * order. It throws on the first one not found and names that view's resource.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class RoomControlViewBinding implements ViewBinding {
  /**
   * Holds the view that bind searched. After inflate, this is the parent that was passed in, not a
   * view created for this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonLeave;

  @NonNull
  public final ImageButton handUpButton;

  @NonNull
  public final ImageButton inviteButton;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton soundSettingsButton;

  private RoomControlViewBinding(@NonNull View rootView, @NonNull Button buttonLeave,
      @NonNull ImageButton handUpButton, @NonNull ImageButton inviteButton,
      @NonNull View mainBackground, @NonNull ImageButton microphoneButton,
      @NonNull ImageButton moreButton, @NonNull ImageButton shareButton,
      @NonNull ImageButton soundSettingsButton) {
    this.rootView = rootView;
    this.buttonLeave = buttonLeave;
    this.handUpButton = handUpButton;
    this.inviteButton = inviteButton;
    this.mainBackground = mainBackground;
    this.microphoneButton = microphoneButton;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.soundSettingsButton = soundSettingsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a "parent" message, because the content is inflated into parent and
    // parent is then the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.room_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomControlViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the failing id for the error message,
    // and the later views are not searched.
    missingId: {
      id = R.id.buttonLeave;
      Button buttonLeave = rootView.findViewById(id);
      if (buttonLeave == null) {
        break missingId;
      }

      id = R.id.handUpButton;
      ImageButton handUpButton = rootView.findViewById(id);
      if (handUpButton == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      ImageButton inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.mainBackground;
      // mainBackground is looked up as a plain View, so a view of any type with that id is
      // accepted.
      View mainBackground = rootView.findViewById(id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.microphoneButton;
      ImageButton microphoneButton = rootView.findViewById(id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.soundSettingsButton;
      ImageButton soundSettingsButton = rootView.findViewById(id);
      if (soundSettingsButton == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed.
      return new RoomControlViewBinding(rootView, buttonLeave, handUpButton, inviteButton,
          mainBackground, microphoneButton, moreButton, shareButton, soundSettingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its package:type/name form; for example, a missing share
    // button is reported by its shareButton resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
