/*
 * Declares the data-binding base for the room_list_calendar_item layout: event and time text views
 * plus a bindable Event model. Every inflate and bind overload routes through ViewDataBinding with
 * R.layout.room_list_calendar_item and DataBindingUtil's default component unless one is given.
 * The subclass RoomListCalendarItemBindingImpl implements setModel and fills the two text views.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Event;

public abstract class RoomListCalendarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Written only by the subclass's setModel and null until set.
   */
  @Bindable
  protected Event mModel;

  protected RoomListCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventTextView, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTextView = eventTextView;
    this.timeTextView = timeTextView;
  }

  /**
   * An implementation must store the event and request a rebind.
   */
  public abstract void setModel(@Nullable Event model);

  @Nullable
  public Event getModel() {
    return mModel;
  }

  /**
   * Delegates to the component-taking overload with the default component.
   */
  @NonNull
  public static RoomListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomListCalendarItemBinding>inflateInternal(inflater, R.layout.room_list_calendar_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static RoomListCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomListCalendarItemBinding>inflateInternal(inflater, R.layout.room_list_calendar_item, null, false, component);
  }

  /**
   * Binds an already-inflated tree of this layout.
   */
  @NonNull
  public static RoomListCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id passed to bind.
   */
  @NonNull
  @Deprecated
  public static RoomListCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomListCalendarItemBinding)bind(component, view, R.layout.room_list_calendar_item);
  }
}
