/*
 * Declares the typed views of the event-details layout and its Room variable, model, for a
 * subclass to bind. The subclass constructor hands in the four buttons and mainLayout; setModel is
 * abstract, and getModel returns whatever it stored. The inflate and bind overloads all lead to
 * the base class's inflateInternal or bind with this layout id. When no component is given, they
 * use DataBindingUtil.getDefaultComponent().
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Room;

/**
 * Data binding base for fragment_event_more_details with a single variable, model: the
 * event shown. The root is mainLayout; the event's texts and speakers are bound by the Impl.
 */
public abstract class FragmentEventMoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarAddButton;

  @NonNull
  public final ImageView earthShareButton;

  @NonNull
  public final ImageView hyperlinkButton;

  /**
   * The layout's root, kept here as a public field; the subclass passes bindings[0] for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView shareButton;

  /**
   * Stored by the subclass's setModel; it is null until a Room is set.
   */
  @Bindable
  protected Room mModel;

  protected FragmentEventMoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView calendarAddButton, ImageView earthShareButton, ImageView hyperlinkButton, ConstraintLayout mainLayout, ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarAddButton = calendarAddButton;
    this.earthShareButton = earthShareButton;
    this.hyperlinkButton = hyperlinkButton;
    this.mainLayout = mainLayout;
    this.shareButton = shareButton;
  }

  public abstract void setModel(@Nullable Room model);

  @Nullable
  public Room getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEventMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToParent true, the
    // root is also added to parent.
    return ViewDataBinding.<FragmentEventMoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_more_details, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEventMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventMoreDetailsBinding>inflateInternal(inflater, R.layout.fragment_event_more_details, null, false, component);
  }

  public static FragmentEventMoreDetailsBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_event_more_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventMoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventMoreDetailsBinding)bind(component, view, R.layout.fragment_event_more_details);
  }
}
