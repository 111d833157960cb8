/*
 * Abstract data-binding base for the layout that adds a battle participant. It holds the blue and
 * red buttons, the search field and its container, and the user list, plus a bindable
 * CreateRoomViewModel that a subclass binds. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CreateRoomViewModel;

public abstract class BottomAddBattleParticipantBinding extends ViewDataBinding {
  @NonNull
  public final Button blueButton;

  @NonNull
  public final Button redButton;

  @NonNull
  public final EditText searching;

  @NonNull
  public final LinearLayout searchingView;

  @NonNull
  public final RecyclerView userRv;

  /**
   * This stays null until the subclass's setViewModel stores a model; getViewModel returns it as
   * it is.
   */
  @Bindable
  protected CreateRoomViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   */
  protected BottomAddBattleParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button blueButton, Button redButton, EditText searching,
      LinearLayout searchingView, RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueButton = blueButton;
    this.redButton = redButton;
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
  public static BottomAddBattleParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomAddBattleParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here, tied to this layout's id.
    return ViewDataBinding.<BottomAddBattleParticipantBinding>inflateInternal(inflater, R.layout.bottom_add_battle_participant, root, attachToRoot, component);
  }

  @NonNull
  public static BottomAddBattleParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomAddBattleParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached view with no layout params.
    return ViewDataBinding.<BottomAddBattleParticipantBinding>inflateInternal(inflater, R.layout.bottom_add_battle_participant, null, false, component);
  }

  public static BottomAddBattleParticipantBinding bind(@NonNull View view) {
    // Used for a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomAddBattleParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast to this type.
    return (BottomAddBattleParticipantBinding)bind(component, view, R.layout.bottom_add_battle_participant);
  }
}
