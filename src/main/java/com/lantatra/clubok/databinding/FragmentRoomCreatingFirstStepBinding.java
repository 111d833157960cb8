/*
 * Holds direct references to the child views of the fragment_room_creating_first_step layout.
 * These include the room name and description fields, the create and back buttons and the follower
 * invitation picker, so callers need no repeated lookups. Both inflate methods build the view tree
 * and hand its root to bind. bind resolves all fourteen child views by ID and builds the binding
 * only if every one is found; otherwise it throws, naming the first ID that failed. Every field is
 * final and set once in the private constructor, so a binding stays tied to the tree it was built
 * from.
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
import com.lantatra.clubok.views.InvitationChoosingView;

public final class FragmentRoomCreatingFirstStepBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the root of the tree must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InvitationChoosingView allMyFollowers;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final TextView infoDescription;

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
  public final TextView roomFragmentTitle;

  @NonNull
  public final LinearLayout roomRulesInformation;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every child view
   * argument is non-null.
   */
  private FragmentRoomCreatingFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull InvitationChoosingView allMyFollowers, @NonNull ImageView backButton,
      @NonNull Button createRoomButton, @NonNull TextView infoDescription,
      @NonNull EditText infoRoom, @NonNull LinearLayout infoRoomView,
      @NonNull TextView nameInfoTitle, @NonNull EditText nameRoom,
      @NonNull LinearLayout nameRoomView, @NonNull TextView nameTitle,
      @NonNull TextView roomFragmentTitle, @NonNull LinearLayout roomRulesInformation,
      @NonNull TextView rulesText, @NonNull View view) {
    this.rootView = rootView;
    this.allMyFollowers = allMyFollowers;
    this.backButton = backButton;
    this.createRoomButton = createRoomButton;
    this.infoDescription = infoDescription;
    this.infoRoom = infoRoom;
    this.infoRoomView = infoRoomView;
    this.nameInfoTitle = nameInfoTitle;
    this.nameRoom = nameRoom;
    this.nameRoomView = nameRoomView;
    this.nameTitle = nameTitle;
    this.roomFragmentTitle = roomFragmentTitle;
    this.roomRulesInformation = roomRulesInformation;
    this.rulesText = rulesText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentRoomCreatingFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentRoomCreatingFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout's own root rather than
    // the parent. Attaching is then done by hand, and bind receives the right view in both cases.
    View root = inflater.inflate(R.layout.fragment_room_creating_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the whole subtree under rootView. The final cast throws ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentRoomCreatingFirstStepBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. The block is left normally only through the return at its end.
    missingId: {
      id = R.id.allMyFollowers;
      InvitationChoosingView allMyFollowers = rootView.findViewById(id);
      if (allMyFollowers == null) {
        break missingId;
      }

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

      id = R.id.infoDescription;
      TextView infoDescription = rootView.findViewById(id);
      if (infoDescription == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentRoomCreatingFirstStepBinding((ConstraintLayout) rootView, allMyFollowers,
          backButton, createRoomButton, infoDescription, infoRoom, infoRoomView, nameInfoTitle,
          nameRoom, nameRoomView, nameTitle, roomFragmentTitle, roomRulesInformation, rulesText,
          view);
    }
    // getResourceName turns the integer ID into its package:type/entry form. For example, a
    // missing nameRoom field is reported with an entry part of id/nameRoom.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked. A layout lacking any of these IDs therefore fails at bind time
    // instead of producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
