/*
 * Concrete binding for user_info_item that shows a User's avatar and a name line. The selector
 * view has an id but no expression, so it is mapped to slot 3 and otherwise left alone. setModel
 * and invalidateAll set dirty bits under the instance lock and ask for a rebind. executeBindings
 * clears the bits and passes the avatar reference, and the whole model, to the app's adapters. A
 * null model gives both adapters a null User, and the icon adapter a null avatar reference.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class UserInfoItemBindingImpl extends UserInfoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // selector's slot 3 comes after the root (0) and the two bound views (1 and 2).
    sViewsWithIds.put(R.id.selector, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public UserInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count for indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.participantIcon.setTag(null);
    // Tags are cleared only on the root and the two bound views; selector keeps its tag.
    this.participantName.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first executeBindings fills the views even with a null model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending model bit, but 0x2 alone still passes the 0x3 check.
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
    // variable id 1 is the model
    if (1 == variableId) {
      // A non-User value for id 1 throws ClassCastException; null clears the model.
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
      // Example: after the constructor leaves 0x2, setModel turns the flags into 0x3 until the
      // next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so edits inside the User do not refresh the views without a new setModel.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and zeroed under the lock, so a setModel made during the adapter
      // calls sets a new bit for the next pass.
      mDirtyFlags = 0;
    }
    com.lantatra.clubok.model.User model = mModel;
    com.google.firebase.storage.StorageReference modelUserAvatarRef = null;

    // Only the avatar reference is read here; the name adapter receives the whole model and reads
    // what it needs from it.
    if ((dirtyFlags & 0x3L) != 0) {



                    if (model != null) {
                        // read model.userAvatarRef
                        modelUserAvatarRef = model.getUserAvatarRef();
                    }
    }
    // Both adapters run whenever either bit is set.
    if ((dirtyFlags & 0x3L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.participantIcon, modelUserAvatarRef
                        , model);
            com.lantatra.clubok.views.BindingAdapterKt.bindNumberUserTitleTextView(this.participantName, model);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
