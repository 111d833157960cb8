/*
 * Fills the event-details screen from a Room: its description, event description, start time and
 * users go to three text views and a RoomIconsView. setModel stores the Room, sets bit 0x1,
 * notifies listeners and asks for a rebind; invalidateAll sets 0x2 for the first pass.
 * executeBindings takes and clears the bits under the lock, reads the four getters once when a
 * model is present, and passes the results to the adapters. Nothing is observed, so a change
 * inside the same Room only shows after setModel or invalidateAll runs again.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentEventMoreDetailsBindingImpl extends FragmentEventMoreDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four buttons are listed here. Slots 1 to 4 are the bound views, found through
        // their layout tags, and slot 0 is mainLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.earthShareButton, 6);
        sViewsWithIds.put(R.id.hyperlinkButton, 7);
        sViewsWithIds.put(R.id.calendarAddButton, 8);
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.lantatra.clubok.views.RoomIconsView mboundView4;

    public FragmentEventMoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEventMoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is registered: the Room is read once per pass, not
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.lantatra.clubok.views.RoomIconsView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the first pass binds every view
                // even without a model, passing null values.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is model. Any other id returns false and leaves the model unchanged.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.Room) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lantatra.clubok.model.Room Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records the model change and is ORed with any bit already pending, such as
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so only setModel or invalidateAll can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel during the pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.Room model = mModel;
        java.lang.String modelDescription = null;
        java.lang.String modelEventDescription = null;
        com.google.firebase.Timestamp modelStartTime = null;
        java.util.List<com.lantatra.clubok.model.RoomUser> modelUsers = null;

        // 0x3 covers both bits. For example, after setModel alone, 0x1 & 0x3 = 1, so all four
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four values stay null, and the views are bound with null.
                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.eventDescription
                    modelEventDescription = model.getEventDescription();
                    // read model.startTime
                    modelStartTime = model.getStartTime();
                    // read model.users
                    modelUsers = model.getUsers();
                }
        }
        // All four views depend only on model, so every one of them is set on any pass that has a
        // bit set.
        if ((dirtyFlags & 0x3L) != 0) {
            // As in calendar_event_item: the title shows description, the club line eventDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDescription);
            com.lantatra.clubok.views.BindingAdapterKt.bindClubTitleTextView(this.mboundView2, modelEventDescription);
            com.lantatra.clubok.views.BindingAdapterKt.bindDateSeparate(this.mboundView3, modelStartTime);
            // The users list goes to the icon row; a null list is passed on as it is.
            com.lantatra.clubok.views.BindingAdapterKt.bindIconsView(this.mboundView4, modelUsers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
