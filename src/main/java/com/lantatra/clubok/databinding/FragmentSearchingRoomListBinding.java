/*
 * Gives typed access to the room-search layout: a room RecyclerView, a failure TextView and a
 * SwipeRefreshLayout. It also holds one bindable RoomsListViewModel. The static inflate and bind
 * methods resolve fragment_searching_room_list through ViewDataBinding and return the concrete
 * subclass, which supplies the views and implements setViewModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomsListViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSearchingRoomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roomRecyclerView;

  @NonNull
  public final TextView searchingFailed;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @Bindable
  protected RoomsListViewModel mViewModel;

  /**
   * The subclass passes all three final view references. _localFieldCount sets how many
   * observables the base class tracks.
   */
  protected FragmentSearchingRoomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView roomRecyclerView, TextView searchingFailed,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomRecyclerView = roomRecyclerView;
    this.searchingFailed = searchingFailed;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Implemented by the subclass, which stores the model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RoomsListViewModel viewModel);

  @Nullable
  public RoomsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the view is returned detached.
    return ViewDataBinding.<FragmentSearchingRoomListBinding>inflateInternal(inflater, R.layout.fragment_searching_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the view in a container.
    return ViewDataBinding.<FragmentSearchingRoomListBinding>inflateInternal(inflater, R.layout.fragment_searching_room_list, null, false, component);
  }

  @NonNull
  public static FragmentSearchingRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingRoomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout's binding extending FragmentSearchingRoomListBinding.
    return (FragmentSearchingRoomListBinding)bind(component, view, R.layout.fragment_searching_room_list);
  }
}
