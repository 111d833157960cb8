/*
 * Binds a CalendarEventViewModel's event list to the calendar events screen. The list LiveData is
 * observed as local field 0, and its value is handed to bindCalendarEventsRecyclerView for
 * eventCalendarList. setViewModel and LiveData changes set bits in mDirtyFlags and schedule a
 * rebind; executeBindings takes the bits, re-reads the list and applies it. Bit 0 is the list, bit
 * 1 the view model and bit 2 a full invalidation.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.R;

public class FragmentCalendarEventsBindingImpl extends FragmentCalendarEventsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 2 to 9 of the 10-slot bindings array; slot 0 is the root
        // layout and slot 1 the tagged event list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.calendarPlus, 4);
        sViewsWithIds.put(R.id.searchingView, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.searching, 7);
        sViewsWithIds.put(R.id.cross_icon, 8);
        sViewsWithIds.put(R.id.titleToday, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalendarEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the listEventData LiveData, with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.eventCalendarList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which mask 0x7 covers, so the first executeBindings pass registers the
        // observer and fills the list.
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
        // Only variable id 3 is accepted; others return false without touching the binding.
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
            // A new view model, or null, sets bit 1, which lies inside mask 0x7, so the next pass
            // swaps the observed LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListEventData((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Room>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListEventData(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Room>> ViewModelListEventData, int fieldId) {
        // Only BR._all marks the list dirty and triggers a rebind; other field ids return false.
        if (fieldId == com.lantatra.clubok.BR._all) {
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
        // Taking and clearing the flags under the lock keeps changes that arrive during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lantatra.clubok.model.Room> viewModelListEventDataGetValue = null;
        com.lantatra.clubok.viewmodel.CalendarEventViewModel viewModel = mViewModel;

        // All three bits lead to the same work, so the single mask 0x7 gates both the read and the
        // apply step.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.Room>> viewModelListEventData = null;
                if (viewModel != null) {
                    // read viewModel.listEventData
                    viewModelListEventData = viewModel.getListEventData();
                }

                        // With no view model this registers null, dropping the old observer, and
                        // the adapter then receives a null list.
                        updateLiveDataRegistration(0, viewModelListEventData);


                if (viewModelListEventData != null) {
                    // read viewModel.listEventData.getValue()
                    viewModelListEventDataGetValue = viewModelListEventData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindCalendarEventsRecyclerView(this.eventCalendarList, viewModelListEventDataGetValue);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listEventData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
