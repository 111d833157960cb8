/*
 * Binds one ActivityModel to the row's image, activity text and time, each filled by a function in
 * BindingAdapterKt. A change becomes a bit in mDirtyFlags, and requestRebind schedules
 * executeBindings, which takes the bits and reads the model once. Nothing inside the model is
 * observed, so edits to a model already set show only after setModel runs again or the binding is
 * invalidated.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class ActivityListItemBindingImpl extends ActivityListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the views tagged 0 to 3; with no includes and no id-only views, both
        // lookup tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker tag that mapBindings found the view by.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping the initial all-ones value; 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // 1 is BR.model, the only variable this layout declares; any other id returns false.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lantatra.clubok.model.ActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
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
        // Swapping the flags out first means a setModel during the pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.ActivityModel model = mModel;
        com.lantatra.clubok.model.User modelUser = null;
        com.google.firebase.storage.StorageReference modelUserUserAvatarRef = null;
        com.google.firebase.Timestamp modelDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.user
                    modelUser = model.getUser();
                    // read model.date
                    modelDate = model.getDate();
                }

                // A model without a user leaves both the user and its avatar reference null.
                if (modelUser != null) {
                    // read model.user.userAvatarRef
                    modelUserUserAvatarRef = modelUser.getUserAvatarRef();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs with a null model too, so the image adapter then receives null for both the
            // reference and the user.
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.mboundView1, modelUserUserAvatarRef, modelUser);
            // bindUserActivityView takes a non-null model; a pass before the row has one leaves the text.
            if (model != null) {
                com.lantatra.clubok.views.BindingAdapterKt.bindUserActivityView(this.mboundView2, model);
            }
            // Also runs with a null date when the model or its date is missing.
            com.lantatra.clubok.views.BindingAdapterKt.bindUserActivityTimeView(this.mboundView3, modelDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
