/*
 * Declares the data binding for the fragment_pager layout: seven views, including custom
 * RoomAppBar and CollapsedRoomView widgets and a ViewPager2, plus two bindable variables, a
 * RoomsListViewModel and a RoomInfoViewModel. Both setters are abstract and left to a subclass,
 * while the getters return the stored fields. The static factories all pass
 * R.layout.fragment_pager to ViewDataBinding, which inflates or binds the layout.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;
import com.lantatra.clubok.viewmodel.RoomsListViewModel;
import com.lantatra.clubok.views.CollapsedRoomView;
import com.lantatra.clubok.views.RoomAppBar;

public abstract class FragmentPagerBinding extends ViewDataBinding {
  @NonNull
  public final RoomAppBar appBar;

  @NonNull
  public final CollapsedRoomView collapsedRoomView;

  @NonNull
  public final ImageView contactsButton;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final ImageView nftButton;

  @NonNull
  public final ImageView ticketsButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected RoomsListViewModel mViewModel;

  /**
   * Separate from mViewModel and with its own setter, so the two models can be set or replaced
   * independently.
   */
  @Bindable
  protected RoomInfoViewModel mRoomViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass.
   */
  protected FragmentPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoomAppBar appBar, CollapsedRoomView collapsedRoomView, ImageView contactsButton,
      Button createRoomButton, ImageView nftButton, ImageView ticketsButton,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsedRoomView = collapsedRoomView;
    this.contactsButton = contactsButton;
    this.createRoomButton = createRoomButton;
    this.nftButton = nftButton;
    this.ticketsButton = ticketsButton;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable RoomsListViewModel viewModel);

  @Nullable
  public RoomsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRoomViewModel(@Nullable RoomInfoViewModel roomViewModel);

  @Nullable
  public RoomInfoViewModel getRoomViewModel() {
    return mRoomViewModel;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_pager under root, and attaches it only if attachToRoot is true.
    return ViewDataBinding.<FragmentPagerBinding>inflateInternal(inflater, R.layout.fragment_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the root view.
    return ViewDataBinding.<FragmentPagerBinding>inflateInternal(inflater, R.layout.fragment_pager, null, false, component);
  }

  public static FragmentPagerBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_pager view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding result to this layout's type.
    return (FragmentPagerBinding)bind(component, view, R.layout.fragment_pager);
  }
}
