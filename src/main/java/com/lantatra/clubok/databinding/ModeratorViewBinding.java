/*
 * Gives typed access to the moderator_view layout's two text views and its icon, along with a
 * nullable User that the layout binds from. The static inflate and bind methods build an instance
 * through the data binding runtime, and the shorter forms fall back to the default binding
 * component. A concrete subclass receives the views in its constructor and supplies setModel,
 * which stores the user and schedules a rebind.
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
import com.lantatra.clubok.model.User;

public abstract class ModeratorViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstNameModerator;

  @NonNull
  public final TextView lastNameModerator;

  @NonNull
  public final ImageView moderatorIcon;

  /**
   * Holds the last user passed to setModel. getModel reads it back, and the subclass reads it when
   * it binds the icon; it is null until a model is set.
   */
  @Bindable
  protected User mModel;

  protected ModeratorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstNameModerator, TextView lastNameModerator, ImageView moderatorIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameModerator = firstNameModerator;
    this.lastNameModerator = lastNameModerator;
    this.moderatorIcon = moderatorIcon;
  }

  /**
   * The implementation stores the user and requests a rebind, so the views update on the next
   * binding pass and not at once.
   */
  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    return mModel;
  }

  @NonNull
  public static ModeratorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeratorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates moderator_view under the given root and returns the binding object the runtime
    // creates for that layout.
    return ViewDataBinding.<ModeratorViewBinding>inflateInternal(inflater, R.layout.moderator_view, root, attachToRoot, component);
  }

  @NonNull
  public static ModeratorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModeratorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModeratorViewBinding>inflateInternal(inflater, R.layout.moderator_view, null, false, component);
  }

  public static ModeratorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModeratorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a moderator_view layout, because the cast assumes the runtime
    // returns a binding of this type for that layout id.
    return (ModeratorViewBinding)bind(component, view, R.layout.moderator_view);
  }
}
