/*
 * Holds the two buttons of the creating_room_battle_event_tab layout. inflate places the layout's
 * views straight into the given parent and then binds against the parent itself, so the parent
 * becomes the binding's root. bind looks up each button by id and fails with the resource name of
 * the first one it cannot find.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class CreatingRoomBattleEventTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button closedRoomButton;

  @NonNull
  public final Button openRoomButton;

  private CreatingRoomBattleEventTabBinding(@NonNull View rootView,
      @NonNull Button closedRoomButton, @NonNull Button openRoomButton) {
    this.rootView = rootView;
    this.closedRoomButton = closedRoomButton;
    this.openRoomButton = openRoomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatingRoomBattleEventTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the views need a parent to be
    // added to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.creating_room_battle_event_tab, parent);
    // The parent is passed to bind because the inflated views are now its children.
    return bind(parent);
  }

  @NonNull
  public static CreatingRoomBattleEventTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.closedRoomButton;
      Button closedRoomButton = (Button) rootView.findViewById(id);
      if (closedRoomButton == null) {
        break missingId;
      }

      id = R.id.openRoomButton;
      Button openRoomButton = (Button) rootView.findViewById(id);
      if (openRoomButton == null) {
        break missingId;
      }

      return new CreatingRoomBattleEventTabBinding(rootView, closedRoomButton, openRoomButton);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
