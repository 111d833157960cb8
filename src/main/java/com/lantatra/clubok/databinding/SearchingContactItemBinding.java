/*
 * Holds typed references to the views of the searching_contact_item layout and the User bound to
 * them, and offers static entry points that inflate that layout or attach to a view built from it.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one. Those call inflateInternal, or the base bind, with
 * R.layout.searching_contact_item. Storing a model is left to the subclass through the abstract
 * setModel, and getModel returns whatever was last stored in mModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.User;

public abstract class SearchingContactItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickZone;

  @NonNull
  public final Button subcribeButton;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickName;

  /**
   * The bound User. It stays null until setModel is called, and getModel hands it back as is.
   */
  @Bindable
  protected User mModel;

  /**
   * The views arrive already found by the subclass; this constructor only stores them and passes
   * _localFieldCount to the base class unchanged.
   */
  protected SearchingContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clickZone, Button subcribeButton, ImageView userIcon, TextView userName,
      TextView userNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickZone = clickZone;
    this.subcribeButton = subcribeButton;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNickName = userNickName;
  }

  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static SearchingContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the inflated layout is added to root or
    // only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.searching_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchingContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchingContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflateInternal(inflater, R.layout.searching_contact_item, null, false, component);
  }

  public static SearchingContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchingContactItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from searching_contact_item, since the base bind
    // looks the binding up by that layout id.
    return (SearchingContactItemBinding)bind(component, view, R.layout.searching_contact_item);
  }
}
