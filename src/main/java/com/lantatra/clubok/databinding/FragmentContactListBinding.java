/*
 * Declares the data-binding base type for the contact list screen. It has eight view references,
 * including a RecyclerView and a RoomAppBar, and one bindable CreateRoomViewModel whose setter a
 * concrete subclass implements. The inflate overloads end in ViewDataBinding.inflateInternal with
 * the fragment_contact_list layout. The bind overloads end in the inherited bind, which checks the
 * view against that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lantatra.clubok.viewmodel.CreateRoomViewModel;
import com.lantatra.clubok.views.RoomAppBar;

public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addToRoom;

  @NonNull
  public final RoomAppBar appBarContactList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView contactListRecyclerView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searching;

  @NonNull
  public final LinearLayout searchingView;

  /**
   * Protected so a subclass setter can store it and its binding code can read it. The getter
   * exposes the same reference.
   */
  @Bindable
  protected CreateRoomViewModel mViewModel;

  /**
   * _localFieldCount passes straight to the base class as the number of observable fields the
   * subclass watches. The views are stored in the given parameter order.
   */
  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addToRoom, RoomAppBar appBarContactList, ImageView closeButton,
      RecyclerView contactListRecyclerView, ImageView crossIcon, ImageView searchIcon,
      EditText searching, LinearLayout searchingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToRoom = addToRoom;
    this.appBarContactList = appBarContactList;
    this.closeButton = closeButton;
    this.contactListRecyclerView = contactListRecyclerView;
    this.crossIcon = crossIcon;
    this.searchIcon = searchIcon;
    this.searching = searching;
    this.searchingView = searchingView;
  }

  /**
   * Abstract here, so how a change reaches the views depends on the concrete subclass. The
   * parameter may be null.
   */
  public abstract void setViewModel(@Nullable CreateRoomViewModel viewModel);

  @Nullable
  public CreateRoomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToParent is true the inflated root is added to parent. When it is false, parent
   * only supplies layout params.
   */
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  /**
   * The view must come from fragment_contact_list. The inherited bind checks the layout and builds
   * the matching concrete binding.
   */
  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind returning the concrete binding registered for this
    // layout.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
