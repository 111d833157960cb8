/*
 * Holds typed references to the views of speaker_info_item and the RoomUser bound to them, and
 * provides static inflate and bind entry points for that layout. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the ones that take it. Those call
 * inflateInternal, or the base bind, with R.layout.speaker_info_item. Storing the model is left to
 * the subclass through the abstract setModel, while getModel returns whatever was last stored in
 * mModel.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.RoomUser;
import com.github.abdularis.civ.CircleImageView;

public abstract class SpeakerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final View selector;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final ImageView speakerRole;

  @NonNull
  public final ImageView status;

  /**
   * The bound RoomUser. It is null until setModel runs.
   */
  @Bindable
  protected RoomUser mModel;

  /**
   * The five views are passed in already found; this constructor only stores them and passes the
   * field count to the base class.
   */
  protected SpeakerInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, View selector, TextView speakerName, ImageView speakerRole,
      ImageView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.selector = selector;
    this.speakerName = speakerName;
    this.speakerRole = speakerRole;
    this.status = status;
  }

  public abstract void setModel(@Nullable RoomUser model);

  @Nullable
  public RoomUser getModel() {
    return mModel;
  }

  @NonNull
  public static SpeakerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeakerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; a null root means nothing
    // is attached.
    return inflateInternal(inflater, R.layout.speaker_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpeakerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeakerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflateInternal(inflater, R.layout.speaker_info_item, null, false, component);
  }

  public static SpeakerInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeakerInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from speaker_info_item.
    return (SpeakerInfoItemBinding)bind(component, view, R.layout.speaker_info_item);
  }
}
