/*
 * Gives typed access to the contact-search layout: a RecyclerView for contacts and a TextView for
 * a failed search. It also holds one bindable RoomsListViewModel. The static inflate and bind
 * methods hand the fragment_searching_contact_list resource to ViewDataBinding, which returns the
 * concrete subclass. That subclass provides the view references through the constructor and
 * implements setViewModel.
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
import com.lantatra.clubok.viewmodel.RoomsListViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSearchingContactListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactListRecyclerView;

  @NonNull
  public final TextView searchingFailed;

  @Bindable
  protected RoomsListViewModel mViewModel;

  /**
   * Both view references are final and come from the subclass. _localFieldCount tells the base
   * class how many observables it may watch.
   */
  protected FragmentSearchingContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contactListRecyclerView, TextView searchingFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactListRecyclerView = contactListRecyclerView;
    this.searchingFailed = searchingFailed;
  }

  /**
   * The subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RoomsListViewModel viewModel);

  @Nullable
  public RoomsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent; when attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentSearchingContactListBinding>inflateInternal(inflater, R.layout.fragment_searching_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchingContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, with no parent layout params.
    return ViewDataBinding.<FragmentSearchingContactListBinding>inflateInternal(inflater, R.layout.fragment_searching_contact_list, null, false, component);
  }

  @NonNull
  public static FragmentSearchingContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingContactListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding for this layout extends this type.
    return (FragmentSearchingContactListBinding)bind(component, view, R.layout.fragment_searching_contact_list);
  }
}
