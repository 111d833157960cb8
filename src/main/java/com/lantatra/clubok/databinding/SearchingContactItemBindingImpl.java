/*
 * Concrete binding for searching_contact_item that pushes a User's avatar, first and last name and
 * nickname into the item's views. The constructor maps the layout's views into a six-slot array,
 * hands them to the superclass and calls invalidateAll, so a first rebind is requested before any
 * model is set. setModel and invalidateAll set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and, if either bit is set,
 * reads the model and calls the app's binding adapters. Because onFieldChange returns false,
 * changes inside the User itself do not refresh the views.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class SearchingContactItemBindingImpl extends SearchingContactItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no expression get fixed slots after the root (0) and the three
    // bound views (1 to 3): clickZone at 4 and subcribeButton at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickZone, 4);
    sViewsWithIds.put(R.id.subcribeButton, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SearchingContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, matching slots 0 through 5 used by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchingContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.Button) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared only on the root and the three views with expressions; clickZone and
    // subcribeButton are left as they are.
    this.mboundView0.setTag(null);
    this.userIcon.setTag(null);
    this.userName.setTag(null);
    this.userNickName.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first executeBindings runs even though mModel is still null; the
    // adapters then receive nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending 0x1 bit, which is harmless because 0x2 alone passes
        // the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 1 is the model
    if (1 == variableId) {
      // A non-User value for id 1 throws ClassCastException, while null is accepted and clears the
      // model.
      setModel((com.lantatra.clubok.model.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.lantatra.clubok.model.User Model) {
    this.mModel = Model;
    synchronized(this) {
      // Example: after the constructor leaves 0x2, setModel makes the flags 0x3 until
      // executeBindings resets them to 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind for this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed under the lock, so a setModel that arrives while the
      // adapters run sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelUserName = null;
    com.lantatra.clubok.model.User model = mModel;
    com.google.firebase.storage.StorageReference modelUserAvatarRef = null;
    java.lang.String modelFirstName = null;
    java.lang.String modelLastName = null;

    // 0x3 covers both the model bit and the invalidate-all bit. With a null model, all four values
    // stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                    if (model != null) {
                        // read model.userAvatarRef
                        modelUserAvatarRef = model.getUserAvatarRef();
                        // read model.userName
                        modelUserName = model.getUserName();
                        // read model.firstName
                        modelFirstName = model.getFirstName();
                        // read model.lastName
                        modelLastName = model.getLastName();
                    }
    }
    // All three adapters run together, so each view is rewritten even when only one field of the
    // User changed.
    if ((dirtyFlags & 0x3L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.userIcon, modelUserAvatarRef, model);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, modelFirstName
                        , modelLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userNickName, modelUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
