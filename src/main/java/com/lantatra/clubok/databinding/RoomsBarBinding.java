/*
 * Holds typed references to the nine views of the rooms_bar layout (a back button, a title, a
 * logo, an avatar and icons in a LinearLayout). inflate adds the layout into a required parent and
 * binds against that parent; bind can also be called on an existing tree. bind checks the ids one
 * by one in a fixed order and throws on the first absent view, so a constructed instance always
 * has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class RoomsBarBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a view created by the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alarmBell;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView information;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final ImageView searching;

  /**
   * Private, so instances come only from bind once all nine views are found.
   */
  private RoomsBarBinding(@NonNull View rootView, @NonNull ImageView alarmBell,
      @NonNull ImageView avatarImage, @NonNull ImageButton backButton, @NonNull ImageView calendar,
      @NonNull LinearLayout iconsLayout, @NonNull ImageView information,
      @NonNull ImageView logoImageView, @NonNull TextView roomTitle,
      @NonNull ImageView searching) {
    this.rootView = rootView;
    this.alarmBell = alarmBell;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.calendar = calendar;
    this.iconsLayout = iconsLayout;
    this.information = information;
    this.logoImageView = logoImageView;
    this.roomTitle = roomTitle;
    this.searching = searching;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached to parent, so there is no overload without one.
   */
  @NonNull
  public static RoomsBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.rooms_bar, parent);
    // Searches the whole parent, so a view with a matching id elsewhere in parent may be found
    // first.
    return bind(parent);
  }

  @NonNull
  public static RoomsBarBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up, so the error after the block names the view that was
    // missing.
    int id;
    // A null lookup breaks out; success returns from inside, so the lines after the block run only
    // on a missing view.
    missingId: {
      // The lookup order decides which id is reported when several are absent.
      id = R.id.alarmBell;
      ImageView alarmBell = rootView.findViewById(id);
      if (alarmBell == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar;
      ImageView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.iconsLayout;
      LinearLayout iconsLayout = rootView.findViewById(id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.information;
      ImageView information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.searching;
      ImageView searching = rootView.findViewById(id);
      if (searching == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new RoomsBarBinding(rootView, alarmBell, avatarImage, backButton, calendar,
          iconsLayout, information, logoImageView, roomTitle, searching);
    }
    // Converts the int id to its resource name for a readable message, for example one ending in
    // id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
