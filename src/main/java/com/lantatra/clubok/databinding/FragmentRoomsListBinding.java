/*
 * Gives typed access to six views of the rooms-list layout and holds two bindable view models: a
 * RoomsListViewModel and a RoomInfoViewModel. The static inflate and bind methods pass the layout
 * resource to ViewDataBinding, which builds the concrete subclass and returns it. That subclass
 * fills the final view fields through the constructor and implements the abstract setters. The
 * getters only return what those setters stored, so they give null until a view model is set.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;
import com.lantatra.clubok.viewmodel.RoomsListViewModel;

@SuppressWarnings("unused")
public abstract class FragmentRoomsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ViewPager2 roomPager;

  @NonNull
  public final EditText roomSearching;

  @NonNull
  public final LinearLayout searchingView;

  @NonNull
  public final RecyclerView tabLayoutRv;

  @Bindable
  protected RoomsListViewModel mViewModel;

  @Bindable
  protected RoomInfoViewModel mRoomViewModel;

  /**
   * Every view field is final, so the subclass must pass each reference here. _localFieldCount
   * sizes the table of observables the base class watches for changes.
   */
  protected FragmentRoomsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView crossIcon, ViewPager2 roomPager,
      EditText roomSearching, LinearLayout searchingView, RecyclerView tabLayoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.crossIcon = crossIcon;
    this.roomPager = roomPager;
    this.roomSearching = roomSearching;
    this.searchingView = searchingView;
    this.tabLayoutRv = tabLayoutRv;
  }

  /**
   * Left abstract because storing the value, and any rebind it triggers, depends on the layout's
   * expressions.
   */
  public abstract void setViewModel(@Nullable RoomsListViewModel viewModel);

  @Nullable
  public RoomsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRoomViewModel(@Nullable RoomInfoViewModel roomViewModel);

  @Nullable
  public RoomInfoViewModel getRoomViewModel() {
    return mRoomViewModel;
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent. Callers without custom binding
    // adapters normally use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view, and attachToRoot decides whether the view
    // is also added to root. This follows the usual LayoutInflater rules.
    return ViewDataBinding.<FragmentRoomsListBinding>inflateInternal(inflater, R.layout.fragment_rooms_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view has no parent layout params and is not attached.
    // The caller must add it to a container itself.
    return ViewDataBinding.<FragmentRoomsListBinding>inflateInternal(inflater, R.layout.fragment_rooms_list, null, false, component);
  }

  @NonNull
  public static FragmentRoomsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for fragment_rooms_list being a subclass of this type.
    return (FragmentRoomsListBinding)bind(component, view, R.layout.fragment_rooms_list);
  }
}
