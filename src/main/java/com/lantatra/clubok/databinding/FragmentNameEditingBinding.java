/*
 * Declares the data binding for the fragment_name_editing layout: eleven views held as final
 * fields, plus a bindable UserProfileViewModel. Every inflate and bind factory hands that same
 * layout id to ViewDataBinding, either through inflateInternal or through bind. Because this class
 * is abstract, the instance returned is a subclass such as FragmentNameEditingBindingImpl, which
 * implements setViewModel and copies the model's data into the views. Callers obtain a binding
 * from a factory and then set the view model; getViewModel only reads the stored field.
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

public abstract class FragmentNameEditingBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNickName;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessage2;

  @NonNull
  public final TextView golosMessage;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleLastName;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleNickName;

  /**
   * Assigned only by the subclass's setViewModel, so it is null until a model is set, and
   * getViewModel then returns null.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves;
   * FragmentNameEditingBindingImpl passes 1, for the user LiveData it observes.
   */
  protected FragmentNameEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, EditText editTextLastName, EditText editTextName,
      EditText editTextNickName, TextView errorMessage, TextView errorMessage2,
      TextView golosMessage, Button saveButton, TextView titleLastName, TextView titleName,
      TextView titleNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.editTextNickName = editTextNickName;
    this.errorMessage = errorMessage;
    this.errorMessage2 = errorMessage2;
    this.golosMessage = golosMessage;
    this.saveButton = saveButton;
    this.titleLastName = titleLastName;
    this.titleName = titleName;
    this.titleNickName = titleNickName;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent, so callers need not supply one.
   */
  @NonNull
  public static FragmentNameEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_name_editing under root, attaches it only when
    // attachToRoot is true, and wraps the result in a binding.
    return ViewDataBinding.<FragmentNameEditingBinding>inflateInternal(inflater, R.layout.fragment_name_editing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentNameEditingBinding>inflateInternal(inflater, R.layout.fragment_name_editing, null, false, component);
  }

  public static FragmentNameEditingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNameEditingBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (FragmentNameEditingBinding)bind(component, view, R.layout.fragment_name_editing);
  }
}
