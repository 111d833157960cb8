/*
 * Entry points that inflate ad_info_item or bind an existing view, plus the model slot the
 * concrete binding fills. All paths pass R.layout.ad_info_item, so the mapper returns
 * AdInfoItemBindingImpl.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.AdModel;

/**
 * Data binding base for ad_info_item, an ad row among the room's participant lists.
 * Only the model variable is public: the banner image is bound from it by the Impl.
 */
public abstract class AdInfoItemBinding extends ViewDataBinding {
  /**
   * Set only through setModel, which also marks the binding dirty; a direct write is not rendered.
   */
  @Bindable
  protected AdModel mModel;

  /**
   * The concrete binding passes 0 local fields: nothing inside an AdModel is observed.
   */
  protected AdInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable AdModel model);

  @Nullable
  public AdModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent at once; rows handed to RecyclerView
    // pass false.
    return ViewDataBinding.<AdInfoItemBinding>inflateInternal(inflater, R.layout.ad_info_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply the root's layout params from the layout.
    return ViewDataBinding.<AdInfoItemBinding>inflateInternal(inflater, R.layout.ad_info_item, null, false, component);
  }

  public static AdInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdInfoItemBinding)bind(component, view, R.layout.ad_info_item);
  }
}
