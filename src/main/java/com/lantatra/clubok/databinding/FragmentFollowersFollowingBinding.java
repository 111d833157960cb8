/*
 * Declares the binding type for fragment_followers_following, exposing the back button and the
 * contact list as public fields and holding a UserProfileViewModel in mViewModel. The static
 * inflate and bind overloads all resolve this layout's id through ViewDataBinding, which builds
 * FragmentFollowersFollowingBindingImpl. That subclass's setViewModel stores the model and
 * schedules the pass that fills contactListRecyclerView, and getViewModel returns whatever it last
 * stored.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

/**
 * Data binding base for fragment_followers_following with a single variable, viewModel.
 * The user list is bound from viewModel.contactsList by the Impl.
 */
public abstract class FragmentFollowersFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView contactListRecyclerView;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount: a single slot, used for the contactsList LiveData.
   */
  protected FragmentFollowersFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView contactListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contactListRecyclerView = contactListRecyclerView;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Resolves fragment_followers_following through the binding library; parent, if given,
    // supplies the root's LayoutParams even when attachToParent is false.
    return ViewDataBinding.<FragmentFollowersFollowingBinding>inflateInternal(inflater, R.layout.fragment_followers_following, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowersFollowingBinding>inflateInternal(inflater, R.layout.fragment_followers_following, null, false, component);
  }

  public static FragmentFollowersFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowersFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_followers_following, the layout this call
    // names.
    return (FragmentFollowersFollowingBinding)bind(component, view, R.layout.fragment_followers_following);
  }
}
