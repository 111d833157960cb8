/*
 * Holds typed references to the views of the conference room creation layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves fifteen child views by id in a fixed order and constructs an
 * instance only when all are found. Otherwise it throws, naming the first missing id. The
 * references are final and set once.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class FragmentConferenceRoomCreateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fifteen public fields are non-null by construction, because bind reaches the constructor
   * only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText infoRoom;

  @NonNull
  public final LinearLayout infoRoomView;

  @NonNull
  public final TextView nameInfoTitle;

  @NonNull
  public final EditText nameRoom;

  @NonNull
  public final LinearLayout nameRoomView;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameTitle3;

  @NonNull
  public final TextView roomFragmentTitle;

  @NonNull
  public final LinearLayout roomRulesInformation;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Private, so each instance comes from bind with references that have already been checked.
   */
  private FragmentConferenceRoomCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Button createRoomButton,
      @NonNull ImageView imageView3, @NonNull EditText infoRoom,
      @NonNull LinearLayout infoRoomView, @NonNull TextView nameInfoTitle,
      @NonNull EditText nameRoom, @NonNull LinearLayout nameRoomView,
      @NonNull TextView nameTitle, @NonNull TextView nameTitle3,
      @NonNull TextView roomFragmentTitle, @NonNull LinearLayout roomRulesInformation,
      @NonNull TextView rulesText, @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createRoomButton = createRoomButton;
    this.imageView3 = imageView3;
    this.infoRoom = infoRoom;
    this.infoRoomView = infoRoomView;
    this.nameInfoTitle = nameInfoTitle;
    this.nameRoom = nameRoom;
    this.nameRoomView = nameRoomView;
    this.nameTitle = nameTitle;
    this.nameTitle3 = nameTitle3;
    this.roomFragmentTitle = roomFragmentTitle;
    this.roomRulesInformation = roomRulesInformation;
    this.rulesText = rulesText;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while leaving the
    // attach decision to the next step.
    View root = inflater.inflate(R.layout.fragment_conference_room_create, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so getRoot returns the layout's own top
    // view.
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceRoomCreateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it identifies the missing view for
    // the error message.
    int id;
    // A break out of this block skips the constructor and reaches the error path. Lookups run in
    // field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createRoomButton;
      Button createRoomButton = rootView.findViewById(id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.infoRoom;
      EditText infoRoom = rootView.findViewById(id);
      if (infoRoom == null) {
        break missingId;
      }

      id = R.id.infoRoomView;
      LinearLayout infoRoomView = rootView.findViewById(id);
      if (infoRoomView == null) {
        break missingId;
      }

      id = R.id.nameInfoTitle;
      TextView nameInfoTitle = rootView.findViewById(id);
      if (nameInfoTitle == null) {
        break missingId;
      }

      id = R.id.nameRoom;
      EditText nameRoom = rootView.findViewById(id);
      if (nameRoom == null) {
        break missingId;
      }

      id = R.id.nameRoomView;
      LinearLayout nameRoomView = rootView.findViewById(id);
      if (nameRoomView == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nameTitle3;
      TextView nameTitle3 = rootView.findViewById(id);
      if (nameTitle3 == null) {
        break missingId;
      }

      id = R.id.roomFragmentTitle;
      TextView roomFragmentTitle = rootView.findViewById(id);
      if (roomFragmentTitle == null) {
        break missingId;
      }

      id = R.id.roomRulesInformation;
      LinearLayout roomRulesInformation = rootView.findViewById(id);
      if (roomRulesInformation == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = rootView.findViewById(id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // every child was found.
      return new FragmentConferenceRoomCreateBinding((ConstraintLayout) rootView, backButton,
          createRoomButton, imageView3, infoRoom, infoRoomView, nameInfoTitle, nameRoom,
          nameRoomView, nameTitle, nameTitle3, roomFragmentTitle, roomRulesInformation, rulesText,
          textView2, view);
    }
    // Turns the numeric id into its resource name so the message says which view is absent. An id
    // unknown to the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the given tree does not contain a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
