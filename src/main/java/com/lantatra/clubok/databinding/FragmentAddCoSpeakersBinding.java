/*
 * Declares the views and the inflate and bind entry points for the fragment_add_co_speakers
 * layout: a back button, title, check box, search row with an icon and text field, and a
 * RecyclerView. The view model is held in mViewModel and is set only by a subclass through the
 * abstract setViewModel. Every overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. That overload inflates
 * or binds the layout through ViewDataBinding.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CalendarEventViewModel;

public abstract class FragmentAddCoSpeakersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView contactListRecyclerView;

  @NonNull
  public final CheckBox eventCheckBox;

  @NonNull
  public final EditText roomSearching;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchingView;

  @NonNull
  public final TextView title;

  @Bindable
  protected CalendarEventViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values to make room for. The views
   * arrive already located and are stored as given.
   */
  protected FragmentAddCoSpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView contactListRecyclerView, CheckBox eventCheckBox,
      EditText roomSearching, ImageView searchIcon, LinearLayout searchingView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contactListRecyclerView = contactListRecyclerView;
    this.eventCheckBox = eventCheckBox;
    this.roomSearching = roomSearching;
    this.searchIcon = searchIcon;
    this.searchingView = searchingView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CalendarEventViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public CalendarEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddCoSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCoSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCoSpeakersBinding>inflateInternal(inflater, R.layout.fragment_add_co_speakers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCoSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCoSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is returned detached, and its root's layout_ attributes are not
    // applied until the caller adds it to a parent.
    return ViewDataBinding.<FragmentAddCoSpeakersBinding>inflateInternal(inflater, R.layout.fragment_add_co_speakers, null, false, component);
  }

  @NonNull
  public static FragmentAddCoSpeakersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCoSpeakersBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentAddCoSpeakersBinding)bind(component, view, R.layout.fragment_add_co_speakers);
  }
}
