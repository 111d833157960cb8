/*
 * Declares the data-bound holder for listener_info_item: an icon ImageView, a name TextView and a
 * bindable RoomUser model. The subclass's setModel stores the model and schedules a rebind, and
 * that pass fills both views from it. Every static inflate and bind method goes through
 * ViewDataBinding with R.layout.listener_info_item, using DataBindingUtil's default component
 * unless one is passed.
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
import com.lantatra.clubok.model.RoomUser;

public abstract class ListenerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView participantIcon;

  @NonNull
  public final TextView participantName;

  /**
   * Read by getModel and by the subclass when it rebinds. It may be null, in which case both views
   * are bound from null values.
   */
  @Bindable
  protected RoomUser mModel;

  protected ListenerInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView participantIcon, TextView participantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantIcon = participantIcon;
    this.participantName = participantName;
  }

  public abstract void setModel(@Nullable RoomUser Model);

  @Nullable
  public RoomUser getModel() {
    return mModel;
  }

  @NonNull
  public static ListenerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which still does the work; the non-deprecated forms
    // only add the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListenerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListenerInfoItemBinding>inflateInternal(inflater, R.layout.listener_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListenerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListenerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListenerInfoItemBinding>inflateInternal(inflater, R.layout.listener_info_item, null, false, component);
  }

  public static ListenerInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListenerInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding returns for view, and the result is cast
    // to this type.
    return (ListenerInfoItemBinding)bind(component, view, R.layout.listener_info_item);
  }
}
