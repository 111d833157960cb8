/*
 * Holds typed references to the views of the fragment_battle_info layout and the RoomInfoViewModel
 * the layout binds to. Those views include the room bar, three battle participant views, the votes
 * view, the speakers list and the room control. Each inflate and bind overload resolves through
 * ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is passed. A subclass supplies setViewModel, and views are passed in once through the
 * constructor, so mViewModel is the only field that changes afterwards.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;
import com.lantatra.clubok.views.BattleParticipantView;
import com.lantatra.clubok.views.BattleVotesView;
import com.lantatra.clubok.views.RoomAppBar;
import com.lantatra.clubok.views.RoomControlView;

public abstract class FragmentBattleInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoomAppBar appNavBar;

  @NonNull
  public final TextView battleFinished;

  @NonNull
  public final BattleParticipantView battleParticipantBlue;

  @NonNull
  public final BattleParticipantView battleParticipantRed;

  @NonNull
  public final BattleParticipantView battleParticipantThird;

  @NonNull
  public final BattleVotesView battleVotesView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final RoomControlView roomControl;

  @NonNull
  public final TextView roomFinal;

  @NonNull
  public final TextView roomStart;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final RecyclerView speakersRv;

  /**
   * Returned as is by getViewModel; null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected RoomInfoViewModel mViewModel;

  protected FragmentBattleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoomAppBar appNavBar, TextView battleFinished, BattleParticipantView battleParticipantBlue,
      BattleParticipantView battleParticipantRed,
      BattleParticipantView battleParticipantThird, BattleVotesView battleVotesView,
      LinearLayout linearLayout3, View mainBackground, RoomControlView roomControl,
      TextView roomFinal, TextView roomStart, TextView roomTitle,
      RecyclerView speakersRv) {
    // _localFieldCount sizes the base class's table of observed fields, one per observable the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appNavBar = appNavBar;
    this.battleFinished = battleFinished;
    this.battleParticipantBlue = battleParticipantBlue;
    this.battleParticipantRed = battleParticipantRed;
    this.battleParticipantThird = battleParticipantThird;
    this.battleVotesView = battleVotesView;
    this.linearLayout3 = linearLayout3;
    this.mainBackground = mainBackground;
    this.roomControl = roomControl;
    this.roomFinal = roomFinal;
    this.roomStart = roomStart;
    this.roomTitle = roomTitle;
    this.speakersRv = speakersRv;
  }

  /**
   * Abstract here; the concrete binding decides how storing the model updates the views.
   */
  public abstract void setViewModel(@Nullable RoomInfoViewModel viewModel);

  @Nullable
  public RoomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBattleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBattleInfoBinding>inflateInternal(inflater, R.layout.fragment_battle_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBattleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root stays standalone until the caller adds
    // it.
    return ViewDataBinding.<FragmentBattleInfoBinding>inflateInternal(inflater, R.layout.fragment_battle_info, null, false, component);
  }

  public static FragmentBattleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBattleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_battle_info layout, as the cast assumes the
    // library returns this layout's binding class.
    return (FragmentBattleInfoBinding)bind(component, view, R.layout.fragment_battle_info);
  }
}
