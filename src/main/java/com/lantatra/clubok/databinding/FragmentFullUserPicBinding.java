/*
 * Declares the binding type for fragment_full_user_pic: a public back button and a
 * UserProfileViewModel in mViewModel. All inflate and bind overloads send this layout's id through
 * ViewDataBinding, which builds FragmentFullUserPicBindingImpl. In that subclass the picture view
 * is private and is filled from viewModel.user on each pass.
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

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

/**
 * Data binding base for fragment_full_user_pic with a single variable, viewModel. The
 * picture is bound from viewModel.user by the Impl.
 */
public abstract class FragmentFullUserPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * Changed only by the subclass's setViewModel, which also notifies listeners under the viewModel
   * id.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The picture view is not passed here; only the back button is public.
   */
  protected FragmentFullUserPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFullUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent, when given, supplies LayoutParams for the root even if attachToParent is false.
    return ViewDataBinding.<FragmentFullUserPicBinding>inflateInternal(inflater, R.layout.fragment_full_user_pic, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFullUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullUserPicBinding>inflateInternal(inflater, R.layout.fragment_full_user_pic, null, false, component);
  }

  public static FragmentFullUserPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullUserPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of fragment_full_user_pic.
    return (FragmentFullUserPicBinding)bind(component, view, R.layout.fragment_full_user_pic);
  }
}
