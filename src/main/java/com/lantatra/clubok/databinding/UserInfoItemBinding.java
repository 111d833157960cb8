/*
 * Holds typed references to the icon, name and selector views of user_info_item and the User bound
 * to them, with static inflate and bind entry points for that layout. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the ones that take it. Those
 * call inflateInternal, or the base bind, with R.layout.user_info_item. The subclass supplies
 * setModel, and getModel returns the last stored value of mModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.User;

public abstract class UserInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView participantIcon;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final View selector;

  /**
   * The bound User. It is null until setModel is called.
   */
  @Bindable
  protected User mModel;

  /**
   * The three views are passed in already found; this constructor only stores them.
   */
  protected UserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView participantIcon, TextView participantName, View selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantIcon = participantIcon;
    this.participantName = participantName;
    this.selector = selector;
  }

  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return inflateInternal(inflater, R.layout.user_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflateInternal(inflater, R.layout.user_info_item, null, false, component);
  }

  public static UserInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_info_item.
    return (UserInfoItemBinding)bind(component, view, R.layout.user_info_item);
  }
}
