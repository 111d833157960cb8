/*
 * Declares the data-bound holder for moderator_info_item: an offline indicator, a participant
 * icon, a name label and a bindable RoomUser model. The subclass maps these views from the
 * inflated tree and refreshes them from the model on each rebind. This class holds only the
 * fields, the model accessor and the static entry points. Every inflate and bind path goes through
 * ViewDataBinding with R.layout.moderator_info_item, using the default component when none is
 * given.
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

public abstract class ModeratorInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ImageView participantIcon;

  @NonNull
  public final TextView participantName;

  @Bindable
  protected RoomUser mModel;

  /**
   * Views arrive in field order, which is not their index order in the mapped array; the subclass
   * passes indices 3, 1 and 2 to match.
   */
  protected ModeratorInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offlineIcon, ImageView participantIcon, TextView participantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineIcon = offlineIcon;
    this.participantIcon = participantIcon;
    this.participantName = participantName;
  }

  public abstract void setModel(@Nullable RoomUser Model);

  @Nullable
  public RoomUser getModel() {
    return mModel;
  }

  @NonNull
  public static ModeratorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeratorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ModeratorInfoItemBinding>inflateInternal(inflater, R.layout.moderator_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModeratorInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeratorInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModeratorInfoItemBinding>inflateInternal(inflater, R.layout.moderator_info_item, null, false, component);
  }

  public static ModeratorInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeratorInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to return for view, and the result
    // is cast to this type.
    return (ModeratorInfoItemBinding)bind(component, view, R.layout.moderator_info_item);
  }
}
