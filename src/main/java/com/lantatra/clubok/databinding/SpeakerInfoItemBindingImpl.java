/*
 * Concrete binding for speaker_info_item that shows a RoomUser's avatar, first name, role, mute
 * state and speaking state. Every child view carries an expression, so there is no id map, and
 * mapBindings fills the six slots from the layout alone. setModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings then reads the RoomUser and its nested
 * userInfo User and passes the values to the binding adapters. Both levels are null-checked, so a
 * missing RoomUser or userInfo leaves the derived values null or false.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpeakerInfoItemBindingImpl extends SpeakerInfoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null: there are no included layouts and no views that have an id without an
    // expression.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SpeakerInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root at 0 and the five bound views at 1 through 5, in the order the
    // private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SpeakerInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.github.abdularis.civ.CircleImageView) bindings[2]
      , (android.view.View) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      );
    // Tags are cleared on the root and on all five bound views once they are mapped.
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selector.setTag(null);
    this.speakerName.setTag(null);
    this.speakerRole.setTag(null);
    this.status.setTag(null);
    setRootTag(root);
    // Starts with flag 0x2 so the views are filled once even before a RoomUser is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending model bit; 0x2 alone still passes the 0x3 test in
        // executeBindings.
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
      // A value of another type for id 1 throws ClassCastException; null clears the model.
      setModel((com.lantatra.clubok.model.RoomUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.lantatra.clubok.model.RoomUser Model) {
    this.mModel = Model;
    synchronized(this) {
      // Example: after the constructor leaves 0x2, setModel makes the flags 0x3 until
      // executeBindings zeroes them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so changes inside the RoomUser are never observed; only a new setModel
    // refreshes the views.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock lets a setModel made during the adapter calls
      // set a fresh bit and trigger another rebind.
      mDirtyFlags = 0;
    }
    // These defaults are what the adapters get when the model is null: not speaking, not muted,
    // and a null role, name and avatar.
    boolean modelSpeakingStatus = false;
    com.lantatra.clubok.model.RoomUser model = mModel;
    java.lang.Boolean modelMuted = null;
    com.google.firebase.storage.StorageReference modelUserInfoUserAvatarRef = null;
    com.lantatra.clubok.model.User modelUserInfo = null;
    java.lang.String modelRole = null;
    java.lang.String modelUserInfoFirstName = null;
    boolean unboxModelMuted = false;

    if ((dirtyFlags & 0x3L) != 0) {



                    // The four RoomUser fields are read only when a model exists.
                    if (model != null) {
                        // read model.speakingStatus
                        modelSpeakingStatus = model.getSpeakingStatus();
                        // read model.muted
                        modelMuted = model.getMuted();
                        // read model.role
                        modelRole = model.getRole();
                        // read model.userInfo
                        modelUserInfo = model.getUserInfo();
                    }


                    // read safeUnbox(model.muted)
                    unboxModelMuted = androidx.databinding.ViewDataBinding.safeUnbox(modelMuted);


                    // userInfo is read only after the RoomUser check, so this second guard covers
                    // a RoomUser whose userInfo is null. The safeUnbox just above turns a null
                    // muted into false.
                    if (modelUserInfo != null) {
                        // read model.userInfo.firstName
                        modelUserInfoFirstName = modelUserInfo.getFirstName();
                        // read model.userInfo.userAvatarRef
                        modelUserInfoUserAvatarRef = modelUserInfo.getUserAvatarRef();
                    }
    }
    // All five views are rewritten whenever either dirty bit is set, not only the ones whose
    // source value changed.
    if ((dirtyFlags & 0x3L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakerIconsView(this.icon, modelUserInfoUserAvatarRef
                        , modelUserInfo);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakingStatusImageView(this.selector, modelSpeakingStatus);
            // speakerName gets two adapters: setText puts in the first name, then the
            // speaking-status adapter is applied to it with the same flag as selector.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerName, modelUserInfoFirstName);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakingStatusImageView(this.speakerName, modelSpeakingStatus);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakersModeratorsView(this.speakerRole, modelRole);
            // The unboxed value is passed, so a RoomUser whose muted is null reaches the adapter
            // as false, the same as unmuted.
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakersStatusView(this.status, unboxModelMuted);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
