/*
 * Declares the data-binding base for the room_info_parent_rv layout: five view fields and a
 * bindable ParentModel variable. The static inflate and bind overloads all pass
 * R.layout.room_info_parent_rv to ViewDataBinding, using DataBindingUtil's default component
 * unless one is supplied. Storing a model and scheduling its display is left to the abstract
 * setViewmodel; RoomInfoParentRvBindingImpl in this package implements it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.adapter.ParentModel;

public abstract class RoomInfoParentRvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final TextView deepLinkClipboard;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView participantsTitle;

  @NonNull
  public final RecyclerView speakersRv;

  /**
   * Written only by the subclass's setViewmodel and read back by getViewmodel. It stays null until
   * a model is set.
   */
  @Bindable
  protected ParentModel mViewmodel;

  protected RoomInfoParentRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImageView, TextView deepLinkClipboard, View mainBackground,
      TextView participantsTitle, RecyclerView speakersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
    this.deepLinkClipboard = deepLinkClipboard;
    this.mainBackground = mainBackground;
    this.participantsTitle = participantsTitle;
    this.speakersRv = speakersRv;
  }

  /**
   * An implementation must store the model in mViewmodel and request a rebind for the views to
   * show it.
   */
  public abstract void setViewmodel(@Nullable ParentModel viewmodel);

  @Nullable
  public ParentModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static RoomInfoParentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply a binding component explicitly. The result is cast to this type by the
   * generic call.
   */
  @NonNull
  @Deprecated
  public static RoomInfoParentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomInfoParentRvBinding>inflateInternal(inflater, R.layout.room_info_parent_rv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * tree.
   */
  @NonNull
  public static RoomInfoParentRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomInfoParentRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomInfoParentRvBinding>inflateInternal(inflater, R.layout.room_info_parent_rv, null, false, component);
  }

  /**
   * Binds an already-inflated view tree of this layout, using the default component.
   */
  @NonNull
  public static RoomInfoParentRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind producing a binding for R.layout.room_info_parent_rv.
   */
  @NonNull
  @Deprecated
  public static RoomInfoParentRvBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomInfoParentRvBinding)bind(component, view, R.layout.room_info_parent_rv);
  }
}
