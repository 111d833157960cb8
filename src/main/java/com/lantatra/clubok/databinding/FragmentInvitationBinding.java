/*
 * Declares the seven views and the viewModel variable of the invitation layout and creates its
 * bindings. Each inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_invitation, using DataBindingUtil's default component where none is given.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;

/**
 * Data binding base for fragment_invitation with a single variable, viewModel. The
 * fragment fills the user list itself, so nothing is bound from the view model.
 */
public abstract class FragmentInvitationBinding extends ViewDataBinding {
  /**
   * The views are public final and assigned once, so callers reach them straight from the binding
   * without a lookup of their own.
   */
  @NonNull
  public final ImageButton backButton2;

  @NonNull
  public final Button butInvite;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView invitationTitle;

  @NonNull
  public final EditText searching;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final RecyclerView userRv;

  @Bindable
  protected RoomInfoViewModel mViewModel;

  /**
   * Views come in constructor order, not slot order, and the subclass passes a field count of 0
   * because nothing here is observed.
   */
  protected FragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton2, Button butInvite, ImageView crossIcon, TextView invitationTitle, EditText searching, Button shareButton, RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton2 = backButton2;
    this.butInvite = butInvite;
    this.crossIcon = crossIcon;
    this.invitationTitle = invitationTitle;
    this.searching = searching;
    this.shareButton = shareButton;
    this.userRv = userRv;
  }

  /**
   * The subclass only stores the value; no rebind follows.
   */
  public abstract void setViewModel(@Nullable RoomInfoViewModel viewModel);

  @Nullable
  public RoomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This delegates to the deprecated overload with the default component, so both paths share
    // one inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it is neither attached nor given container layout
    // params.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, null, false, component);
  }

  public static FragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_invitation layout for the cast to the binding type to
    // hold.
    return (FragmentInvitationBinding)bind(component, view, R.layout.fragment_invitation);
  }
}
