/*
 * Declares the typed view fields and the inflate and bind entry points for the fragment_signup
 * layout, on top of the data binding library's ViewDataBinding. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_signup, and these return the
 * concrete subclass as this type. The constructor only stores views that the subclass has already
 * looked up. The view model is kept in mViewModel and read back through getViewModel, while
 * storing it is left to the abstract setViewModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.SignUpViewModel;

/**
 * Data binding base for fragment_signup with a single variable, viewModel. The fragment
 * drives every view itself, so nothing is bound from the view model.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButtonSignUp;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 0 for this layout. The views arrive in the order the subclass takes them out of its
   * bindings array, which is not the slot order.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button continueButtonSignUp, EditText editTextLastName, EditText editTextName, TextView errorMessage, ImageView imageMessage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButtonSignUp = continueButtonSignUp;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.errorMessage = errorMessage;
    this.imageMessage = imageMessage;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overloads without a component fall back to DataBindingUtil's default component, so a
    // DataBindingComponent set for the whole app still applies here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_signup, because the layout id passed
    // here decides which binding type comes back.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
