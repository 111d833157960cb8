/*
 * Holds typed references to the eight views of the battle participant layout. inflate attaches the
 * layout's views directly to a parent that the caller must supply, then binds against that parent,
 * so the parent becomes rootView. bind looks up each id in turn. On the first missing one it
 * leaves the labeled block and throws with the resource name, so any binding it returns has all
 * eight fields non-null.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class BattleParticipantViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView battleAnimatedView;

  @NonNull
  public final FrameLayout battleIcon;

  @NonNull
  public final ImageView battleLikeImage;

  @NonNull
  public final TextView battleLikes;

  @NonNull
  public final ImageView battleMuteImage;

  @NonNull
  public final ImageView battleParticipant;

  @NonNull
  public final ImageView battleParticipantMicro;

  @NonNull
  public final LinearLayout linearLayout2;

  private BattleParticipantViewBinding(@NonNull View rootView,
      @NonNull ImageView battleAnimatedView, @NonNull FrameLayout battleIcon,
      @NonNull ImageView battleLikeImage, @NonNull TextView battleLikes,
      @NonNull ImageView battleMuteImage, @NonNull ImageView battleParticipant,
      @NonNull ImageView battleParticipantMicro, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.battleAnimatedView = battleAnimatedView;
    this.battleIcon = battleIcon;
    this.battleLikeImage = battleLikeImage;
    this.battleLikes = battleLikes;
    this.battleMuteImage = battleMuteImage;
    this.battleParticipant = battleParticipant;
    this.battleParticipantMicro = battleParticipantMicro;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BattleParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, because the views are attached to it and then found through it. A
    // null parent throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the returned view is not needed; bind
    // searches the parent instead.
    inflater.inflate(R.layout.battle_participant_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BattleParticipantViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below. Falling through to the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.battleAnimatedView;
      ImageView battleAnimatedView = rootView.findViewById(id);
      if (battleAnimatedView == null) {
        break missingId;
      }

      id = R.id.battleIcon;
      FrameLayout battleIcon = rootView.findViewById(id);
      if (battleIcon == null) {
        break missingId;
      }

      id = R.id.battleLikeImage;
      ImageView battleLikeImage = rootView.findViewById(id);
      if (battleLikeImage == null) {
        break missingId;
      }

      id = R.id.battleLikes;
      TextView battleLikes = rootView.findViewById(id);
      if (battleLikes == null) {
        break missingId;
      }

      id = R.id.battleMuteImage;
      ImageView battleMuteImage = rootView.findViewById(id);
      if (battleMuteImage == null) {
        break missingId;
      }

      id = R.id.battleParticipant;
      ImageView battleParticipant = rootView.findViewById(id);
      if (battleParticipant == null) {
        break missingId;
      }

      id = R.id.battleParticipantMicro;
      ImageView battleParticipantMicro = rootView.findViewById(id);
      if (battleParticipantMicro == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as its parameters, with rootView
      // first.
      return new BattleParticipantViewBinding(rootView, battleAnimatedView, battleIcon,
          battleLikeImage, battleLikes, battleMuteImage, battleParticipant, battleParticipantMicro,
          linearLayout2);
    }
    // Reports the full resource name, such as "com.lantatra.clubok:id/battleLikes", before any
    // field could be left null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this binding disagree, so an unchecked exception is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
