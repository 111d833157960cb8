/*
 * Exposes the ten views of battle_card_item that have ids as public final fields, and holds one
 * Room in mViewModel, which RoomBattleViewHolder sets for each row. The constructor takes the
 * views in alphabetical order of id. inflate and bind all route through R.layout.battle_card_item,
 * so the mapper picks the concrete binding that fills the card from the Room.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Room;

/**
 * Data binding base for battle_card_item, a battle room in the rooms list, with a single
 * variable, viewModel. BattleCardItemBindingImpl does the binding.
 */
public abstract class BattleCardItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so callers may keep
   * the reference for as long as the row exists.
   */
  @NonNull
  public final ImageView battleIcon;

  @NonNull
  public final TextView battleMainTitle;

  @NonNull
  public final TextView battleText;

  @NonNull
  public final TextView battleTime;

  @NonNull
  public final ImageView firstBattleParticipant;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView listenersTitle;

  /**
   * Typed View rather than a widget class, so only View methods are reachable through it.
   */
  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView numberListeners;

  @NonNull
  public final ImageView secondBattleParticipant;

  /**
   * Holds a Room despite the name; written only by setViewModel, which schedules the rebind.
   */
  @Bindable
  protected Room mViewModel;

  /**
   * Every view after _localFieldCount is matched by position, so swapping two same-typed
   * parameters, such as two ImageViews, would compile yet bind the wrong views.
   */
  protected BattleCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView battleIcon, TextView battleMainTitle, TextView battleText, TextView battleTime, ImageView firstBattleParticipant, ImageView imageView, TextView listenersTitle, View mainBackground, TextView numberListeners, ImageView secondBattleParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battleIcon = battleIcon;
    this.battleMainTitle = battleMainTitle;
    this.battleText = battleText;
    this.battleTime = battleTime;
    this.firstBattleParticipant = firstBattleParticipant;
    this.imageView = imageView;
    this.listenersTitle = listenersTitle;
    this.mainBackground = mainBackground;
    this.numberListeners = numberListeners;
    this.secondBattleParticipant = secondBattleParticipant;
  }

  /**
   * RoomBattleViewHolder calls this through the viewModel property, then calls
   * executePendingBindings.
   */
  public abstract void setViewModel(@Nullable Room viewModel);

  @Nullable
  public Room getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BattleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BattleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Pass attachToParent false for RecyclerView rows, which add the view themselves.
    return ViewDataBinding.<BattleCardItemBinding>inflateInternal(inflater, R.layout.battle_card_item, parent, attachToParent, component);
  }

  @NonNull
  public static BattleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BattleCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BattleCardItemBinding>inflateInternal(inflater, R.layout.battle_card_item, null, false, component);
  }

  public static BattleCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BattleCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BattleCardItemBinding)bind(component, view, R.layout.battle_card_item);
  }
}
