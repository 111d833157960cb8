/*
 * Declares the RecyclerView, back button and title of the fragment_application_activity layout,
 * and the bindable AppActivityViewModel that a subclass assigns in setViewModel. The inflate and
 * bind overloads without a component fetch DataBindingUtil's default component. They forward to
 * the deprecated overloads that take one, and those inflate or bind the layout through
 * ViewDataBinding.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.AppActivityViewModel;

public abstract class FragmentApplicationActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected AppActivityViewModel mViewModel;

  /**
   * The views are passed in already found and are stored as given; _localFieldCount goes to the
   * base class to size its observed field slots.
   */
  protected FragmentApplicationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityList, ImageButton backButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityList = activityList;
    this.backButton = backButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AppActivityViewModel viewModel);

  @Nullable
  public AppActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentApplicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplicationActivityBinding>inflateInternal(inflater, R.layout.fragment_application_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplicationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is returned detached for the caller to add.
    return ViewDataBinding.<FragmentApplicationActivityBinding>inflateInternal(inflater, R.layout.fragment_application_activity, null, false, component);
  }

  @NonNull
  public static FragmentApplicationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplicationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (FragmentApplicationActivityBinding)bind(component, view, R.layout.fragment_application_activity);
  }
}
