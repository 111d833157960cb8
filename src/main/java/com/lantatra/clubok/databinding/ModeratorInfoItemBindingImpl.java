/*
 * Implements the moderator item binding. It maps four views from the inflated tree, and on each
 * rebind the model's user info drives the offline indicator, the participant icon and the
 * first-name label. setModel and invalidateAll set bits in a lock-guarded mask and request a
 * rebind; executeBindings takes and clears that mask, then reads the model through a null-safe
 * chain. Connection state is unboxed so that an absent value counts as not connected, and it is
 * passed on both as is and negated.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModeratorInfoItemBindingImpl extends ModeratorInfoItemBinding  {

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

    public ModeratorInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 is the root, 1 the participant icon, 2 the participant
        // name and 3 the offline icon. The super call below lists them as 3, 1, 2 to fit its
        // parameter order of offline, icon, name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModeratorInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offlineIcon.setTag(null);
        this.participantIcon.setTag(null);
        this.participantName.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind even with no model, so every view starts from the null
        // case.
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
            // Only variable id 1 is accepted; any other id returns false and leaves the binding
            // unchanged.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; only setModel and
        // invalidateAll cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the mask and clears it under the lock; a model set during this
            // pass marks the mask again for another pass.
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.RoomUser model = mModel;
        com.lantatra.clubok.model.User modelUserInfo = null;
        com.google.firebase.storage.StorageReference modelUserInfoUserAvatarRef = null;
        boolean androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnected = false;
        boolean androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnectedNot = false;
        java.lang.String modelUserInfoFirstName = null;
        java.lang.Boolean modelUserInfoIsConnected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.userInfo
                    modelUserInfo = model.getUserInfo();
                }


                // All three reads depend on user info. When the model or its user info is null,
                // the connection state, avatar reference and first name all stay null.
                if (modelUserInfo != null) {
                    // read model.userInfo.isConnected()
                    modelUserInfoIsConnected = modelUserInfo.isConnected();
                    // read model.userInfo.userAvatarRef
                    modelUserInfoUserAvatarRef = modelUserInfo.getUserAvatarRef();
                    // read model.userInfo.firstName
                    modelUserInfoFirstName = modelUserInfo.getFirstName();
                }


                // read ViewDataBinding.safeUnbox(model.userInfo.isConnected())
                androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(modelUserInfoIsConnected);


                // read !ViewDataBinding.safeUnbox(model.userInfo.isConnected())
                androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnectedNot = !androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnected;
        }
        // safeUnbox turns a null connection state into false. So for a null model, the offline
        // indicator's adapter receives true and the moderator adapter receives false; with
        // isConnected true, they receive false and true.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindViewVisibility(this.offlineIcon, androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnectedNot);
            // Two adapters act on participantIcon in this order: first with the connection state,
            // then with the avatar reference and the user.
            com.lantatra.clubok.views.BindingAdapterKt.bindModeratorsInfoView(this.participantIcon, androidDatabindingViewDataBindingSafeUnboxModelUserInfoIsConnected);
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.participantIcon, modelUserInfoUserAvatarRef, modelUserInfo);
            // When user info is missing, the first name is null and is passed to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantName, modelUserInfoFirstName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
