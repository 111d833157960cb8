/*
 * Declares the abstract binding for the contact_item layout, exposing a checkbox, a guideline, a
 * status indicator, a user icon, a name and a status text, plus the bound User as mModel. Every
 * static inflate and bind overload resolves to ViewDataBinding with R.layout.contact_item. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). setModel is
 * abstract; getModel returns the stored field.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.User;

public abstract class ContactItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  @Bindable
  protected User mModel;

  protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, Guideline guideline, View statusIndicator, ImageView userIcon,
      TextView userName, TextView userStatus) {
    // The subclass supplies its observable field count and the six views found in the inflated
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.guideline = guideline;
    this.statusIndicator = statusIndicator;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  /**
   * Implementations are expected to store the user and schedule a rebind.
   */
  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be contact_item for the returned binding to be this type.
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, R.layout.contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view for the caller to attach.
    return ViewDataBinding.<ContactItemBinding>inflateInternal(inflater, R.layout.contact_item, null, false, component);
  }

  public static ContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated contact_item layout.
    return (ContactItemBinding)bind(component, view, R.layout.contact_item);
  }
}
