/*
 * Keeps the sound settings device list in step with the view model's audio device LiveData.
 * setViewModel and the LiveData observer each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes the bits, re-reads viewModel.getAudioDevices(), moves the observer
 * to whatever LiveData that returns, and passes the current list to bindDevicesListRecyclerView.
 * All three bits fall under the single mask 0x7, so any change reruns the whole read-and-bind
 * path.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentDialogSoundSettingsBindingImpl extends FragmentDialogSoundSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have ids but no expressions are looked up by id into these slots, for
        // example soundSettingTitle into slot 2. The root (slot 0) and rvDevices (slot 1) are
        // found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soundSettingTitle, 2);
        sViewsWithIds.put(R.id.soundSettingsDescription, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogSoundSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 4 are filled, hence an array size of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSoundSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which holds the audioDevices LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag on the tag-found view once it has been resolved.
        this.rvDevices.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced here. The 0x4
                // bit alone is enough, because executeBindings tests 0x7.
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
        // Only the view model id is handled. Any other id returns false, which tells the caller
        // the variable was not set.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the scheduled rebind, so they may see the new view model
        // while the list still shows old devices.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAudioDevices((androidx.lifecycle.LiveData<java.util.List<com.melbevex.sdk.hardware.AudioDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAudioDevices(androidx.lifecycle.LiveData<java.util.List<com.melbevex.sdk.hardware.AudioDevice>> ViewModelAudioDevices, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change in the LiveData's value, marks the list dirty. Returning
            // true makes a rebind get requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // during this pass therefore sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.viewmodel.RoomInfoViewModel viewModel = mViewModel;
        java.util.List<com.melbevex.sdk.hardware.AudioDevice> viewModelAudioDevicesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.melbevex.sdk.hardware.AudioDevice>> viewModelAudioDevices = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.audioDevices
                    viewModelAudioDevices = viewModel.getAudioDevices();
                }
                // Runs even with a null view model, so the earlier LiveData is unobserved rather
                // than left pushing updates.
                updateLiveDataRegistration(0, viewModelAudioDevices);


                if (viewModelAudioDevices != null) {
                    // read viewModel.audioDevices.getValue()
                    viewModelAudioDevicesGetValue = viewModelAudioDevices.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when there is no view model or the LiveData holds no value yet.
            com.lantatra.clubok.views.BindingAdapterKt.bindDevicesListRecyclerView(this.rvDevices, viewModelAudioDevicesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.audioDevices
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
