/*
 * Declares the data-bound holder for the item_sound_device layout: one TextView plus a bindable
 * AudioDevice model, whose value the subclass writes into the view. Each static factory passes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When no
 * component is given, it fills in DataBindingUtil's default component, so the concrete binding
 * comes from the data binding library rather than being built here.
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
import com.melbevex.sdk.hardware.AudioDevice;

public abstract class ItemSoundDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView headphonesSettings;

  /**
   * Holds the model that setModel in the subclass stores before it marks the binding dirty and
   * schedules a rebind; getModel returns it, and it may be null.
   */
  @Bindable
  protected AudioDevice mModel;

  protected ItemSoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headphonesSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headphonesSettings = headphonesSettings;
  }

  public abstract void setModel(@Nullable AudioDevice Model);

  @Nullable
  public AudioDevice getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in supplying the default
    // component; the deprecated forms still do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundDeviceBinding>inflateInternal(inflater, R.layout.item_sound_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSoundDeviceBinding>inflateInternal(inflater, R.layout.item_sound_device, null, false, component);
  }

  public static ItemSoundDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to return for view, and the result
    // is cast to this type.
    return (ItemSoundDeviceBinding)bind(component, view, R.layout.item_sound_device);
  }
}
