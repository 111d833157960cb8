/*
 * Keeps informationText in step with the description of the room held by a RoomInfoViewModel.
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and ask for a rebind, and a new
 * value in the room LiveData reaches onFieldChange, which sets its own bit. executeBindings takes
 * and clears all bits under the lock, walks viewModel, room and its value with null checks,
 * re-registers the LiveData observer and writes the text. The bits are 0x1 for the room LiveData,
 * 0x2 for the view model and 0x4 for a full refresh.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings("unchecked")
public class FragmentInformationBindingImpl extends FragmentInformationBinding {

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

    public FragmentInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 is the root ConstraintLayout and index 1 the TextView
        // that is passed up as informationText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is used for the room LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.informationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bit is dropped, but 0x4 alone still
                // passes the 0x7 test in executeBindings.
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
        // 3 is the id this binding gives viewModel, and setViewModel reports changes under the
        // same id; any other id returns false and leaves the binding untouched.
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // The rebind is scheduled, not run now, so several setters called before the next frame
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoom((androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoom(androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> ViewModelRoom, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the room dirty; returning
        // true makes the base class schedule a rebind.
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
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> viewModelRoom = null;
        com.lantatra.clubok.viewmodel.RoomInfoViewModel viewModel = mViewModel;
        com.lantatra.clubok.model.Room viewModelRoomGetValue = null;
        java.lang.String viewModelRoomDescription = null;

        // All three bits lead to the same reads, so 0x1 after a room update and 0x2 after a new
        // view model both rebuild the text from the current value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.room
                    viewModelRoom = viewModel.getRoom();
                }
                // This also runs with null when there is no view model, which drops the observer
                // of any earlier room LiveData.
                updateLiveDataRegistration(0, viewModelRoom);

                if (viewModelRoom != null) {
                    // read viewModel.room.getValue()
                    viewModelRoomGetValue = viewModelRoom.getValue();
                }

                if (viewModelRoomGetValue != null) {
                    // read viewModel.room.getValue().description
                    viewModelRoomDescription = viewModelRoomGetValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A blank description leaves the text InformationFragment shows for rooms without one.
            if (viewModelRoomDescription != null && viewModelRoomDescription.trim().length() > 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationText, viewModelRoomDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.room
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
