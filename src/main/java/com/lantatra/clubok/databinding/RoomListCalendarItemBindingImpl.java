/*
 * Shows an Event in the room_list_calendar_item layout: the title goes to eventTextView and
 * dateString to timeTextView. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings copies and clears the bits under the lock, then reads both strings, which stay
 * null when there is no model, and passes them to TextViewBindingAdapter.setText.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RoomListCalendarItemBindingImpl extends RoomListCalendarItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because all three slots hold bound views, so no view is located by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RoomListCalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 is timeTextView and 2 is eventTextView. The
    // constructor order below depends on this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RoomListCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.eventTextView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeTextView.setTag(null);
    setRootTag(root);
    // Forces a first pass, so both text views are set even before a model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. 0x2 alone still passes the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id for model, matching notifyPropertyChanged(1).
    if (1 == variableId) {
      setModel((com.lantatra.clubok.model.Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.lantatra.clubok.model.Event Model) {
    // Stored before the bit is set, so the following pass sees the new event.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot-and-clear under the lock, so changes made during binding schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelDateString = null;
    com.lantatra.clubok.model.Event model = mModel;
    java.lang.String modelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and each text view then receives null.
                if (model != null) {
                    // read model.dateString
                    modelDateString = model.getDateString();
                    // read model.title
                    modelTitle = model.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views are written together whenever either dirty bit is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTextView, modelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, modelDateString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
