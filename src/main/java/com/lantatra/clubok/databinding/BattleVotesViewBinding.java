/*
 * Holds typed references to the battle votes layout: three vote bars (blue, green, red), their
 * three count texts, and a win icon and text. Like the participant view, inflate attaches the
 * layout to a caller-supplied parent and binds through that parent. bind checks all eight ids in
 * order and throws on the first one that is missing.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class BattleVotesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The vote bars are plain View fields, so only generic View properties such as size or
   * background can be changed through them without a cast.
   */
  @NonNull
  public final View blueBattleVotesView;

  @NonNull
  public final TextView blueParticipantVotes;

  @NonNull
  public final View greenBattleVotesView;

  @NonNull
  public final TextView greenParticipantVotes;

  @NonNull
  public final View redBattleVotesView;

  @NonNull
  public final TextView redParticipantVotes;

  @NonNull
  public final ImageView winIcon;

  @NonNull
  public final TextView winText;

  private BattleVotesViewBinding(@NonNull View rootView, @NonNull View blueBattleVotesView,
      @NonNull TextView blueParticipantVotes, @NonNull View greenBattleVotesView,
      @NonNull TextView greenParticipantVotes, @NonNull View redBattleVotesView,
      @NonNull TextView redParticipantVotes, @NonNull ImageView winIcon,
      @NonNull TextView winText) {
    this.rootView = rootView;
    this.blueBattleVotesView = blueBattleVotesView;
    this.blueParticipantVotes = blueParticipantVotes;
    this.greenBattleVotesView = greenBattleVotesView;
    this.greenParticipantVotes = greenParticipantVotes;
    this.redBattleVotesView = redBattleVotesView;
    this.redParticipantVotes = redParticipantVotes;
    this.winIcon = winIcon;
    this.winText = winText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent passed in, which also holds whatever other children it
    // had.
    return rootView;
  }

  @NonNull
  public static BattleVotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are attached to it; null fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the views to it, and the returned view is ignored.
    inflater.inflate(R.layout.battle_votes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BattleVotesViewBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.blueBattleVotesView;
      View blueBattleVotesView = rootView.findViewById(id);
      if (blueBattleVotesView == null) {
        break missingId;
      }

      id = R.id.blueParticipantVotes;
      TextView blueParticipantVotes = rootView.findViewById(id);
      if (blueParticipantVotes == null) {
        break missingId;
      }

      id = R.id.greenBattleVotesView;
      View greenBattleVotesView = rootView.findViewById(id);
      if (greenBattleVotesView == null) {
        break missingId;
      }

      id = R.id.greenParticipantVotes;
      TextView greenParticipantVotes = rootView.findViewById(id);
      if (greenParticipantVotes == null) {
        break missingId;
      }

      id = R.id.redBattleVotesView;
      View redBattleVotesView = rootView.findViewById(id);
      if (redBattleVotesView == null) {
        break missingId;
      }

      id = R.id.redParticipantVotes;
      TextView redParticipantVotes = rootView.findViewById(id);
      if (redParticipantVotes == null) {
        break missingId;
      }

      id = R.id.winIcon;
      ImageView winIcon = rootView.findViewById(id);
      if (winIcon == null) {
        break missingId;
      }

      id = R.id.winText;
      TextView winText = rootView.findViewById(id);
      if (winText == null) {
        break missingId;
      }

      // This is reached only if all eight lookups found a view.
      return new BattleVotesViewBinding(rootView, blueBattleVotesView, blueParticipantVotes,
          greenBattleVotesView, greenParticipantVotes, redBattleVotesView, redParticipantVotes,
          winIcon, winText);
    }
    // getResourceName turns the numeric id into its full name for the message; it throws if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
