/*
 * Holds the typed views of the private-room creation layout and its CreateRoomViewModel variable,
 * and leaves the binding work to a subclass. Every inflate overload ends in inflateInternal with
 * this layout id, and both bind overloads cast the result of the base class's bind. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Callers receive the
 * concrete binding for this layout and set the view model through the abstract setViewModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CreateRoomViewModel;

/**
 * Data binding base for fragment_creating_private_room with a single variable, viewModel.
 * The fragment fills the user list itself, so nothing is bound from the view model.
 */
public abstract class FragmentCreatingPrivateRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final EditText searching;

  @NonNull
  public final RecyclerView userRv;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected CreateRoomViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * watches. The views arrive already found and are stored as given.
   */
  protected FragmentCreatingPrivateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, Button createRoomButton, ImageView crossIcon, EditText searching, RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.createRoomButton = createRoomButton;
    this.crossIcon = crossIcon;
    this.searching = searching;
    this.userRv = userRv;
  }

  public abstract void setViewModel(@Nullable CreateRoomViewModel viewModel);

  @Nullable
  public CreateRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreatingPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatingPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent, but the returned binding still wraps
    // the layout's own root.
    return ViewDataBinding.<FragmentCreatingPrivateRoomBinding>inflateInternal(inflater, R.layout.fragment_creating_private_room, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreatingPrivateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatingPrivateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatingPrivateRoomBinding>inflateInternal(inflater, R.layout.fragment_creating_private_room, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_creating_private_room layout.
   */
  public static FragmentCreatingPrivateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatingPrivateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind result is cast to this type.
    return (FragmentCreatingPrivateRoomBinding)bind(component, view, R.layout.fragment_creating_private_room);
  }
}
