/*
 * Declares the data-binding base type for the complaint screen: fifteen view references plus two
 * bindable variables, a UserProfileViewModel and a User. The setters for both variables are left
 * to a concrete subclass, which decides how changes reach the views. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the fragment_complainig layout. Every bind overload ends
 * in the inherited bind, which checks the view against that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.lantatra.clubok.model.User;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;

public abstract class FragmentComplainigBinding extends ViewDataBinding {
  @NonNull
  public final Button addScreenshot;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView complainingHint;

  @NonNull
  public final AppCompatSpinner complainingSpinner;

  @NonNull
  public final TextView complainingText;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final TextView feedbackResult;

  @NonNull
  public final ImageView feedbackResultImage;

  @NonNull
  public final TextView lettersHint;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  /**
   * Protected so the subclass can store it in setViewModel and read it in its binding code. The
   * getter below exposes the same reference.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  @Bindable
  protected User mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments are stored as given, so a subclass must pass them in this parameter order.
   */
  protected FragmentComplainigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addScreenshot, ImageButton backButton, TextView complainingHint,
      AppCompatSpinner complainingSpinner, TextView complainingText, EditText description,
      LinearLayout editTextLayout, TextView feedbackResult, ImageView feedbackResultImage,
      TextView lettersHint, Button sendButton, TextView title, ImageView userIcon, TextView userName,
      TextView userStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScreenshot = addScreenshot;
    this.backButton = backButton;
    this.complainingHint = complainingHint;
    this.complainingSpinner = complainingSpinner;
    this.complainingText = complainingText;
    this.description = description;
    this.editTextLayout = editTextLayout;
    this.feedbackResult = feedbackResult;
    this.feedbackResultImage = feedbackResultImage;
    this.lettersHint = lettersHint;
    this.sendButton = sendButton;
    this.title = title;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  /**
   * In FragmentComplainigBindingImpl this stores the value, raises a dirty flag and requests a
   * rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  /**
   * attachToParent follows LayoutInflater: when true the root is added to parent, and when false
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentComplainigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplainigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentComplainigBinding>inflateInternal(inflater, R.layout.fragment_complainig, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentComplainigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplainigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComplainigBinding>inflateInternal(inflater, R.layout.fragment_complainig, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_complainig. The inherited bind checks the layout and
   * builds the matching concrete binding.
   */
  public static FragmentComplainigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplainigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind returning the concrete binding registered for
    // R.layout.fragment_complainig.
    return (FragmentComplainigBinding)bind(component, view, R.layout.fragment_complainig);
  }
}
