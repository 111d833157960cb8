/*
 * Holds typed references to the fourteen views of the collapsed room layout so callers can reach
 * them without repeated lookups. inflate adds the layout straight into the given parent and then
 * hands that same parent to bind, so the parent itself becomes the root. bind looks each view up
 * by id under the root and builds an instance only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first id that was not found. Once constructed, the references
 * never change.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class FragmentCollapsedRoomViewBinding implements ViewBinding {
  /**
   * This is the view handed to bind. For an instance made by inflate it is the caller's parent
   * group, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is non-null by construction: the only path to the constructor is bind,
   * which reaches it only after all fourteen lookups have found a view.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView firstParticipantIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton handUpButton;

  @NonNull
  public final ImageButton inviteButton;

  @NonNull
  public final ImageView leaveButton;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView numberParticipants;

  @NonNull
  public final ImageView participantInfo;

  @NonNull
  public final LinearLayout participants;

  @NonNull
  public final ImageView secondParticipantIcon;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton soundSettingsButton;

  /**
   * Private, so instances come only from bind or inflate. It stores the references without
   * checking them again.
   */
  private FragmentCollapsedRoomViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView firstParticipantIcon, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton handUpButton, @NonNull ImageButton inviteButton,
      @NonNull ImageView leaveButton, @NonNull ImageButton microphoneButton,
      @NonNull ImageButton moreButton, @NonNull TextView numberParticipants,
      @NonNull ImageView participantInfo, @NonNull LinearLayout participants,
      @NonNull ImageView secondParticipantIcon, @NonNull ImageButton shareButton,
      @NonNull ImageButton soundSettingsButton) {
    this.rootView = rootView;
    this.background = background;
    this.firstParticipantIcon = firstParticipantIcon;
    this.frameLayout = frameLayout;
    this.handUpButton = handUpButton;
    this.inviteButton = inviteButton;
    this.leaveButton = leaveButton;
    this.microphoneButton = microphoneButton;
    this.moreButton = moreButton;
    this.numberParticipants = numberParticipants;
    this.participantInfo = participantInfo;
    this.participants = participants;
    this.secondParticipantIcon = secondParticipantIcon;
    this.shareButton = shareButton;
    this.soundSettingsButton = soundSettingsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollapsedRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", because the layout is
    // always added into a parent and bind then searches that parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // Its return value is dropped and parent is used as the root.
    inflater.inflate(R.layout.fragment_collapsed_room_view, parent);
    // bind searches all of parent. If parent already held a view with one of these ids, that view
    // could be picked instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static FragmentCollapsedRoomViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a lookup returns null and the block
    // is left, id names the view that was missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path. The
    // checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.firstParticipantIcon;
      ImageView firstParticipantIcon = rootView.findViewById(id);
      if (firstParticipantIcon == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      id = R.id.leaveButton;
      ImageView leaveButton = rootView.findViewById(id);
      if (leaveButton == null) {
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

      id = R.id.numberParticipants;
      TextView numberParticipants = rootView.findViewById(id);
      if (numberParticipants == null) {
        break missingId;
      }

      id = R.id.participantInfo;
      ImageView participantInfo = rootView.findViewById(id);
      if (participantInfo == null) {
        break missingId;
      }

      id = R.id.participants;
      LinearLayout participants = rootView.findViewById(id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.secondParticipantIcon;
      ImageView secondParticipantIcon = rootView.findViewById(id);
      if (secondParticipantIcon == null) {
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

      // The cast is to View only, so any kind of root view is accepted here.
      return new FragmentCollapsedRoomViewBinding((View) rootView, background, firstParticipantIcon,
          frameLayout, handUpButton, inviteButton, leaveButton, microphoneButton, moreButton,
          numberParticipants, participantInfo, participants, secondParticipantIcon, shareButton,
          soundSettingsButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // an id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the given tree lacks a view this binding requires. Because it is a
    // NullPointerException, handlers for other exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
