/*
 * Keeps the pager fragment's app bar and collapsed room view in step with LiveData values from two
 * view models: a room-info model and a rooms-list model. Each setter, and each change of an
 * observed LiveData, sets one bit in a dirty mask and asks for a rebind. executeBindings then
 * takes and clears that mask under a lock. It re-reads only the LiveData the set bits point to,
 * moves each observer onto the current LiveData instance, and passes the values to the static
 * binding adapters. Bit 7, set by invalidateAll, is part of every mask tested, so it forces a full
 * pass.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

/**
 * Binds the pager fragment layout to the LiveData properties of the
 * current room and of the rooms list view models.
 *
 * @see FragmentPagerBinding
 * */
@SuppressWarnings({"unchecked", "deprecation"})
public class FragmentPagerBindingImpl extends FragmentPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–7 of the bindings array. Slots 0–2 (root, app bar, collapsed
        // room view) are found by their binding tags instead, which is why the constructor clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.createRoomButton, 4);
        sViewsWithIds.put(R.id.contactsButton, 5);
        sViewsWithIds.put(R.id.nftButton, 6);
        sViewsWithIds.put(R.id.ticketsButton, 7);
    }
    // The layout's root ConstraintLayout, held in slot 0 of the bindings array.
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: three tagged views plus the five views looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0–4 in onFieldChange. The casts
        // pick views by their slot index in the bindings array.
        super(bindingComponent, root, 5
            , (com.lantatra.clubok.views.RoomAppBar) bindings[1]
            , (com.lantatra.clubok.views.CollapsedRoomView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the binding tags, which were only needed while mapBindings located these views.
        this.appBar.setTag(null);
        this.collapsedRoomView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views ready and does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them. 0x80 lies inside every
                // mask that executeBindings tests (0xa2, 0xa4, 0xa8, 0xd1), so each adapter runs.
                mDirtyFlags = 0x80L;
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
        // Ids 2 and 3 are the same property ids these setters pass to notifyPropertyChanged.
        if (2 == variableId) {
            setRoomViewModel((com.lantatra.clubok.viewmodel.RoomInfoViewModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomsListViewModel) variable);
        }
        else {
            // Any other id, or a null one, leaves the bindings untouched and returns false, so the
            // caller can tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomInfoViewModel RoomViewModel) {
        this.mRoomViewModel = RoomViewModel;
        synchronized(this) {
            // Example: only setRoomViewModel is called, so the mask is 0x20. 0x20 falls inside
            // 0xa2, 0xa4 and 0xa8, so muted, soundSettingsObserver and roomIdObserver are all
            // re-read. 0x20 & 0xd1 is 0, so the avatar binding is skipped.
            mDirtyFlags |= 0x20L;
        }
        // Property id 2 matches the branch in setVariable, so listeners on this binding see the
        // new room model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies only in the 0xd1 mask, so a new rooms-list model rebinds the avatar
            // and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Each slot sets the dirty bit whose number is the same as the
        // slot (slot 3 sets 0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 1 :
                return onChangeRoomViewModelMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRoomViewModelSoundSettingsObserver((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRoomViewModelRoomIdObserver((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the bit. Returning true
        // lets the rebind go ahead, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelMuted(androidx.lifecycle.LiveData<java.lang.Boolean> RoomViewModelMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelSoundSettingsObserver(androidx.lifecycle.LiveData<java.lang.Boolean> RoomViewModelSoundSettingsObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoomViewModelRoomIdObserver(androidx.lifecycle.LiveData<java.lang.String> RoomViewModelRoomIdObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives while the
            // views are being bound sets fresh bits, so the next pass picks it up and it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean soundSettings = null;
        // Each view model is read once into a local, so a setter running on another thread cannot
        // swap it halfway through this pass.
        com.lantatra.clubok.viewmodel.RoomInfoViewModel roomViewModel = mRoomViewModel;
        androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> viewModelUserAvatar = null;
        com.lantatra.clubok.viewmodel.RoomsListViewModel viewModel = mViewModel;
        java.lang.Boolean roomViewModelSoundSettingsObserverGetValue = null;
        boolean roomViewModelRoomIdObserverIsNotNull_1 = false;
        java.lang.String roomViewModelRoomIdObserverGetValue = null;
        java.lang.Boolean roomViewModelMutedGetValue_1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> roomViewModelMuted = null;
        com.google.firebase.storage.StorageReference viewModelUserAvatarGetValue = null;
        com.lantatra.clubok.model.User viewModelUserGetValue = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser1 = null;
        boolean roomViewModelMutedBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> roomViewModelSoundSettingsObserver = null;
        androidx.lifecycle.LiveData<java.lang.String> roomViewModelRoomIdObserver1 = null;

        // 0xae is the union of the three room masks below (0xa2 | 0xa4 | 0xa8). It lets the whole
        // room block be skipped when only rooms-list bits are set.
        if ((dirtyFlags & 0xaeL) != 0) {

                // Rebinds muted when bit 1 (its LiveData changed), bit 5 (new room model) or bit 7
                // (full pass) is set.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (roomViewModel != null) {
                            // read roomViewModel.muted
                            roomViewModelMuted = roomViewModel.getMuted();
                        }
                        // Moves observer slot 1 onto the current LiveData, or onto none when the
                        // model is null, so a replaced model's old LiveData stops setting bit 1. A
                        // null model or a null value then unboxes to false.
                        updateLiveDataRegistration(1, roomViewModelMuted);

                        // read safeUnbox(roomViewModel.muted.getValue())
                        roomViewModelMutedGetValue_1 = (roomViewModelMuted != null) ? roomViewModelMuted.getValue() : null;


                        // read safeUnbox(roomViewModel.muted.getValue())
                        roomViewModelMutedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(roomViewModelMutedGetValue_1);
                }
                // 0xa4 is bits 2, 5 and 7. Here the value stays a nullable Boolean and is passed
                // on as is, null included.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (roomViewModel != null) {
                            // read roomViewModel.soundSettingsObserver
                            roomViewModelSoundSettingsObserver = roomViewModel.getSoundSettingsObserver();
                        }
                        updateLiveDataRegistration(2, roomViewModelSoundSettingsObserver);

                        // read roomViewModel.soundSettingsObserver.getValue()
                        roomViewModelSoundSettingsObserverGetValue = (roomViewModelSoundSettingsObserver != null) ? roomViewModelSoundSettingsObserver.getValue() : null;


                        // read roomViewModel.soundSettingsObserver.getValue()
                        soundSettings = roomViewModelSoundSettingsObserverGetValue;
                }
                // 0xa8 is bits 3, 5 and 7. Only whether the room id is non-null is kept, so an
                // empty id still counts as present.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (roomViewModel != null) {
                            // read roomViewModel.roomIdObserver
                            roomViewModelRoomIdObserver1 = roomViewModel.getRoomIdObserver();
                        }
                        updateLiveDataRegistration(3, roomViewModelRoomIdObserver1);

                        // read roomViewModel.roomIdObserver.getValue()
                        roomViewModelRoomIdObserverGetValue = (roomViewModelRoomIdObserver1 != null) ? roomViewModelRoomIdObserver1.getValue() : null;


                        // read (roomViewModel.roomIdObserver.getValue()) != (null)
                        roomViewModelRoomIdObserverIsNotNull_1 = (roomViewModelRoomIdObserverGetValue) != (null);
                }
        }
        // 0xd1 is bits 0, 4, 6 and 7. User and avatar are read together because the one adapter
        // below needs both, even when only one of them changed.
        if ((dirtyFlags & 0xd1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser1 = viewModel.getUser();
                    // read viewModel.userAvatar
                    viewModelUserAvatar = viewModel.getUserAvatar();
                }
                // Both slots are registered before the values are read. With a null rooms-list
                // model, both slots are moved onto null and the adapter gets two nulls.
                updateLiveDataRegistration(0, viewModelUser1);
                updateLiveDataRegistration(4, viewModelUserAvatar);


                if (viewModelUser1 != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser1.getValue();
                }
                if (viewModelUserAvatar != null) {
                    // read viewModel.userAvatar.getValue()
                    viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                }
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // Uses the same 0xd1 mask as the read block above, so it only runs when both values
            // were just refreshed.
            com.lantatra.clubok.views.BindingAdapterKt.bindUserAvatar(this.appBar, viewModelUserAvatarGetValue, viewModelUserGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The collapsed room view is shown only while the room id LiveData holds a non-null
            // value.
            com.lantatra.clubok.views.BindingAdapterKt.bindViewVisibility(this.collapsedRoomView, roomViewModelRoomIdObserverIsNotNull_1);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // A null room model or a null muted value reaches the adapter as false.
            com.lantatra.clubok.views.BindingAdapterKt.bindRoomTypeView(this.collapsedRoomView, roomViewModelMutedBoolean);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // soundSettings may be null, for a null model or an unset LiveData, and is passed on
            // without unboxing.
            com.lantatra.clubok.views.BindingAdapterKt.bindSoundSettingsIcon(this.collapsedRoomView, soundSettings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): roomViewModel.muted
        flag 2 (0x4L): roomViewModel.soundSettingsObserver
        flag 3 (0x8L): roomViewModel.roomIdObserver
        flag 4 (0x10L): viewModel.userAvatar
        flag 5 (0x20L): roomViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
