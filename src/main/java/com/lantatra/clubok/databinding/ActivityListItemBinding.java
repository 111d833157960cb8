/*
 * Entry points that inflate activity_list_item or attach to a view already inflated from it,
 * returning whatever binding the mapper picks for that layout. Every path passes
 * R.layout.activity_list_item, so the layout id alone selects ActivityListItemBindingImpl. Callers
 * then hand the row an ActivityModel through setModel.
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
import com.lantatra.clubok.model.ActivityModel;

/**
 * Data binding base for activity_list_item, one row of the activity list. Only the
 * model variable is public: the row's views are bound from it by the Impl.
 */
public abstract class ActivityListItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setModel, which also raises the dirty flag; assigning the field
   * directly would skip the rebind.
   */
  @Bindable
  protected ActivityModel mModel;

  protected ActivityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ActivityModel model);

  @Nullable
  public ActivityModel getModel() {
    return mModel;
  }

  /**
   * For list rows pass the RecyclerView as parent with attachToParent false, so layout params come
   * from the parent while RecyclerView adds the view itself.
   */
  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityListItemBinding>inflateInternal(inflater, R.layout.activity_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListItemBinding>inflateInternal(inflater, R.layout.activity_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_list_item; the component argument adds nothing,
   * since DataBindingComponent declares no adapters.
   */
  public static ActivityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListItemBinding)bind(component, view, R.layout.activity_list_item);
  }
}
