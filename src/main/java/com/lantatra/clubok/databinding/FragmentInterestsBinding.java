/*
 * Declares the views and the viewModel variable of the interests layout and creates bindings for
 * it. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_interests, and the overloads without a component pass DataBindingUtil's
 * default one.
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
 * Data binding base for fragment_interests with a single variable, viewModel. The
 * interests are bound from viewModel.interests by the Impl.
 */
public abstract class FragmentInterestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView interestRv;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks; the two views
   * arrive already found and cast.
   */
  protected FragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView interestRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.interestRv = interestRv;
  }

  /**
   * Implementations store the value in mViewModel, which getViewModel returns, and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentInterestsBinding>inflateInternal(inflater, R.layout.fragment_interests, null, false, component);
  }

  public static FragmentInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_interests layout for this cast to hold.
    return (FragmentInterestsBinding)bind(component, view, R.layout.fragment_interests);
  }
}
