/*
 * Holds typed references to the twenty views of the room_creating_tab layout: five option blocks
 * (battle, friends, open room, payed, private), each made of a LinearLayout, an ImageView and two
 * TextViews. An instance comes either from inflate, which adds the layout into a given parent and
 * then binds against that parent, or from bind on an existing view tree. bind looks up every id in
 * a fixed order and stops at the first one not found, so an instance only exists once all twenty
 * views were found. After construction no field is reassigned.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class RoomCreatingTabBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate this is the caller's parent, not the top view of
   * the inflated layout, because the layout is added into parent and parent is what gets bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView battleImage;

  @NonNull
  public final LinearLayout battleLayout;

  @NonNull
  public final TextView battleText1;

  @NonNull
  public final TextView battleText2;

  @NonNull
  public final ImageView friendsImage;

  @NonNull
  public final LinearLayout friendsLayout;

  @NonNull
  public final TextView friendsText1;

  @NonNull
  public final TextView friendsText2;

  @NonNull
  public final ImageView openRoomImage;

  @NonNull
  public final LinearLayout openRoomLayout;

  @NonNull
  public final TextView openRoomText1;

  @NonNull
  public final TextView openRoomText2;

  @NonNull
  public final ImageView payedImage;

  @NonNull
  public final LinearLayout payedLayout;

  @NonNull
  public final TextView payedText1;

  @NonNull
  public final TextView payedText2;

  @NonNull
  public final ImageView privateImage;

  @NonNull
  public final LinearLayout privateLayout;

  /**
   * Field names follow the view ids, so privateTex1 and privateTex2 must stay in step with the ids
   * of the same names in the layout.
   */
  @NonNull
  public final TextView privateTex1;

  @NonNull
  public final TextView privateTex2;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * non-null.
   */
  private RoomCreatingTabBinding(@NonNull View rootView, @NonNull ImageView battleImage,
      @NonNull LinearLayout battleLayout, @NonNull TextView battleText1,
      @NonNull TextView battleText2, @NonNull ImageView friendsImage,
      @NonNull LinearLayout friendsLayout, @NonNull TextView friendsText1,
      @NonNull TextView friendsText2, @NonNull ImageView openRoomImage,
      @NonNull LinearLayout openRoomLayout, @NonNull TextView openRoomText1,
      @NonNull TextView openRoomText2, @NonNull ImageView payedImage,
      @NonNull LinearLayout payedLayout, @NonNull TextView payedText1,
      @NonNull TextView payedText2, @NonNull ImageView privateImage,
      @NonNull LinearLayout privateLayout, @NonNull TextView privateTex1,
      @NonNull TextView privateTex2) {
    this.rootView = rootView;
    this.battleImage = battleImage;
    this.battleLayout = battleLayout;
    this.battleText1 = battleText1;
    this.battleText2 = battleText2;
    this.friendsImage = friendsImage;
    this.friendsLayout = friendsLayout;
    this.friendsText1 = friendsText1;
    this.friendsText2 = friendsText2;
    this.openRoomImage = openRoomImage;
    this.openRoomLayout = openRoomLayout;
    this.openRoomText1 = openRoomText1;
    this.openRoomText2 = openRoomText2;
    this.payedImage = payedImage;
    this.payedLayout = payedLayout;
    this.payedText1 = payedText1;
    this.payedText2 = payedText2;
    this.privateImage = privateImage;
    this.privateLayout = privateLayout;
    this.privateTex1 = privateTex1;
    this.privateTex2 = privateTex2;
  }

  /**
   * Returns whatever bind received. After inflate(inflater, parent) that is parent itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent, because the layout is always added into parent before
   * binding. findViewById returns the first matching view in the tree, so a parent that already
   * holds views with these ids may yield those views instead of the newly inflated ones.
   */
  @NonNull
  public static RoomCreatingTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.room_creating_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomCreatingTabBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    // Every lookup that returns null breaks out of this labeled block. The success path returns
    // from inside the block, so the code after it runs only when a view is absent.
    missingId: {
      // The lookup order decides which id is reported when several are absent: only the first
      // missing one in this sequence ends up in the exception.
      id = R.id.battleImage;
      ImageView battleImage = rootView.findViewById(id);
      if (battleImage == null) {
        break missingId;
      }

      id = R.id.battleLayout;
      LinearLayout battleLayout = rootView.findViewById(id);
      if (battleLayout == null) {
        break missingId;
      }

      id = R.id.battleText1;
      TextView battleText1 = rootView.findViewById(id);
      if (battleText1 == null) {
        break missingId;
      }

      id = R.id.battleText2;
      TextView battleText2 = rootView.findViewById(id);
      if (battleText2 == null) {
        break missingId;
      }

      id = R.id.friendsImage;
      ImageView friendsImage = rootView.findViewById(id);
      if (friendsImage == null) {
        break missingId;
      }

      id = R.id.friendsLayout;
      LinearLayout friendsLayout = rootView.findViewById(id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.friendsText1;
      TextView friendsText1 = rootView.findViewById(id);
      if (friendsText1 == null) {
        break missingId;
      }

      id = R.id.friendsText2;
      TextView friendsText2 = rootView.findViewById(id);
      if (friendsText2 == null) {
        break missingId;
      }

      id = R.id.openRoomImage;
      ImageView openRoomImage = rootView.findViewById(id);
      if (openRoomImage == null) {
        break missingId;
      }

      id = R.id.openRoomLayout;
      LinearLayout openRoomLayout = rootView.findViewById(id);
      if (openRoomLayout == null) {
        break missingId;
      }

      id = R.id.openRoomText1;
      TextView openRoomText1 = rootView.findViewById(id);
      if (openRoomText1 == null) {
        break missingId;
      }

      id = R.id.openRoomText2;
      TextView openRoomText2 = rootView.findViewById(id);
      if (openRoomText2 == null) {
        break missingId;
      }

      id = R.id.payedImage;
      ImageView payedImage = rootView.findViewById(id);
      if (payedImage == null) {
        break missingId;
      }

      id = R.id.payedLayout;
      LinearLayout payedLayout = rootView.findViewById(id);
      if (payedLayout == null) {
        break missingId;
      }

      id = R.id.payedText1;
      TextView payedText1 = rootView.findViewById(id);
      if (payedText1 == null) {
        break missingId;
      }

      id = R.id.payedText2;
      TextView payedText2 = rootView.findViewById(id);
      if (payedText2 == null) {
        break missingId;
      }

      id = R.id.privateImage;
      ImageView privateImage = rootView.findViewById(id);
      if (privateImage == null) {
        break missingId;
      }

      id = R.id.privateLayout;
      LinearLayout privateLayout = rootView.findViewById(id);
      if (privateLayout == null) {
        break missingId;
      }

      id = R.id.privateTex1;
      TextView privateTex1 = rootView.findViewById(id);
      if (privateTex1 == null) {
        break missingId;
      }

      id = R.id.privateTex2;
      TextView privateTex2 = rootView.findViewById(id);
      if (privateTex2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new RoomCreatingTabBinding(rootView, battleImage, battleLayout, battleText1,
          battleText2, friendsImage, friendsLayout, friendsText1, friendsText2, openRoomImage,
          openRoomLayout, openRoomText1, openRoomText2, payedImage, payedLayout, payedText1,
          payedText2, privateImage, privateLayout, privateTex1, privateTex2);
    }
    // Turns the int id into its full resource name. For example, an absent privateTex2 gives a
    // message ending in com.lantatra.clubok:id/privateTex2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
