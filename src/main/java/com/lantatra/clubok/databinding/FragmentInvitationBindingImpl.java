/*
 * Maps the invitation layout's views into slots and stores the view model, but binds nothing to
 * them. mapBindings finds each view through sViewsWithIds, the constructor hands the views to the
 * base class, and executeBindings only clears the pending flag that invalidateAll set.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentInvitationBindingImpl extends FragmentInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 7; slot 0 is the root, so the array needs 8 entries.
        sViewsWithIds.put(R.id.backButton2, 1);
        sViewsWithIds.put(R.id.invitationTitle, 2);
        sViewsWithIds.put(R.id.searching, 3);
        sViewsWithIds.put(R.id.cross_icon, 4);
        sViewsWithIds.put(R.id.userRv, 5);
        sViewsWithIds.put(R.id.butInvite, 6);
        sViewsWithIds.put(R.id.shareButton, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange is never reached with a real field. The slot order
        // differs from the parameter order: slot 6 is butInvite, slot 7 shareButton and slot 5
        // userRv.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves one pending pass, and that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing in this layout reads a variable, so 0x2L only marks the first pass as pending.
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
        // Id 3 is still accepted, so generic callers get true and getViewModel returns what they
        // passed.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Stored only: no view in this layout reads it, so no pass is needed.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
