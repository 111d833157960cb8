/*
 * Binds a layout with two buttons, a search field inside a container and a RecyclerView to the
 * contacts list of a CreateRoomViewModel. Both setViewModel and a change in the watched contacts
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, moves the LiveData observer to the current contacts object and passes
 * its current list to bindUsersRecyclerView. Only the RecyclerView receives data; the buttons and
 * search views are just handed to the superclass.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import com.lantatra.clubok.R;

public class BottomAddBattleParticipantBindingImpl extends BottomAddBattleParticipantBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, so
     * blueButton lands at 2, redButton at 3, searchingView at 4 and searching at 5; slots 0 and 1
     * hold the root and the list.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blueButton, 2);
        sViewsWithIds.put(R.id.redButton, 3);
        sViewsWithIds.put(R.id.searchingView, 4);
        sViewsWithIds.put(R.id.searching, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomAddBattleParticipantBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 6 covers slots 0 through 5 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomAddBattleParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single contacts
        // LiveData watched as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate views while mapping; clearing them leaves the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.userRv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; because executeBindings tests with mask 0x7, this bit
                // alone reruns every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is requested but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not taken.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.CreateRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.lantatra.clubok.viewmodel.CreateRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model reference itself changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contacts LiveData registered in executeBindings; no other field is
        // observed, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContacts((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> ViewModelContacts, int fieldId) {
        // fieldId 0 means the whole value changed; setting 0x1 and returning true makes the base
        // class schedule a rebind.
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
            // Copying and resetting under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lantatra.clubok.model.User> viewModelContactsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> viewModelContacts = null;
        com.lantatra.clubok.viewmodel.CreateRoomViewModel viewModel = mViewModel;

        // 0x7 combines all three flags, so any of contacts, view model or catch-all changes
        // reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = viewModel.getContacts();
                }
                // Runs even when viewModelContacts is null, so swapping or clearing the view model
                // drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelContacts);


                // With a null view model or null LiveData the list stays null and the adapter
                // below receives null.
                if (viewModelContacts != null) {
                    // read viewModel.contacts.getValue()
                    viewModelContactsGetValue = viewModelContacts.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is read once per pass; later emissions arrive through
            // onChangeViewModelContacts and cause another pass.
            com.lantatra.clubok.views.BindingAdapterKt.bindUsersRecyclerView(this.userRv, viewModelContactsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contacts
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
