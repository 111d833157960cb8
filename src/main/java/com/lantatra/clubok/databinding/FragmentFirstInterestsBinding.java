/*
 * Declares the binding type callers use for fragment_first_interests: public handles on the button
 * and the recycler view, a viewModel slot, and static factories. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id, and the library's mapper
 * returns the FragmentFirstInterestsBindingImpl subclass, which implements setViewModel. The view
 * fields are final and set once at construction; only mViewModel changes later.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.SignUpViewModel;

/**
 * Data binding base for fragment_first_interests with a single variable, viewModel. The
 * fragment submits the interests to its adapter itself.
 */
public abstract class FragmentFirstInterestsBinding extends ViewDataBinding {
  @NonNull
  public final Button goToAppButton;

  @NonNull
  public final RecyclerView interestRv;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Takes the views the subclass pulled out of its mapBindings array; _localFieldCount is the
   * number of observable slots the subclass tracks, 0 for this layout.
   */
  protected FragmentFirstInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button goToAppButton, RecyclerView interestRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToAppButton = goToAppButton;
    this.interestRv = interestRv;
  }

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFirstInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the process-wide default DataBindingComponent, which is null unless one was installed
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is not added to parent, but parent still supplies its
    // LayoutParams.
    return ViewDataBinding.<FragmentFirstInterestsBinding>inflateInternal(inflater, R.layout.fragment_first_interests, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFirstInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's layout_ attributes produce no LayoutParams until it
    // is added to a container.
    return ViewDataBinding.<FragmentFirstInterestsBinding>inflateInternal(inflater, R.layout.fragment_first_interests, null, false, component);
  }

  public static FragmentFirstInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstInterestsBinding)bind(component, view, R.layout.fragment_first_interests);
  }
}
