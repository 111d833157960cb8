/*
 * Binds one User to a row of views: an avatar image, two text views and a status indicator view.
 * Setting the model or invalidating sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the user's
 * values once and hands them to binding adapter functions. The model is not observed, so later
 * changes inside it appear only after setModel or invalidateAll is called again.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.R;

public class ContactItemBindingImpl extends ContactItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 1 to 4 are
        // not listed here, so they are found by their tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags only serve mapBindings in locating views, so they are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.statusIndicator.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        this.userStatus.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the row shows the model, or empty values, soon after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own still falls inside the 0x3 mask that
                // executeBindings tests, so every adapter runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is taken; any other id returns false so the caller knows it was not
        // used here. A null value passes the cast and clears the model.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lantatra.clubok.model.User Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a model change, and the rebind requested just after picks it up.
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
            // Copying and clearing in one locked step means a change that arrives during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.isConnected()
        boolean modelIsConnected = false;
        // model.getUserAvatarRef()
        com.google.firebase.storage.StorageReference modelGetUserAvatarRef = null;
        // model.getLastName()
        java.lang.String modelLastName = null;
        // model.getFirstName()
        java.lang.String modelFirstName = null;
        // model
        com.lantatra.clubok.model.User model = mModel;
        // model.isConnected()
        java.lang.Boolean modelIsConnected1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all reads are skipped, so the adapters receive nulls and
                // false.
                if (model != null) {
                    // read model.getUserAvatarRef()
                    modelGetUserAvatarRef = model.getUserAvatarRef();
                    // read model.getFirstName()
                    modelFirstName = model.getFirstName();
                    // read model.isConnected()
                    modelIsConnected1 = model.isConnected();
                    // read model.getLastName()
                    modelLastName = model.getLastName();
                }


                // read model.isConnected()
                modelIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(modelIsConnected1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindUserNameView is overloaded, and each call picks its overload by its argument
            // types. For example, after setModel the dirty value is 0x1, and 0x1 & 0x3 is nonzero,
            // so all four views are rebound.
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.statusIndicator, modelIsConnected);
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.userIcon, modelGetUserAvatarRef, model);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, modelFirstName, modelLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userStatus, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
