/*
 * Abstract data-binding base for the layout that adds a battle moderator. It holds the five views
 * and a bindable CreateRoomViewModel, while a subclass implements setViewModel and the binding
 * work. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CreateRoomViewModel;

public abstract class BottomAddBattleModeratorBinding extends ViewDataBinding {
  @NonNull
  public final TextView battleTitle;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final EditText searching;

  @NonNull
  public final LinearLayout searchingView;

  @NonNull
  public final RecyclerView userRv;

  /**
   * This is written by the subclass's setViewModel and stays null until then, so getViewModel can
   * return null.
   */
  @Bindable
  protected CreateRoomViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 1 for the contacts LiveData.
   */
  protected BottomAddBattleModeratorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView battleTitle, ImageView doneButton, EditText searching,
      LinearLayout searchingView, RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battleTitle = battleTitle;
    this.doneButton = doneButton;
    this.searching = searching;
    this.searchingView = searchingView;
    this.userRv = userRv;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CreateRoomViewModel viewModel);

  @Nullable
  public CreateRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomAddBattleModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point; it fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomAddBattleModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomAddBattleModeratorBinding>inflateInternal(inflater, R.layout.bottom_add_battle_moderator, root, attachToRoot, component);
  }

  @NonNull
  public static BottomAddBattleModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomAddBattleModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the view come back detached, with no layout params.
    return ViewDataBinding.<BottomAddBattleModeratorBinding>inflateInternal(inflater, R.layout.bottom_add_battle_moderator, null, false, component);
  }

  public static BottomAddBattleModeratorBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomAddBattleModeratorBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast to this type.
    return (BottomAddBattleModeratorBinding)bind(component, view, R.layout.bottom_add_battle_moderator);
  }
}
