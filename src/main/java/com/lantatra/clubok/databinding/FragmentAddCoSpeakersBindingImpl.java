/*
 * Keeps a RecyclerView in step with the view model's usersFollowing LiveData. setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads usersFollowing,
 * watches it as local field 0, and passes its current list to bindContactsRecyclerView. When that
 * LiveData emits, onFieldChange sets bit 0x1 and another rebind follows, so the list updates
 * without the view model being set again. All flag changes happen under the object's lock.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.R;

public class FragmentAddCoSpeakersBindingImpl extends FragmentAddCoSpeakersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 2 to 7 of the bindings array. Slot 1, the RecyclerView, and slot 0,
        // the root, are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.eventCheckBox, 4);
        sViewsWithIds.put(R.id.searchingView, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.roomSearching, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddCoSpeakersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddCoSpeakersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the usersFollowing LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tag is cleared because it only served mapBindings in finding the view.
        this.contactListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and it lies inside the 0x7 mask, so a full rebind follows.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this binding takes; other ids return false.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.CalendarEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.CalendarEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsersFollowing((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowing(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> ViewModelUsersFollowing, int fieldId) {
        // LiveData changes arrive with field id 0. The flag set here makes the next pass re-read
        // the list, and returning true tells the base class that a rebind is needed.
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
            // Clearing inside the lock means an emission during binding sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // viewModel
        com.lantatra.clubok.viewmodel.CalendarEventViewModel viewModel = mViewModel;
        // viewModel.usersFollowing != null
        boolean viewModelUsersFollowingJavaLangObjectNull = false;
        // viewModel.usersFollowing.getValue()
        java.util.List<com.lantatra.clubok.model.User> viewModelUsersFollowingValue = null;
        // viewModel.usersFollowing
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> viewModelUsersFollowing = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.usersFollowing
                    viewModelUsersFollowing = viewModel.getUsersFollowing();
                }
                // Registering on every pass keeps slot 0 tied to the current view model's
                // LiveData. With no view model, null is registered and the previous LiveData is no
                // longer watched.
                updateLiveDataRegistration(0, viewModelUsersFollowing);


                // A null view model or a null LiveData leaves the list null, and the adapter is
                // then called with null.
                viewModelUsersFollowingJavaLangObjectNull = (viewModelUsersFollowing) != (null);
                if (viewModelUsersFollowingJavaLangObjectNull) {
                    // read viewModel.usersFollowing.getValue()
                    viewModelUsersFollowingValue = viewModelUsersFollowing.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the LiveData emits, bit 0x1 is set, and 0x1 & 0x7 is nonzero, so the new
            // list reaches the adapter.
            com.lantatra.clubok.views.BindingAdapterKt.bindContactsRecyclerView(this.contactListRecyclerView, viewModelUsersFollowingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.usersFollowing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
