/*
 * Declares the typed view fields and the bindable viewModel variable for the fragment_room_info
 * layout. The update logic is left to FragmentRoomInfoBindingImpl, which implements setViewModel.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with the same layout ID. The returned object is therefore whichever
 * binding the data binding library maps to that layout. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.RoomInfoViewModel;
import com.lantatra.clubok.views.RoomAppBar;
import com.lantatra.clubok.views.RoomControlView;

public abstract class FragmentRoomInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adView;

  @NonNull
  public final RoomAppBar appNavBar;

  @NonNull
  public final ImageView arrowHint;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView privateRoomButton;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RoomControlView roomControl;

  @NonNull
  public final TextView roomFinal;

  @NonNull
  public final TextView roomStart;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final RecyclerView speakersRv;

  /**
   * The shown subclass writes this only in setViewModel, which also schedules a rebind.
   * executeBindings reads it once per pass, and getViewModel returns it as is, which can be null.
   */
  @Bindable
  protected RoomInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   * FragmentRoomInfoBindingImpl passes 8, one for each LiveData it reads from the view model.
   */
  protected FragmentRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adView, RoomAppBar appNavBar, ImageView arrowHint,
      ConstraintLayout constraintLayout3, TextView hint, ImageView privateRoomButton,
      ProgressBar progressLoader, RoomControlView roomControl, TextView roomFinal,
      TextView roomStart, TextView roomTitle, RecyclerView speakersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appNavBar = appNavBar;
    this.arrowHint = arrowHint;
    this.constraintLayout3 = constraintLayout3;
    this.hint = hint;
    this.privateRoomButton = privateRoomButton;
    this.progressLoader = progressLoader;
    this.roomControl = roomControl;
    this.roomFinal = roomFinal;
    this.roomStart = roomStart;
    this.roomTitle = roomTitle;
    this.speakersRv = speakersRv;
  }

  public abstract void setViewModel(@Nullable RoomInfoViewModel viewModel);

  @Nullable
  public RoomInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on to the library's inflation. When it is true, root must be a real
    // container for the attachment to take place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomInfoBinding>inflateInternal(inflater, R.layout.fragment_room_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the root detached, and no layout params come
    // from a container.
    return ViewDataBinding.<FragmentRoomInfoBinding>inflateInternal(inflater, R.layout.fragment_room_info, null, false, component);
  }

  @NonNull
  public static FragmentRoomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that has already been inflated. The library selects the binding from the
    // layout ID, and the result is cast to this abstract type.
    return (FragmentRoomInfoBinding)bind(component, view, R.layout.fragment_room_info);
  }
}
