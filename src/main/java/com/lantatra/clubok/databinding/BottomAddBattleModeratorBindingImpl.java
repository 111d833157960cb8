/*
 * Concrete binding that shows the view model's contacts in the user RecyclerView. It uses three
 * dirty bits: 0x1 when the contacts LiveData emits, 0x2 when the view model is replaced, and 0x4
 * for a full invalidate. setViewModel and onFieldChange set these bits under the lock.
 * executeBindings takes and clears them, re-registers the contacts LiveData as local field 0, and
 * passes its current list to bindUsersRecyclerView.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class BottomAddBattleModeratorBindingImpl extends BottomAddBattleModeratorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is userRv, which is bound; these four views fill slots 2
        // to 5 of the 6 requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battleTitle, 2);
        sViewsWithIds.put(R.id.doneButton, 3);
        sViewsWithIds.put(R.id.searchingView, 4);
        sViewsWithIds.put(R.id.searching, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomAddBattleModeratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomAddBattleModeratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which executeBindings later registers for the contacts
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Any set bit passes the 0x7 mask in
                // executeBindings.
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
        // 3 is the viewModel variable id; other ids report false.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.CreateRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.CreateRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass reads getContacts() again and
            // re-registers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContacts((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContacts(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> ViewModelContacts, int fieldId) {
        // fieldId 0 signals that the LiveData value changed. Returning true asks the framework to
        // schedule a rebind with bit 0x1 set.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> viewModelContacts = null;
        com.lantatra.clubok.viewmodel.CreateRoomViewModel viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.User> viewModelContactsGetValue = null;

        // Mask 0x7 accepts any bit. For example, after a LiveData emission alone, dirtyFlags is
        // 0x1 and the list is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contacts
                    viewModelContacts = viewModel.getContacts();
                }
                // This is called even with null, so a replaced or cleared view model stops
                // observation of the old LiveData. A non-null one is observed only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelContacts);


                // getValue can be null before the LiveData's first value, and the adapter then
                // receives null.
                if (viewModelContacts != null) {
                    // read viewModel.contacts.getValue()
                    viewModelContactsGetValue = viewModelContacts.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same list reference is passed on each pass; the adapter decides how to refresh
            // the RecyclerView.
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
