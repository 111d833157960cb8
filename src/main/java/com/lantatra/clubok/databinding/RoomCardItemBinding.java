/*
 * Exposes the views of room_card_item, which are titles, speaker and participant texts, icons and
 * an ad image, together with the Room that the card is bound to. A subclass fills the public view
 * fields through the constructor and implements setViewModel. The static inflate and bind
 * overloads create an instance through the data binding runtime, and the shorter forms pass the
 * default binding component.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Room;

public abstract class RoomCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adView;

  @NonNull
  public final TextView clubTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView namesText;

  @NonNull
  public final ConstraintLayout participants;

  @NonNull
  public final TextView participantsText;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView speakersText;

  @NonNull
  public final ImageView voiceIconView;

  /**
   * Holds the room shown by the card. setViewModel stores it and it is read when bindings execute;
   * it is null until one is set.
   */
  @Bindable
  protected Room mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The constructor only
   * stores the ten views it is given, in this argument order.
   */
  protected RoomCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adView, TextView clubTitle, View lineView, View mainBackground, TextView namesText,
      ConstraintLayout participants, TextView participantsText, TextView roomTitle,
      TextView speakersText, ImageView voiceIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.clubTitle = clubTitle;
    this.lineView = lineView;
    this.mainBackground = mainBackground;
    this.namesText = namesText;
    this.participants = participants;
    this.participantsText = participantsText;
    this.roomTitle = roomTitle;
    this.speakersText = speakersText;
    this.voiceIconView = voiceIconView;
  }

  /**
   * The implementation records the room and schedules a rebind instead of updating the views
   * immediately.
   */
  public abstract void setViewModel(@Nullable Room viewModel);

  @Nullable
  public Room getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RoomCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomCardItemBinding>inflateInternal(inflater, R.layout.room_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoomCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout params from a container and
    // is not attached anywhere.
    return ViewDataBinding.<RoomCardItemBinding>inflateInternal(inflater, R.layout.room_card_item, null, false, component);
  }

  public static RoomCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a room_card_item layout, because the runtime maps that layout id to
    // this binding type.
    return (RoomCardItemBinding)bind(component, view, R.layout.room_card_item);
  }
}
