/*
 * Holds the views of the sound settings dialog layout (a device RecyclerView, two TextViews and a
 * plain View) as final fields, plus the RoomInfoViewModel the layout reads. Callers get an
 * instance from an inflate overload, which inflates R.layout.fragment_dialog_sound_settings, or
 * from bind on a root that is already inflated. A subclass supplies setViewModel and does the
 * actual view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;

public abstract class FragmentDialogSoundSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView soundSettingTitle;

  @NonNull
  public final TextView soundSettingsDescription;

  @NonNull
  public final View view;

  /**
   * Written only through the subclass's setViewModel. It is bindable so that property listeners
   * can be told when it is replaced.
   */
  @Bindable
  protected RoomInfoViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected FragmentDialogSoundSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDevices, TextView soundSettingTitle,
      TextView soundSettingsDescription, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevices = rvDevices;
    this.soundSettingTitle = soundSettingTitle;
    this.soundSettingsDescription = soundSettingsDescription;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable RoomInfoViewModel viewModel);

  @Nullable
  public RoomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated hierarchy is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSoundSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_sound_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout root gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentDialogSoundSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_sound_settings, null, false, component);
  }

  public static FragmentDialogSoundSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSoundSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of fragment_dialog_sound_settings.
    return (FragmentDialogSoundSettingsBinding)bind(component, view, R.layout.fragment_dialog_sound_settings);
  }
}
