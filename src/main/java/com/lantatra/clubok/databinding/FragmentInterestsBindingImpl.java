/*
 * Keeps the interests RecyclerView filled from the interests LiveData of a UserProfileViewModel.
 * Setting the view model sets bit 0x2, invalidateAll sets 0x4, and a new LiveData value arrives
 * through onFieldChange as 0x1; each of these asks for a rebind. executeBindings takes and clears
 * the bits under the lock, reads the view model, its LiveData and the current list with null
 * checks, re-registers the observer and hands the list to bindInterestRecyclerView.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings("unchecked")
public class FragmentInterestsBindingImpl extends FragmentInterestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // backButton has an id but no binding expression, so it is found by id into slot 2 rather
        // than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 the RecyclerView and 2 the back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holds the interests LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.interestRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x4 stands for a full refresh regardless of
                // earlier bits.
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
            mDirtyFlags |= 0x2L;
        }
        // This notifies under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInterests((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Interests>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInterests(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Interests>> ViewModelInterests, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the list dirty and returns true,
        // so the base class schedules a pass.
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
            // Clearing inside the same lock means a value posted during the pass sets a new bit
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Interests>> viewModelInterests = null;
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.Interests> viewModelInterestsGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.interests
                    viewModelInterests = viewModel.getInterests();
                }
                // Runs with null too, so the observer on a previous LiveData is dropped.
                updateLiveDataRegistration(0, viewModelInterests);

                if (viewModelInterests != null) {
                    // read viewModel.interests.getValue()
                    viewModelInterestsGetValue = viewModelInterests.getValue();
                }
        }
        // The adapter is called even when viewModel, its LiveData or the value is null, and then
        // it receives null; for example, after setViewModel(null) bit 0x2 leads here and the
        // RecyclerView gets a null list.
        if ((dirtyFlags & 0x7L) != 0) {
            com.lantatra.clubok.views.BindingAdapterKt.bindInterestRecyclerView(this.interestRv, viewModelInterestsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.interests
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
