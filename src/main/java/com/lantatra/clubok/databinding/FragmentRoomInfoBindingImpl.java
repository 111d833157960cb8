/*
 * Drives the room info screen from a RoomInfoViewModel. It observes eight LiveData values and
 * pushes them into the app bar, the room control, the title and start-time texts and the speakers
 * list through the binding adapters in BindingAdapterKt. Each observable, the view model itself
 * and a full-invalidate marker each own one bit in mDirtyFlags. setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings later copies and clears the bits,
 * re-reads the marked values and refreshes only the views that depend on them. After construction,
 * the flag word is read and written only while holding this object's lock.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.BR;
import com.lantatra.clubok.R;

public class FragmentRoomInfoBindingImpl extends FragmentRoomInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing extra to resolve.
        sIncludes = null;
        // Maps the IDs of children that have no binding expressions to fixed slots 6 to 12 of the
        // array that mapBindings fills. Slots 0 to 5 hold the root and the five views that are
        // updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 6);
        sViewsWithIds.put(R.id.adView, 7);
        sViewsWithIds.put(R.id.roomFinal, 8);
        sViewsWithIds.put(R.id.privateRoomButton, 9);
        sViewsWithIds.put(R.id.progressLoader, 10);
        sViewsWithIds.put(R.id.arrowHint, 11);
        sViewsWithIds.put(R.id.hint, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 13 is the length of the bindings array: slot 0 for the root plus twelve children, up to the
     * highest slot, 12, used in sViewsWithIds.
     */
    public FragmentRoomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRoomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 reserves LiveData slots 0 to 7, which onFieldChange and updateLiveDataRegistration
        // share. The array indices here must stay in step with sViewsWithIds; for example, adView
        // comes from index 7 because R.id.adView is mapped to 7.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[7]
            , (com.lantatra.clubok.views.RoomAppBar) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.lantatra.clubok.views.RoomControlView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the root and on the expression-bound views once they have been
        // located. setRootTag then attaches this binding to the root so that it can be found again
        // from the view.
        this.appNavBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomControl.setTag(null);
        this.roomStart.setTag(null);
        this.roomTitle.setTag(null);
        this.speakersRv.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the bound views are filled even before a view model is
        // set. They receive null or false values in that case.
        invalidateAll();
    }

    /**
     * Only bit 9 (0x200) is set, yet a full refresh follows. Every mask tested in executeBindings
     * includes 0x200, for example 0x3ff, 0x301 and 0x322.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Lets generic code set variables by BR id. Any other id is left unset and reported by
        // returning false.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 marks the view model itself, and every mask includes it. Replacing the model
            // therefore refreshes every bound view and re-registers all eight LiveData slots
            // against the new model's objects.
            mDirtyFlags |= 0x100L;
        }
        // Informs any listeners of the viewModel property. requestRebind then schedules
        // executeBindings rather than running it in this call.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to
        // updateLiveDataRegistration, so each case must handle the LiveData registered in that
        // slot. For example, slot 3 receives viewModel.getRoom() and sets bit 0x8. Unknown slots
        // return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserRole((androidx.lifecycle.LiveData<com.lantatra.clubok.constants.UserRole>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 2 :
                return onChangeViewModelUserRoleBool((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRoom((androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room>) object, fieldId);
            case 4 :
                return onChangeViewModelListUsersData((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference>) object, fieldId);
            case 6 :
                return onChangeViewModelMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSoundSettingsObserver((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserRole(androidx.lifecycle.LiveData<com.lantatra.clubok.constants.UserRole> ViewModelUserRole, int fieldId) {
        // Only a BR._all notification sets the bit. Returning true tells the base class that the
        // change needs a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserRoleBool(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserRoleBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoom(androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> ViewModelRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListUsersData(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>> ViewModelListUsersData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> ViewModelUserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundSettingsObserver(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSoundSettingsObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works against the same model.
        com.lantatra.clubok.viewmodel.RoomInfoViewModel viewModel = mViewModel;
        // Each value starts as null or false. That is what the adapters receive when viewModel, a
        // LiveData or its current value is null.
        com.lantatra.clubok.model.User viewModelUserValue = null;
        com.lantatra.clubok.constants.UserRole viewModelUserRoleValue = null;
        androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> viewModelUserAvatar = null;
        com.google.firebase.storage.StorageReference viewModelUserAvatarValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>> viewModelListUsersData = null;
        java.lang.Boolean viewModelUserRoleBoolValue = null;
        java.lang.Boolean viewModelSoundSettingsObserverValue = null;
        com.lantatra.clubok.model.Room viewModelRoomValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuted = null;
        java.lang.Boolean viewModelMutedValue = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> viewModelRoom = null;
        java.lang.String viewModelRoomName = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
        java.util.List<com.lantatra.clubok.adapter.ParentModel> viewModelListUsersDataValue = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.constants.UserRole> viewModelUserRole = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMutedValue = false;
        com.google.firebase.Timestamp viewModelRoomStartTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserRoleBool = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSoundSettingsObserver = null;

        // 0x3ff covers bits 0 to 9, so this test passes whenever any flag is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userRole
                        viewModelUserRole = viewModel.getUserRole();
                    }
                    // The registration runs even when the model is null. Passing null drops the
                    // observer on slot 0, and a different LiveData replaces the old one, so only
                    // the current model's objects can mark flags.
                    updateLiveDataRegistration(0, viewModelUserRole);


                    if (viewModelUserRole != null) {
                        // read viewModel.userRole.getValue()
                        viewModelUserRoleValue = viewModelUserRole.getValue();
                    }
            }
            // user and userAvatar share one block because bindUserAvatar needs both values. A
            // change to either one (0x2 or 0x20) re-reads and re-registers both.
            if ((dirtyFlags & 0x322L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateLiveDataRegistration(1, viewModelUser);
                    updateLiveDataRegistration(5, viewModelUserAvatar);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserValue = viewModelUser.getValue();
                    }
                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.getValue()
                        viewModelUserAvatarValue = viewModelUserAvatar.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userRoleBool
                        viewModelUserRoleBool = viewModel.getUserRoleBool();
                    }
                    updateLiveDataRegistration(2, viewModelUserRoleBool);


                    if (viewModelUserRoleBool != null) {
                        // read viewModel.userRoleBool.getValue()
                        viewModelUserRoleBoolValue = viewModelUserRoleBool.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.room
                        viewModelRoom = viewModel.getRoom();
                    }
                    updateLiveDataRegistration(3, viewModelRoom);


                    if (viewModelRoom != null) {
                        // read viewModel.room.getValue()
                        viewModelRoomValue = viewModelRoom.getValue();
                    }


                    // A null room value leaves the name and start time null. The title is then
                    // cleared, and bindStartBattleTimeView receives null.
                    if (viewModelRoomValue != null) {
                        // read viewModel.room.getValue().getName()
                        viewModelRoomName = viewModelRoomValue.getName();
                        // read viewModel.room.getValue().getStartTime()
                        viewModelRoomStartTime = viewModelRoomValue.getStartTime();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listUsersData
                        viewModelListUsersData = viewModel.getListUsersData();
                    }
                    updateLiveDataRegistration(4, viewModelListUsersData);


                    if (viewModelListUsersData != null) {
                        // read viewModel.listUsersData.getValue()
                        viewModelListUsersDataValue = viewModelListUsersData.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muted
                        viewModelMuted = viewModel.getMuted();
                    }
                    updateLiveDataRegistration(6, viewModelMuted);


                    if (viewModelMuted != null) {
                        // read viewModel.muted.getValue()
                        viewModelMutedValue = viewModelMuted.getValue();
                    }

                // Only a non-null muted value is unboxed. A null LiveData or a null value leaves
                // this false, which is what bindRoomTypeView receives.
                if (viewModelMutedValue != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.muted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMutedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutedValue);
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.soundSettingsObserver
                        viewModelSoundSettingsObserver = viewModel.getSoundSettingsObserver();
                    }
                    updateLiveDataRegistration(7, viewModelSoundSettingsObserver);


                    if (viewModelSoundSettingsObserver != null) {
                        // read viewModel.soundSettingsObserver.getValue()
                        viewModelSoundSettingsObserverValue = viewModelSoundSettingsObserver.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x322L) != 0) {

            // The adapters run only after all values have been read, and each runs only when its
            // own mask matches. For example, a muted change (0x40) calls only the boolean
            // bindRoomTypeView and leaves the avatar, title, start time and list untouched.
            com.lantatra.clubok.views.BindingAdapterKt.bindUserAvatar(this.appNavBar, viewModelUserAvatarValue, viewModelUserValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // roomControl receives two bindRoomTypeView overloads, one taking the UserRole and one
            // taking the muted flag. On a full pass both run, with the role first and the muted
            // flag second.
            com.lantatra.clubok.views.BindingAdapterKt.bindRoomTypeView(this.roomControl, viewModelUserRoleValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindRoomTypeView(this.roomControl, androidxDatabindingViewDataBindingSafeUnboxViewModelMutedValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null observer value is passed through unchanged. This differs from muted, which is
            // unboxed to false.
            com.lantatra.clubok.views.BindingAdapterKt.bindSoundSettingsIcon(this.roomControl, viewModelSoundSettingsObserverValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindSoundSettingsVisibility(this.roomControl, viewModelUserRoleBoolValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Both room views share mask 0x308 because they come from the same room value.
            com.lantatra.clubok.views.BindingAdapterKt.bindStartBattleTimeView(this.roomStart, viewModelRoomStartTime);
            this.roomTitle.setText(viewModelRoomName);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The list is passed as is, including null when listUsersData or its value is null.
            com.lantatra.clubok.views.BindingAdapterKt.bindNestedRecyclerView(this.speakersRv, viewModelListUsersDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userRole
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel.userRoleBool
        flag 3 (0x8L): viewModel.room
        flag 4 (0x10L): viewModel.listUsersData
        flag 5 (0x20L): viewModel.userAvatar
        flag 6 (0x40L): viewModel.muted
        flag 7 (0x80L): viewModel.soundSettingsObserver
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
