/*
 * Binds a Room to the views of a battle card item. The constructor maps the layout's 11 views into
 * an array, passes them to the parent class and calls invalidateAll so the first pass binds
 * everything. setViewModel, or setVariable with id 3, stores the room, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, reads the
 * room's name, end time, user count and both fighters with null checks, and pushes text, a plural
 * label, the time and the avatars into the views. mDirtyFlags is the only state shared between the
 * setters and executeBindings, and every access to it synchronizes on this.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class BattleCardItemBindingImpl extends BattleCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get slots 7 to 10. Slots 0 to 6 hold the
        // root and the six views that receive values, which fills the 11 slots requested in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainBackground, 7);
        sViewsWithIds.put(R.id.battleIcon, 8);
        sViewsWithIds.put(R.id.battleText, 9);
        sViewsWithIds.put(R.id.imageView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BattleCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must match the highest slot index plus one, or the casts in the next
        // constructor would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BattleCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The cast order must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags were only needed to locate these views while mapping, so they are cleared
        // afterwards.
        this.battleMainTitle.setTag(null);
        this.battleTime.setTag(null);
        this.firstBattleParticipant.setTag(null);
        this.listenersTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberListeners.setTag(null);
        this.secondBattleParticipant.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings run even if no room is ever set, so the views start
        // with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. It is assigned rather than OR-ed, because
                // any nonzero value already passes the 0x3 mask and rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The initial all-ones value also reports pending
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewModel variable. Any other id returns false, telling the caller that this
        // layout has no such variable; a value that is not a Room fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.model.Room) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.model.Room ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags in
            // one step on a later call.
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners of property 3, the viewModel, before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered (local field count 0), so no change can
        // reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change that arrives during binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.firebase.Timestamp viewModelEndTime = null;
        com.lantatra.clubok.model.User viewModelBlueFighter = null;
        java.lang.Integer viewModelUsersCount = null;
        java.lang.String viewModelName = null;
        com.lantatra.clubok.model.Room viewModel = mViewModel;
        com.google.firebase.storage.StorageReference viewModelBlueFighterUserAvatarRef = null;
        java.lang.String viewModelUsersCountToString = null;
        java.lang.String listenersTitleResourcesGetQuantityString = null;
        com.lantatra.clubok.model.User viewModelRedFighter = null;
        com.google.firebase.storage.StorageReference viewModelRedFighterUserAvatarRef = null;

        // Mask 0x3 covers both the room bit and the full-invalidate bit. For example, after only
        // setViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null room, every value stays null, so the text views are cleared and the
                // adapters receive nulls.
                if (viewModel != null) {
                    // read viewModel.blueFighter
                    viewModelBlueFighter = viewModel.getBlueFighter();
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                    // read viewModel.usersCount
                    viewModelUsersCount = viewModel.getUsersCount();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.redFighter
                    viewModelRedFighter = viewModel.getRedFighter();
                }


                if (viewModelBlueFighter != null) {
                    // read viewModel.blueFighter.userAvatarRef
                    viewModelBlueFighterUserAvatarRef = viewModelBlueFighter.getUserAvatarRef();
                }


                // The number and its label both come from usersCount. For example, 1 gives the
                // text "1" and the plurals entry chosen for quantity 1. A null count leaves both
                // texts null.
                if (viewModelUsersCount != null) {
                    // read viewModel.usersCount.toString()
                    viewModelUsersCountToString = viewModelUsersCount.toString();
                    // plural listeners text for viewModel.usersCount
                    listenersTitleResourcesGetQuantityString = listenersTitle.getResources().getQuantityString(R.plurals.listeners_text, viewModelUsersCount.intValue());
                }


                if (viewModelRedFighter != null) {
                    // read viewModel.redFighter.userAvatarRef
                    viewModelRedFighterUserAvatarRef = viewModelRedFighter.getUserAvatarRef();
                }
        }
        // All six views are updated together whenever either bit is set; there is no finer
        // per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.battleMainTitle, viewModelName);
            com.lantatra.clubok.views.BindingAdapterKt.bindBattleCardTimeView(this.battleTime, viewModelEndTime);
            // The blue fighter's avatar goes to the first participant view, and the red fighter's
            // goes to the second.
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.firstBattleParticipant, viewModelBlueFighterUserAvatarRef, viewModelBlueFighter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listenersTitle, listenersTitleResourcesGetQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberListeners, viewModelUsersCountToString);
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.secondBattleParticipant, viewModelRedFighterUserAvatarRef, viewModelRedFighter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
