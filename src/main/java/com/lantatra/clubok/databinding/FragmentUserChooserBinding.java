/*
 * Declares the back button, ready button and user image fields, together with the inflate and bind
 * entry points for fragment_user_chooser, on top of ViewDataBinding. The factories hand
 * R.layout.fragment_user_chooser to inflateInternal or bind, which return the concrete subclass.
 * The model is stored in mViewModel by the subclass's setViewModel and read through getViewModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

/**
 * Data binding base for fragment_user_chooser with a single variable, viewModel. The
 * fragment loads the picked picture into userImage itself.
 */
public abstract class FragmentUserChooserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnReady;

  @NonNull
  public final ImageView userImage;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed. The
   * views are given in the order the subclass casts them from its bindings array.
   */
  protected FragmentUserChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button btnReady, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnReady = btnReady;
    this.userImage = userImage;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a component, DataBindingUtil's default is used, so an app-wide DataBindingComponent
    // still applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserChooserBinding>inflateInternal(inflater, R.layout.fragment_user_chooser, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<FragmentUserChooserBinding>inflateInternal(inflater, R.layout.fragment_user_chooser, null, false, component);
  }

  public static FragmentUserChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_user_chooser layout, since that layout
    // id selects the binding returned.
    return (FragmentUserChooserBinding)bind(component, view, R.layout.fragment_user_chooser);
  }
}
