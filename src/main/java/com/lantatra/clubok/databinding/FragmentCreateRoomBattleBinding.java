/*
 * Gives typed access to the back button, the two room-type buttons and the RoomCreatingTab of one
 * inflated layout. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then hands the root to bind. bind resolves every field before the constructor runs,
 * so a built binding never holds a null view.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.views.RoomCreatingTab;

/**
 * Plain view binding for fragment_create_room_battle, the sheet that picks the kind of
 * room to create. bind looks up every view by id and fails if any one is absent.
 */
public final class FragmentCreateRoomBattleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button closedRoomButton;

  @NonNull
  public final Button openRoomButton;

  @NonNull
  public final RoomCreatingTab tabLayout;

  private FragmentCreateRoomBattleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull Button closedRoomButton,
      @NonNull Button openRoomButton,
      @NonNull RoomCreatingTab tabLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closedRoomButton = closedRoomButton;
    this.openRoomButton = openRoomButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that bind sees the inflated layout root itself; attaching here would
    // make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_create_room_battle, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomBattleBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closedRoomButton;
      Button closedRoomButton = rootView.findViewById(R.id.closedRoomButton);
      if (closedRoomButton == null) {
        break missingId;
      }

      id = R.id.openRoomButton;
      Button openRoomButton = rootView.findViewById(R.id.openRoomButton);
      if (openRoomButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RoomCreatingTab tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentCreateRoomBattleBinding((ConstraintLayout) rootView, backButton, closedRoomButton, openRoomButton, tabLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
