/*
 * Binds the club_item icon to a User. setModel stores the user, sets a dirty bit and requests a
 * rebind. executeBindings reads the user's avatar storage reference and passes it, together with
 * the user, to bindParticipantIconsView. Nothing inside the User is observed, so updates need
 * another setModel call.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

public class ClubItemBindingImpl extends ClubItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs id mapping; slot 0 is the root and slot 1 the icon.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ClubItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots, for the root and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ClubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.clubIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit within the 0x3 mask.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setModel announces; other ids return false.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@androidx.annotation.Nullable com.lantatra.clubok.model.User Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing inside the user triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so changes during the pass schedule a new one.
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.User model = mModel;
        com.google.firebase.storage.StorageReference modelGetUserAvatarRef = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null user leaves the reference null, and both nulls go to the adapter.
                if (model != null) {
                    // read model.userAvatarRef
                    modelGetUserAvatarRef = model.getUserAvatarRef();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter gets both the avatar reference and the user itself, which may be null.
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.clubIcon, modelGetUserAvatarRef, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
