/*
 * Declares the views of the calendar events layout as public final fields, plus a bindable
 * CalendarEventViewModel. Static inflate and bind factories produce a binding for
 * R.layout.fragment_calendar_events. Subclasses supply setViewModel and pass in the views through
 * the protected constructor.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentCalendarEventsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView calendarPlus;
    @NonNull
    public final ImageView crossIcon;
    @NonNull
    public final RecyclerView eventCalendarList;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searching;
    @NonNull
    public final LinearLayout searchingView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleToday;
    /**
     * Holds the view model given to setViewModel; getViewModel returns it, so it stays null until
     * one is set.
     */
    @Bindable
    protected CalendarEventViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views are assigned once here and cannot change afterwards.
     */
    protected FragmentCalendarEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, ImageView calendarPlus, ImageView crossIcon, RecyclerView eventCalendarList,
        ImageView searchIcon, EditText searching, LinearLayout searchingView, TextView title,
        TextView titleToday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.calendarPlus = calendarPlus;
        this.crossIcon = crossIcon;
        this.eventCalendarList = eventCalendarList;
        this.searchIcon = searchIcon;
        this.searching = searching;
        this.searchingView = searchingView;
        this.title = title;
        this.titleToday = titleToday;
    }

    public abstract void setViewModel(@Nullable CalendarEventViewModel viewModel);

    @Nullable
    public CalendarEventViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding created for it. The cast relies on that layout mapping to this
        // class.
        return (FragmentCalendarEventsBinding)ViewDataBinding.<FragmentCalendarEventsBinding>inflateInternal(inflater, R.layout.fragment_calendar_events, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return (FragmentCalendarEventsBinding)ViewDataBinding.<FragmentCalendarEventsBinding>inflateInternal(inflater, R.layout.fragment_calendar_events, null, false, component);
    }
    public static FragmentCalendarEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCalendarEventsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view of this layout instead of inflating a new one.
        return (FragmentCalendarEventsBinding)bind(component, view, R.layout.fragment_calendar_events);
    }
}
