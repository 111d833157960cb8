/*
 * Declares the abstract binding for the club_item layout, which holds one ImageView, clubIcon, and
 * the bound User as mModel. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.club_item. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). setModel is left to a subclass, while getModel returns
 * the stored field.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.User;

public abstract class ClubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clubIcon;

  @Bindable
  protected User mModel;

  protected ClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clubIcon) {
    // The subclass passes its observable field count and the icon view it found.
    super(_bindingComponent, _root, _localFieldCount);
    this.clubIcon = clubIcon;
  }

  /**
   * Implementations are expected to store the user and request a rebind.
   */
  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must be club_item for the cast to this binding type to hold.
    return ViewDataBinding.<ClubItemBinding>inflateInternal(inflater, R.layout.club_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view for the caller to attach.
    return ViewDataBinding.<ClubItemBinding>inflateInternal(inflater, R.layout.club_item, null, false, component);
  }

  public static ClubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated club_item layout.
    return (ClubItemBinding)bind(component, view, R.layout.club_item);
  }
}
