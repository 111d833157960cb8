/*
 * Declares the binding type for fragment_following_list: one public recycler view and a
 * RoomsListViewModel held in mViewModel. The inflate and bind overloads all go through
 * ViewDataBinding with this layout's id, and the library builds FragmentFollowingListBindingImpl.
 * Its setViewModel stores the model and queues the pass that binds the contact list.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomsListViewModel;

/**
 * Data binding base for fragment_following_list with a single variable, viewModel. The
 * contact list is bound from viewModel.contacts by the Impl.
 */
public abstract class FragmentFollowingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactListRecyclerView;

  /**
   * Set only through setViewModel in the subclass; getViewModel reads it back as stored.
   */
  @Bindable
  protected RoomsListViewModel mViewModel;

  /**
   * _localFieldCount arrives as 1, the single slot for the contacts LiveData.
   */
  protected FragmentFollowingListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contactListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListRecyclerView = contactListRecyclerView;
  }

  public abstract void setViewModel(@Nullable RoomsListViewModel viewModel);

  @Nullable
  public RoomsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default DataBindingComponent, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowingListBinding>inflateInternal(inflater, R.layout.fragment_following_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFollowingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give no LayoutParams until a container adds
    // the view.
    return ViewDataBinding.<FragmentFollowingListBinding>inflateInternal(inflater, R.layout.fragment_following_list, null, false, component);
  }

  public static FragmentFollowingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowingListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_following_list for the cast to hold.
    return (FragmentFollowingListBinding)bind(component, view, R.layout.fragment_following_list);
  }
}
