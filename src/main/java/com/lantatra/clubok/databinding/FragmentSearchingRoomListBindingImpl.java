/*
 * Keeps the room RecyclerView filled from the view model's listRoomData LiveData. Its bits in
 * mDirtyFlags are 0x1 when that LiveData emits, 0x2 when setViewModel replaces the model and 0x4
 * to invalidate all. executeBindings takes and clears those bits under the lock. It then
 * re-registers local field 0 on the current LiveData, reads the current list and passes it to
 * bindRecyclerView. searchingFailed and swiperefresh are only exposed as fields and never updated
 * here.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentSearchingRoomListBindingImpl extends FragmentSearchingRoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views without expressions are found by id. The root (slot 0) and
        // roomRecyclerView (slot 1) are found as bound views.
        sViewsWithIds.put(R.id.searchingFailed, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchingRoomListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, roomRecyclerView, searchingFailed and swiperefresh.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchingRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the listRoomData LiveData, watched under index 0. The casts must match
        // the slot numbers above.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Root and recycler view tags are cleared, then setRootTag ties this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomRecyclerView.setTag(null);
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
            // 0x2 forces the next pass to read listRoomData from the new model, even if it is
            // null.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners for variable id 3, then queues executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 is registered, the LiveData observed in executeBindings.
                return onChangeViewModelListRoomData((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomMultiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListRoomData(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomMultiModel>> ViewModelListRoomData, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData. Returning true lets the base class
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
            // The snapshot and reset happen together under the lock. A change flagged during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomMultiModel>> viewModelListRoomData = null;
        com.lantatra.clubok.viewmodel.RoomsListViewModel viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.RoomMultiModel> viewModelListRoomDataGetValue = null;

        // Mask 0x7 holds all three bits. For example, a LiveData emission sets 0x1, and 0x1 & 0x7
        // is 1, so the list is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listRoomData
                    viewModelListRoomData = viewModel.getListRoomData();
                }
                // Moves the observer to the current LiveData. If the view model is null, nothing
                // stays registered.
                updateLiveDataRegistration(0, viewModelListRoomData);


                // The list stays null if there is no LiveData or it has not yet received a value.
                if (viewModelListRoomData != null) {
                    // read viewModel.listRoomData.getValue()
                    viewModelListRoomDataGetValue = viewModelListRoomData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindRecyclerView gets the latest list, or null when none is available.
            com.lantatra.clubok.views.BindingAdapterKt.bindRecyclerView(this.roomRecyclerView, viewModelListRoomDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
