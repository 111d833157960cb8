/*
 * Implements the listener item binding: it maps three views from the inflated tree and copies data
 * from a RoomUser into them on each rebind. A bit mask, guarded by this object's lock, records
 * what changed: setModel sets one bit, invalidateAll another, and executeBindings takes and clears
 * the mask before reading the model. The model is read as a null-safe chain, from the model to its
 * user info to that user's avatar reference, and the results go to the app's own binding adapters.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListenerInfoItemBindingImpl extends ListenerInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListenerInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root ConstraintLayout, 1 the participant icon
        // and 2 the participant name. The super call below relies on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListenerInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participantIcon.setTag(null);
        this.participantName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag, so the first pass fills the views even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 1: model
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.RoomUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lantatra.clubok.model.RoomUser Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock so the bit is not lost if executeBindings clears the mask on
            // another thread at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the model property id, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setModel and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is cleared while the lock is held, a setModel that arrives during
            // this pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.RoomUser model = mModel;
        com.lantatra.clubok.model.User modelUserInfo = null;
        com.google.firebase.storage.StorageReference modelUserInfoUserAvatarRef = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step is skipped on null: a null model gives null user info, and null user
                // info gives a null avatar reference. The adapters below then receive nulls, and
                // nothing here throws.
                if (model != null) {
                    // read model.userInfo
                    modelUserInfo = model.getUserInfo();
                }


                if (modelUserInfo != null) {
                    // read model.userInfo.userAvatarRef
                    modelUserInfoUserAvatarRef = modelUserInfo.getUserAvatarRef();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter gets both the avatar reference and the whole user; the name adapter
            // gets only the user.
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.participantIcon, modelUserInfoUserAvatarRef, modelUserInfo);
            com.lantatra.clubok.views.BindingAdapterKt.bindNumberUserTitleTextView(this.participantName, modelUserInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
