/*
 * Keeps the contact RecyclerView in step with the view model's allUsers LiveData. mDirtyFlags uses
 * 0x1 when that LiveData emits, 0x2 when the view model is replaced and 0x4 to invalidate
 * everything. setViewModel and onFieldChange set these bits. executeBindings then takes and clears
 * them, re-registers the observer on the current LiveData as local field 0, reads its value and
 * hands it to bindContactsRecyclerView.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentSearchingContactListBindingImpl extends FragmentSearchingContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only searchingFailed needs an id entry. The root (slot 0) and the recycler view (slot 1)
        // are located as bound views.
        sViewsWithIds.put(R.id.searchingFailed, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchingContactListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, contactListRecyclerView and searchingFailed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchingContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the allUsers LiveData, registered under index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views, and setRootTag attaches this binding to the root.
        this.contactListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed so the next executeBindings re-reads allUsers from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners for variable id 3, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered observable; any other index is ignored.
                return onChangeViewModelAllUsers((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllUsers(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> ViewModelAllUsers, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock keeps a bit set by another thread during this
            // pass. That bit then triggers the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> viewModelAllUsers = null;
        com.lantatra.clubok.viewmodel.RoomsListViewModel viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.User> viewModelAllUsersGetValue = null;

        // 0x7 covers all three bits, so any cause re-reads. For example, a replaced view model
        // gives 0x2, and 0x2 & 0x7 is 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.allUsers
                    viewModelAllUsers = viewModel.getAllUsers();
                }
                // Swaps observation to the current LiveData, or to null when the view model is
                // null, so the old model's list stops driving this view.
                updateLiveDataRegistration(0, viewModelAllUsers);


                // With no view model, or a LiveData holding no value yet, the list stays null.
                if (viewModelAllUsers != null) {
                    // read viewModel.allUsers.getValue()
                    viewModelAllUsersGetValue = viewModelAllUsers.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the current list, which may be null.
            com.lantatra.clubok.views.BindingAdapterKt.bindContactsRecyclerView(this.contactListRecyclerView, viewModelAllUsersGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
