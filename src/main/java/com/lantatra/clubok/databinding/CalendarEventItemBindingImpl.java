/*
 * Fills a calendar event row from a Room. setModel stores the Room, sets a dirty bit and requests
 * a rebind. executeBindings then reads users, start time, event description and description and
 * pushes each into its view through BindingAdapterKt helpers or TextViewBindingAdapter.setText. No
 * observable fields are watched, so changes inside the Room appear only after setModel or
 * invalidateAll runs again.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import com.lantatra.clubok.R;

public class CalendarEventItemBindingImpl extends CalendarEventItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only mainBackground (slot 5) and alarmCheckBox (slot 6) are mapped by id; slots 0 to 4 hold
     * the views that carry binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainBackground, 5);
        sViewsWithIds.put(R.id.alarmCheckBox, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.lantatra.clubok.views.RoomIconsView mboundView4;

    public CalendarEventItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalendarEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clubTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RoomIconsView in slot 4 is not exposed by the base class, so it is kept here to
        // receive the users list.
        this.mboundView4 = (com.lantatra.clubok.views.RoomIconsView) bindings[4];
        this.mboundView4.setTag(null);
        this.roomTitle.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit inside the 0x3 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setModel announces; any other id is rejected with false.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.Room) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@androidx.annotation.Nullable com.lantatra.clubok.model.Room Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a new Room reference.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the Room is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock so bits set during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.Room model = mModel;
        java.util.List<com.lantatra.clubok.model.RoomUser> modelGetUsers = null;
        com.google.firebase.Timestamp modelGetStartTime = null;
        java.lang.String modelGetEventDescription = null;
        java.lang.String modelGetDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four values stay null and every view below is given null.
                if (model != null) {
                    // read model.users
                    modelGetUsers = model.getUsers();
                    // read model.startTime
                    modelGetStartTime = model.getStartTime();
                    // read model.eventDescription
                    modelGetEventDescription = model.getEventDescription();
                    // read model.description
                    modelGetDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The clubTitle view is given the event description, while roomTitle below gets the
            // plain description.
            com.lantatra.clubok.views.BindingAdapterKt.bindClubTitleTextView(this.clubTitle, modelGetEventDescription);
            com.lantatra.clubok.views.BindingAdapterKt.bindIconsView(this.mboundView4, modelGetUsers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTitle, modelGetDescription);
            // The start time is passed as a Firebase Timestamp and formatted by bindDateTime.
            com.lantatra.clubok.views.BindingAdapterKt.bindDateTime(this.timeTextView, modelGetStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
