/*
 * Finds and holds the three tab TextViews of searching_tabs_view. inflate adds that layout
 * straight into the given parent and then binds against the parent itself, so the parent becomes
 * the root that getRoot reports. bind searches the given view's subtree for each id in turn and
 * stops at the first one not found, throwing a NullPointerException that names that id.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class SearchingTabsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clubsButton;

  @NonNull
  public final TextView peopleButton;

  @NonNull
  public final TextView roomsButton;

  private SearchingTabsViewBinding(@NonNull View rootView, @NonNull TextView clubsButton,
      @NonNull TextView peopleButton, @NonNull TextView roomsButton) {
    this.rootView = rootView;
    this.clubsButton = clubsButton;
    this.peopleButton = peopleButton;
    this.roomsButton = roomsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingTabsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here, because the layout is always attached to it and the parent is
    // then used as the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.searching_tabs_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchingTabsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that the code after a break can report which
    // lookup failed. For example, if only roomsButton is absent, id still holds R.id.roomsButton
    // when the block is left.
    missingId: {
      id = R.id.clubsButton;
      TextView clubsButton = rootView.findViewById(id);
      if (clubsButton == null) {
        break missingId;
      }

      id = R.id.peopleButton;
      TextView peopleButton = rootView.findViewById(id);
      if (peopleButton == null) {
        break missingId;
      }

      id = R.id.roomsButton;
      TextView roomsButton = rootView.findViewById(id);
      if (roomsButton == null) {
        break missingId;
      }

      return new SearchingTabsViewBinding(rootView, clubsButton, peopleButton, roomsButton);
    }
    // getResourceName gives package:type/entry, for example "com.lantatra.clubok:id/peopleButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
