/*
 * Binds the create-event screen's views and keeps its speakers list in step with the view model's
 * co-speakers LiveData. The private constructor receives the views found by mapBindings, hands
 * them to the base class and schedules the first pass with invalidateAll. Three things each set
 * one bit in mDirtyFlags and ask for a rebind: setViewModel, a LiveData change routed through
 * onFieldChange, and invalidateAll. executeBindings later takes and clears those bits,
 * re-registers the observer on the current LiveData and pushes its value to speakersRv. These
 * calls share the bits, so every read and write of them happens under the instance lock.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings("unchecked")
public class FragmentCreateNewEventBindingImpl extends FragmentCreateNewEventBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1 is
        // speakersRv; speakersRv is not listed here and is found by its layout tag, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.eventCheckBox, 3);
        sViewsWithIds.put(R.id.editTextLayout, 4);
        sViewsWithIds.put(R.id.creatingEventText, 5);
        sViewsWithIds.put(R.id.eventDescription, 6);
        sViewsWithIds.put(R.id.lettersHint, 7);
        sViewsWithIds.put(R.id.chooseTimerButton, 8);
        sViewsWithIds.put(R.id.timeTitle, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.timePicker, 11);
        sViewsWithIds.put(R.id.addCoSpeakerButton, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateNewEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreateNewEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds the co-speakers LiveData registered
        // in executeBindings. The casts must match the view types in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.CalendarView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TimePicker) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speakersRv.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings runs even before a view model is set and
        // binds a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone already passes the 0x7 test in
                // executeBindings, so every binding runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this binding treats as viewModel. Any other id returns false, so
        // the caller knows the value was not taken.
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
            // Bit 0x2 marks the view model itself as changed, so the next pass calls
            // getListCoSpeakers again on the new object.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the co-speakers LiveData registered in executeBindings. No
                // other field is observed, so any other id returns false.
                return onChangeViewModelListCoSpeakers((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListCoSpeakers(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>> ViewModelListCoSpeakers, int fieldId) {
        // Only fieldId 0 counts. Returning true reports that the change affects a binding, so a
        // rebind follows.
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
            // Flags are copied and zeroed under the lock before any view is touched. A change that
            // arrives during the pass then sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>> viewModelListCoSpeakers = null;
        com.lantatra.clubok.viewmodel.CalendarEventViewModel viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.RoomUser> viewModelListCoSpeakersGetValue = null;

        // 0x7 covers all three bits. For example, a LiveData update leaves 0x1, and 0x1 & 0x7 = 1,
        // so the list is read again and rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listCoSpeakers
                    viewModelListCoSpeakers = viewModel.getListCoSpeakers();
                }
                // Runs with null too, so the observer on a previous LiveData is dropped.
                updateLiveDataRegistration(0, viewModelListCoSpeakers);

                if (viewModelListCoSpeakers != null) {
                    // read viewModel.listCoSpeakers.getValue()
                    viewModelListCoSpeakersGetValue = viewModelListCoSpeakers.getValue();
                }
        }
        // Runs whenever any bit is set. With no view model, or with no value in the LiveData, the
        // adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            // Co-speakers are shown as speakers.
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantsRecyclerView(this.speakersRv, com.lantatra.clubok.adapter.ViewType.SPEAKER_TYPE, viewModelListCoSpeakersGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listCoSpeakers
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
