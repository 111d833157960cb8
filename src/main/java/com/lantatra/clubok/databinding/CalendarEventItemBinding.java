/*
 * Declares the abstract binding for the calendar_event_item layout, exposing its five views as
 * final fields and the bound Room as mModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.calendar_event_item. The overloads without
 * a component argument fill it in from DataBindingUtil.getDefaultComponent(). setModel is
 * abstract, so storing the Room and scheduling the rebind are left to the subclass, while getModel
 * just returns the stored field.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Room;

public abstract class CalendarEventItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alarmCheckBox;

  @NonNull
  public final TextView clubTitle;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView timeTextView;

  @Bindable
  protected Room mModel;

  protected CalendarEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox alarmCheckBox, TextView clubTitle, View mainBackground, TextView roomTitle,
      TextView timeTextView) {
    // The subclass supplies the number of observable fields it watches and the views it found in
    // the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCheckBox = alarmCheckBox;
    this.clubTitle = clubTitle;
    this.mainBackground = mainBackground;
    this.roomTitle = roomTitle;
    this.timeTextView = timeTextView;
  }

  /**
   * Implementations are expected to store the model in mModel and request a rebind so the views
   * update.
   */
  public abstract void setModel(@Nullable Room model);

  @Nullable
  public Room getModel() {
    return mModel;
  }

  @NonNull
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component instead of repeating the
    // layout lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates calendar_event_item and returns its binding; the layout id here
    // must match this class or the cast fails.
    return ViewDataBinding.<CalendarEventItemBinding>inflateInternal(inflater, R.layout.calendar_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached view that the caller must add to a parent
    // itself.
    return ViewDataBinding.<CalendarEventItemBinding>inflateInternal(inflater, R.layout.calendar_event_item, null, false, component);
  }

  public static CalendarEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated calendar_event_item layout for the cast to this
    // type to hold.
    return (CalendarEventItemBinding)bind(component, view, R.layout.calendar_event_item);
  }
}
