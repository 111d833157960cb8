/*
 * Gives typed access to the interest_list_item layout, a RecyclerView and a title TextView, and
 * holds one bindable Interests value as its model. Every static inflate and bind factory passes
 * R.layout.interest_list_item to ViewDataBinding. The runtime then returns the concrete binding
 * for that layout, which this class is cast to. setViewModel is left to that subclass, which turns
 * the model into list content.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.model.Interests;

@SuppressWarnings("unchecked")
public abstract class InterestListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView interestRv;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this field when it binds, and it is protected so the subclass can assign it
   * directly. Null is allowed; the subclass then passes a null list to its adapter.
   */
  @Bindable
  protected Interests mViewModel;

  /**
   * _localFieldCount is the number of observable sources to track. The subclass passes 0 because
   * Interests is read directly and not observed.
   */
  protected InterestListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView interestRv, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestRv = interestRv;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable Interests viewModel);

  @Nullable
  public Interests getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InterestListItemBinding>inflateInternal(inflater, R.layout.interest_list_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller decides where the returned root is placed.
   */
  @NonNull
  public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InterestListItemBinding>inflateInternal(inflater, R.layout.interest_list_item, null, false, component);
  }

  /**
   * The view must come from interest_list_item, since the lookup is keyed on that layout ID.
   */
  public static InterestListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterestListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast.
    return (InterestListItemBinding)bind(component, view, R.layout.interest_list_item);
  }
}
