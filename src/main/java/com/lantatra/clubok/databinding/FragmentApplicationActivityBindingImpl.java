/*
 * Shows the view model's activityList LiveData in a RecyclerView. Replacing the view model or
 * invalidating sets a dirty bit and requests a rebind. executeBindings reads activityList, watches
 * it in local field slot 0, and hands its current value to bindActivityRecyclerView. Emissions
 * from that LiveData reach onFieldChange, which sets bit 0x1 so the list is rebound with the new
 * value. Flags are read and cleared together under the object's lock.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.R;

public class FragmentApplicationActivityBindingImpl extends FragmentApplicationActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back button and title fill slots 2 and 3. The list in slot 1 and the root in slot 0
        // are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentApplicationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the list, the button and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentApplicationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the activityList LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tag is cleared because it only served to locate the view.
        this.activityList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x7 mask still catches, so the list is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work while any dirty bit is still set.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setViewModel; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.AppActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.AppActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners under property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivityList((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.ActivityModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivityList(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.ActivityModel>> ViewModelActivityList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A LiveData change comes with field id 0. Any other id returns false, which
                    // requests no rebind.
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
            // Clearing inside the lock means an emission during binding sets a fresh bit and
            // causes another pass.
            mDirtyFlags = 0;
        }
        // viewModel.activityList != null
        boolean viewModelActivityListJavaLangObjectNull = false;
        // viewModel.activityList.getValue()
        java.util.List<com.lantatra.clubok.model.ActivityModel> viewModelActivityListValue = null;
        // viewModel.activityList
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.ActivityModel>> viewModelActivityList = null;
        // viewModel
        com.lantatra.clubok.viewmodel.AppActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activityList
                    viewModelActivityList = viewModel.getActivityList();
                }
                // Registering on every pass keeps slot 0 tied to the current view model's
                // LiveData. With no view model, null is registered and the old LiveData stops
                // being watched.
                updateLiveDataRegistration(0, viewModelActivityList);


                // Only a non-null LiveData is read; otherwise the adapter receives null.
                viewModelActivityListJavaLangObjectNull = (viewModelActivityList) != (null);
                if (viewModelActivityListJavaLangObjectNull) {
                    // read viewModel.activityList.getValue()
                    viewModelActivityListValue = viewModelActivityList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: replacing the view model sets 0x2, and 0x2 & 0x7 is nonzero, so the new
            // model's list reaches the adapter even before its LiveData emits.
            com.lantatra.clubok.views.BindingAdapterKt.bindActivityRecyclerView(this.activityList, viewModelActivityListValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activityList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
