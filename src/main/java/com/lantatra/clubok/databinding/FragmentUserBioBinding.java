/*
 * Declares the view fields and the inflate and bind entry points for fragment_user_bio on top of
 * ViewDataBinding. The factories pass R.layout.fragment_user_bio to inflateInternal or bind, and
 * these produce the concrete subclass. mViewModel holds the current model for getViewModel, while
 * setViewModel is left abstract so that the subclass can mark the binding dirty when the model
 * changes.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

/**
 * Data binding base for fragment_user_bio with a single variable, viewModel. The current
 * description is bound from viewModel.user by the Impl.
 */
public abstract class FragmentUserBioBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView lettersHint;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText userDescription;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * The subclass passes a _localFieldCount of 1 for the one LiveData it observes. The views come
   * in the order the subclass takes them out of its bindings array.
   */
  protected FragmentUserBioBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView lettersHint, Button saveButton, EditText userDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.lettersHint = lettersHint;
    this.saveButton = saveButton;
    this.userDescription = userDescription;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving out the component falls back to DataBindingUtil's default, so an app-wide
    // DataBindingComponent still reaches the binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserBioBinding>inflateInternal(inflater, R.layout.fragment_user_bio, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params from a container and no attaching, so the caller adds
    // the root.
    return ViewDataBinding.<FragmentUserBioBinding>inflateInternal(inflater, R.layout.fragment_user_bio, null, false, component);
  }

  public static FragmentUserBioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from fragment_user_bio, since that layout id selects
    // the binding type that is returned.
    return (FragmentUserBioBinding)bind(component, view, R.layout.fragment_user_bio);
  }
}
