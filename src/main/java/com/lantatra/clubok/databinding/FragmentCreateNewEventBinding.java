/*
 * Exposes the twelve views of fragment_create_new_event that have ids as public final fields,
 * which callers use directly for the calendar, time picker, text inputs and buttons. It also keeps
 * the CalendarEventViewModel that the layout binds. All inflate and bind overloads resolve through
 * R.layout.fragment_create_new_event, so the mapper decides which concrete binding comes back.
 * setViewModel is left to that binding so it can mark the change dirty.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CalendarEventViewModel;

/**
 * Data binding base for fragment_create_new_event with a single variable, viewModel.
 * The co-speakers list is bound from viewModel.listCoSpeakers by the Impl.
 */
public abstract class FragmentCreateNewEventBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageButton addCoSpeakerButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button chooseTimerButton;

  @NonNull
  public final EditText creatingEventText;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final CheckBox eventCheckBox;

  @NonNull
  public final EditText eventDescription;

  @NonNull
  public final TextView lettersHint;

  @NonNull
  public final RecyclerView speakersRv;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView timeTitle;

  /**
   * Written only through setViewModel in the concrete binding, which also marks it dirty;
   * getViewModel returns null until then.
   */
  @Bindable
  protected CalendarEventViewModel mViewModel;

  /**
   * Views after _localFieldCount are matched by position, so reordering two parameters of the same
   * type, such as addCoSpeakerButton and backButton, would swap them silently.
   */
  protected FragmentCreateNewEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton addCoSpeakerButton, ImageButton backButton, CalendarView calendarView, Button chooseTimerButton, EditText creatingEventText, LinearLayout editTextLayout, CheckBox eventCheckBox, EditText eventDescription, TextView lettersHint, RecyclerView speakersRv, TimePicker timePicker, TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCoSpeakerButton = addCoSpeakerButton;
    this.backButton = backButton;
    this.calendarView = calendarView;
    this.chooseTimerButton = chooseTimerButton;
    this.creatingEventText = creatingEventText;
    this.editTextLayout = editTextLayout;
    this.eventCheckBox = eventCheckBox;
    this.eventDescription = eventDescription;
    this.lettersHint = lettersHint;
    this.speakersRv = speakersRv;
    this.timePicker = timePicker;
    this.timeTitle = timeTitle;
  }

  /**
   * Abstract so the concrete binding can raise its dirty bit and request a rebind whenever the
   * view model changes.
   */
  public abstract void setViewModel(@Nullable CalendarEventViewModel viewModel);

  @Nullable
  public CalendarEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Fragments pass their container with attachToParent false, since the fragment manager
    // attaches the returned root itself.
    return ViewDataBinding.<FragmentCreateNewEventBinding>inflateInternal(inflater, R.layout.fragment_create_new_event, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater drops the root's layout params from the XML.
    return ViewDataBinding.<FragmentCreateNewEventBinding>inflateInternal(inflater, R.layout.fragment_create_new_event, null, false, component);
  }

  public static FragmentCreateNewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateNewEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, such as one inflated through a plain
    // LayoutInflater.
    return (FragmentCreateNewEventBinding)bind(component, view, R.layout.fragment_create_new_event);
  }
}
