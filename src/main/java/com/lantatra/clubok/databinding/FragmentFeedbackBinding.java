/*
 * Declares the feedback layout's twelve typed views and its UserProfileViewModel variable, for a
 * subclass to fill. The subclass finds the views and passes them to the protected constructor, and
 * it implements setViewModel. getViewModel returns whatever was stored. The static inflate and
 * bind overloads route to the base class's inflateInternal or bind with this layout id, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

/**
 * Data binding base for fragment_feedback with a single variable, viewModel. The fragment
 * drives every view itself, so nothing is bound from the view model.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button addScreenshot;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView complainingText;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView feedbackHint;

  @NonNull
  public final TextView feedbackResult;

  @NonNull
  public final ImageView feedbackResultImage;

  @NonNull
  public final AppCompatSpinner feedbackSpinner;

  @NonNull
  public final TextView lettersHint;

  @NonNull
  public final Button sendButton;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Each view argument is stored as given. _localFieldCount goes to the base class as the number
   * of observed fields.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addScreenshot, ImageButton backButton, TextView complainingText, EditText description, LinearLayout editTextLayout, TextView emailText, TextView feedbackHint, TextView feedbackResult, ImageView feedbackResultImage, AppCompatSpinner feedbackSpinner, TextView lettersHint, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScreenshot = addScreenshot;
    this.backButton = backButton;
    this.complainingText = complainingText;
    this.description = description;
    this.editTextLayout = editTextLayout;
    this.emailText = emailText;
    this.feedbackHint = feedbackHint;
    this.feedbackResult = feedbackResult;
    this.feedbackResultImage = feedbackResultImage;
    this.feedbackSpinner = feedbackSpinner;
    this.lettersHint = lettersHint;
    this.sendButton = sendButton;
  }

  /**
   * Implementations decide whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, but the binding still wraps
    // the layout's own root.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_feedback layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind result is cast to this type.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
