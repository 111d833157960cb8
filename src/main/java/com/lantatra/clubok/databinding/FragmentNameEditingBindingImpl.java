/*
 * Generated implementation that keeps the three name fields of the editing form in step with the
 * view model's user. Three dirty bits drive it: 0x1 when the observed LiveData<User> emits, 0x2
 * when a new view model is set, and 0x4 for a full invalidate. setViewModel and onFieldChange set
 * these bits, and a rebind is scheduled; executeBindings then takes and clears them under the
 * lock, re-registers the LiveData and copies the first, last and user names into the EditTexts. In
 * this code, data flows only from the model to the views.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentNameEditingBindingImpl extends FragmentNameEditingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 4 to 11 are views that only need a reference; slot 0 is the root, and slots 1 to 3
        // are the three bound EditTexts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleName, 4);
        sViewsWithIds.put(R.id.titleLastName, 5);
        sViewsWithIds.put(R.id.golosMessage, 6);
        sViewsWithIds.put(R.id.titleNickName, 7);
        sViewsWithIds.put(R.id.errorMessage, 8);
        sViewsWithIds.put(R.id.errorMessage2, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
    }
    
    public FragmentNameEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array, one entry for each slot from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNameEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, for the user LiveData; each
        // argument is taken from the array index its view was mapped to.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.editTextLastName.setTag(null);
        this.editTextName.setTag(null);
        this.editTextNickName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x7 mask, so it forces a full
                // re-read.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced; notifyPropertyChanged(3) informs this
            // binding's listeners, and requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        // Only field id 0 marks the user dirty; any other id is ignored, and false is returned.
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFirstName = null;
        java.lang.String viewModelUserUserName = null;
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        com.lantatra.clubok.model.User viewModelUserValue = null;
        java.lang.String viewModelUserLastName = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;

        // Any of the three bits triggers a full re-read. For example, a LiveData emission leaves
        // 0x1, and 0x1 & 0x7 is 1, so the names are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Observes the current LiveData in slot 0, or drops the old observer when the
                // model or its LiveData is null, so a replaced model no longer reaches
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                // If the model, its LiveData or the user value is null, all three strings stay
                // null and are written to the fields as null.
                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().firstName
                    viewModelUserFirstName = viewModelUserValue.getFirstName();
                    // read viewModel.user.getValue().userName
                    viewModelUserUserName = viewModelUserValue.getUserName();
                    // read viewModel.user.getValue().lastName
                    viewModelUserLastName = viewModelUserValue.getLastName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // lastName goes to editTextLastName, firstName to editTextName, and userName to
            // editTextNickName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, viewModelUserLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, viewModelUserFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNickName, viewModelUserUserName);
        }
    }
}
