/*
 * Declares the binding type for fragment_information: a public informationText view and a
 * RoomInfoViewModel in mViewModel. The inflate and bind overloads all hand this layout's id to
 * ViewDataBinding, which returns the concrete subclass. Callers then set the view model through
 * setViewModel, the only writer of mViewModel.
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

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;

/**
 * Data binding base for fragment_information with a single variable, viewModel. The
 * room's description is bound from viewModel.room by the Impl.
 */
public abstract class FragmentInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView informationText;

  @Bindable
  protected RoomInfoViewModel mViewModel;

  /**
   * informationText comes already resolved from the subclass's mapBindings array.
   */
  protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView informationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationText = informationText;
  }

  public abstract void setViewModel(@Nullable RoomInfoViewModel viewModel);

  @Nullable
  public RoomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only provides LayoutParams and the root is left detached.
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes give no LayoutParams until a container adds
    // it.
    return ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, null, false, component);
  }

  public static FragmentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_information.
    return (FragmentInformationBinding)bind(component, view, R.layout.fragment_information);
  }
}
