/*
 * Binds a RoomInfoViewModel to the battle info screen. Its LiveData values feed the app bar
 * avatar, two battle participant views, a votes view, the start and end times and title, the room
 * controls and the speakers list. Each of ten observed LiveData sources owns one bit of
 * mDirtyFlags; bit 10 marks a new view model and bit 11 a full invalidation. onFieldChange,
 * setViewModel and invalidateAll set bits and schedule a rebind, and executeBindings later takes
 * and clears them, re-reads and re-registers only the sources whose mask matches, and calls the
 * matching binding adapters. The local field id passed to updateLiveDataRegistration, the
 * onFieldChange case and the dirty bit must stay in step.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.R;

public class FragmentBattleInfoBindingImpl extends FragmentBattleInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id. Each id maps to its slot
        // in the bindings array (slots 10 to 13), after the root and the tagged views in slots 0
        // to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battleParticipantThird, 10);
        sViewsWithIds.put(R.id.mainBackground, 11);
        sViewsWithIds.put(R.id.linearLayout3, 12);
        sViewsWithIds.put(R.id.battleFinished, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBattleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-slot array: slot 0 is the root
        // layout, slots 1 to 9 are views found by their binding tags, and slots 10 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBattleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, one per LiveData id 0 to 9 handled in
        // onFieldChange. Each cast fixes which slot feeds which view field; a slot holding another
        // view type fails here with ClassCastException.
        super(bindingComponent, root, 10
            , (com.lantatra.clubok.views.RoomAppBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.lantatra.clubok.views.BattleParticipantView) bindings[5]
            , (com.lantatra.clubok.views.BattleParticipantView) bindings[6]
            , (com.lantatra.clubok.views.BattleParticipantView) bindings[10]
            , (com.lantatra.clubok.views.BattleVotesView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (com.lantatra.clubok.views.RoomControlView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The binding tags were only needed to locate these views during mapBindings; clearing
        // them leaves each view's tag null.
        this.appNavBar.setTag(null);
        this.battleParticipantBlue.setTag(null);
        this.battleParticipantRed.setTag(null);
        this.battleVotesView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomControl.setTag(null);
        this.roomFinal.setTag(null);
        this.roomStart.setTag(null);
        this.roomTitle.setTag(null);
        this.speakersRv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the full-invalidate bit so the first executeBindings pass runs every block and
        // registers all ten observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is part of every mask in executeBindings, so the
                // bits it overwrites are covered anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work. There are no included
            // layouts whose bindings would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was set. A value of the wrong type fails in the cast.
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
            // Bit 10 (0x400) is in every mask in executeBindings. A new view model, including
            // null, therefore re-reads every LiveData and moves all ten observers to the new
            // sources.
            mDirtyFlags |= 0x400L;
        }
        // Notifies property listeners with the same id 3 that setVariable accepts, then schedules
        // a rebind instead of binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Ids 0 to
        // 9 each route to the handler that sets the matching bit; for example, id 3 (redOpponent)
        // sets 0x8. Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListBattleUsersData((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 2 :
                return onChangeViewModelUserRoleBool((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRedOpponent((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 4 :
                return onChangeViewModelRoom((androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room>) object, fieldId);
            case 5 :
                return onChangeViewModelFightersUsers((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>>) object, fieldId);
            case 6 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference>) object, fieldId);
            case 7 :
                return onChangeViewModelMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSoundSettingsObserver((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBlueOpponent((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListBattleUsersData(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>> ViewModelListBattleUsersData, int fieldId) {
        // LiveData observers report with BR._all; only that id marks bit 0 dirty, and returning
        // true lets the base class schedule a rebind. The nine handlers below follow the same
        // pattern for bits 1 through 9.
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserRoleBool(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserRoleBool, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedOpponent(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelRedOpponent, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoom(androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> ViewModelRoom, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFightersUsers(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>> ViewModelFightersUsers, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> ViewModelUserAvatar, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuted, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundSettingsObserver(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSoundSettingsObserver, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBlueOpponent(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelBlueOpponent, int fieldId) {
        if (fieldId == com.lantatra.clubok.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while binding runs sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false, so a null view model or an unset LiveData hands
        // those defaults to the adapters.
        java.lang.String viewModelRoomName = null;
        com.google.firebase.storage.StorageReference viewModelUserAvatar = null;
        java.lang.Integer viewModelRoomLikesBlue = null;
        int javaLangStringViewModelRoomLikesBlue = 0;
        java.lang.Boolean viewModelMuted = null;
        boolean viewModelMutedSafeUnbox = false;
        java.util.List<com.lantatra.clubok.adapter.ParentModel> viewModelListBattleUsersData = null;
        java.util.List<com.lantatra.clubok.model.RoomUser> viewModelFightersUsers = null;
        com.google.firebase.Timestamp viewModelRoomEndTime = null;
        java.lang.Boolean viewModelSoundSettingsObserver = null;
        java.lang.Boolean viewModelUserRoleBool = null;
        com.lantatra.clubok.model.User viewModelBlueOpponent = null;
        com.lantatra.clubok.model.Room viewModelRoom = null;
        int viewModelRoomLikesRedJavaLangIntegerViewModelRoomLikesRed0 = 0;
        com.lantatra.clubok.model.User viewModelUser = null;
        com.lantatra.clubok.viewmodel.RoomInfoViewModel viewModel = mViewModel;
        com.lantatra.clubok.model.User viewModelRedOpponent = null;
        java.lang.Integer viewModelRoomLikesRed = null;
        com.google.firebase.Timestamp viewModelRoomStartTime = null;

        // 0xfff covers all twelve bits. With none set, nothing is re-read, and every apply block
        // below is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is listBattleUsersData (0x1) plus the view-model and full-invalidate bits; the
            // same mask gates the speakersRv update further down.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.adapter.ParentModel>> ViewModelListBattleUsersData = null;
                if (viewModel != null) {
                        // read viewModel.listBattleUsersData
                        ViewModelListBattleUsersData = viewModel.getListBattleUsersData();
                }
                        // Passing a null LiveData (no view model) drops any earlier observer for
                        // id 0. Otherwise the source is observed, and its changes come back as
                        // onFieldChange id 0.
                        updateLiveDataRegistration(0, ViewModelListBattleUsersData);


                if (ViewModelListBattleUsersData != null) {
                    // read viewModel.listBattleUsersData.getValue()
                    viewModelListBattleUsersData = ViewModelListBattleUsersData.getValue();
                }
            }
            // User and avatar are read together because the app bar adapter needs both: a change
            // to either (0x2 or 0x40) refreshes the pair.
            if ((dirtyFlags & 0xc42L) != 0) {
                androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser = null;
                androidx.lifecycle.LiveData<com.google.firebase.storage.StorageReference> ViewModelUserAvatar = null;
                if (viewModel != null) {
                        // read viewModel.user
                        ViewModelUser = viewModel.getUser();
                        // read viewModel.userAvatar
                        ViewModelUserAvatar = viewModel.getUserAvatar();
                }
                        updateLiveDataRegistration(1, ViewModelUser);
                        updateLiveDataRegistration(6, ViewModelUserAvatar);


                if (ViewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUser = ViewModelUser.getValue();
                }
                if (ViewModelUserAvatar != null) {
                    // read viewModel.userAvatar.getValue()
                    viewModelUserAvatar = ViewModelUserAvatar.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserRoleBool = null;
                if (viewModel != null) {
                        // read viewModel.userRoleBool
                        ViewModelUserRoleBool = viewModel.getUserRoleBool();
                }
                        updateLiveDataRegistration(2, ViewModelUserRoleBool);


                if (ViewModelUserRoleBool != null) {
                    // read viewModel.userRoleBool.getValue()
                    viewModelUserRoleBool = ViewModelUserRoleBool.getValue();
                }
            }
            // 0xc38 also includes room (0x10) and fightersUsers (0x20), because the red
            // participant view is rebound with those values. The red opponent is therefore re-read
            // whenever they change.
            if ((dirtyFlags & 0xc38L) != 0) {
                androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelRedOpponent = null;
                if (viewModel != null) {
                        // read viewModel.redOpponent
                        ViewModelRedOpponent = viewModel.getRedOpponent();
                }
                        updateLiveDataRegistration(3, ViewModelRedOpponent);


                if (ViewModelRedOpponent != null) {
                    // read viewModel.redOpponent.getValue()
                    viewModelRedOpponent = ViewModelRedOpponent.getValue();
                }
            }
            // 0xe38 is the union of the red (0xc38) and blue (0xe30) masks. Both participant views
            // need room and fightersUsers, so these are fetched whenever either side must be
            // rebound; for example, only 0x200 (blue opponent) set still reloads room here.
            if ((dirtyFlags & 0xe38L) != 0) {
                androidx.lifecycle.LiveData<com.lantatra.clubok.model.Room> viewModelRoom1 = null;
                androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.RoomUser>> viewModelFightersUsers1 = null;
                if (viewModel != null) {
                    // read viewModel.room
                    viewModelRoom1 = viewModel.getRoom();
                    // read viewModel.fightersUsers
                    viewModelFightersUsers1 = viewModel.getFightersUsers();
                }
                        updateLiveDataRegistration(4, viewModelRoom1);
                        updateLiveDataRegistration(5, viewModelFightersUsers1);

                if (viewModelRoom1 != null) {
                    // read viewModel.room.getValue()
                    viewModelRoom = viewModelRoom1.getValue();
                }
                if (viewModelFightersUsers1 != null) {
                    // read viewModel.fightersUsers.getValue()
                    viewModelFightersUsers = viewModelFightersUsers1.getValue();
                }


                // Name and both times are used only by the 0xc10 apply block, so they are read
                // only when room, the view model or a full invalidate is dirty.
                if ((dirtyFlags & 0xc10L) != 0) {



                    if (viewModelRoom != null) {
                        // read viewModel.room.getName()
                        viewModelRoomName = viewModelRoom.getName();
                        // read viewModel.room.getStartTime()
                        viewModelRoomStartTime = viewModelRoom.getStartTime();
                        // read viewModel.room.getEndTime()
                        viewModelRoomEndTime = viewModelRoom.getEndTime();
                    }
                }
                // A null room or a null likesRed becomes 0. For example, a loaded room whose
                // likesRed is null gives 0 to both the red participant view and the votes view.
                if ((dirtyFlags & 0xc38L) != 0) {


                    if (viewModelRoom != null) {
                        // read viewModel.room.getLikesRed()
                        viewModelRoomLikesRed = viewModelRoom.getLikesRed();
                    }


                    // read viewModel.room.getLikesRed() ?: 0
                    viewModelRoomLikesRedJavaLangIntegerViewModelRoomLikesRed0 = ((viewModelRoomLikesRed) != (null)) ? (int) (viewModelRoomLikesRed) : (0);
                }
                // safeUnbox turns a null likesBlue into 0, matching the red side. 0xc10 lies
                // inside both this mask and 0xc38, so the votes view always gets counts computed
                // in this pass.
                if ((dirtyFlags & 0xe30L) != 0) {




                    if (viewModelRoom != null) {
                        // read viewModel.room.getLikesBlue()
                        viewModelRoomLikesBlue = viewModelRoom.getLikesBlue();
                    }


                        // read viewModel.room.getLikesBlue() ?: 0
                        javaLangStringViewModelRoomLikesBlue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRoomLikesBlue);
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuted = null;
                if (viewModel != null) {
                        // read viewModel.muted
                        ViewModelMuted = viewModel.getMuted();
                }
                        updateLiveDataRegistration(7, ViewModelMuted);


                if (ViewModelMuted != null) {
                    // read viewModel.muted.getValue()
                    viewModelMuted = ViewModelMuted.getValue();
                }
                // safeUnbox maps a missing muted value to false before it reaches
                // bindRoomTypeView.
                viewModelMutedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMuted);
            }
            // 0xd00 is soundSettingsObserver (0x100) with the view-model and full-invalidate bits.
            // The Boolean is passed on boxed, so a missing value reaches the adapter as null.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSoundSettingsObserver = null;
                if (viewModel != null) {
                        // read viewModel.soundSettingsObserver
                        ViewModelSoundSettingsObserver = viewModel.getSoundSettingsObserver();
                }
                        updateLiveDataRegistration(8, ViewModelSoundSettingsObserver);


                if (ViewModelSoundSettingsObserver != null) {
                    // read viewModel.soundSettingsObserver.getValue()
                    viewModelSoundSettingsObserver = ViewModelSoundSettingsObserver.getValue();
                }
            }
            // The blue opponent shares mask 0xe30 with its apply block, so it is read exactly when
            // battleParticipantBlue is rebound.
            if ((dirtyFlags & 0xe30L) != 0) {
                androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelBlueOpponent = null;
                if (viewModel != null) {
                        // read viewModel.blueOpponent
                        ViewModelBlueOpponent = viewModel.getBlueOpponent();
                }
                        updateLiveDataRegistration(9, ViewModelBlueOpponent);


                if (ViewModelBlueOpponent != null) {
                    // read viewModel.blueOpponent.getValue()
                    viewModelBlueOpponent = ViewModelBlueOpponent.getValue();
                }
            }
        }
        // Apply blocks run after all reads, and each mask here is covered by the masks of the
        // reads it uses. Every value an adapter receives was therefore fetched in this same pass.
        if ((dirtyFlags & 0xc42L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindUserAvatar(this.appNavBar, viewModelUserAvatar, viewModelUser);
        }
        // For example, if only fightersUsers changes (0x20), this block and the red one run, but
        // the votes, time and title block (0xc10) does not.
        if ((dirtyFlags & 0xe30L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindBattleView(this.battleParticipantBlue, viewModelBlueOpponent, javaLangStringViewModelRoomLikesBlue, viewModelFightersUsers);
        }
        if ((dirtyFlags & 0xc38L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindBattleView(this.battleParticipantRed, viewModelRedOpponent, viewModelRoomLikesRedJavaLangIntegerViewModelRoomLikesRed0, viewModelFightersUsers);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The votes view takes the blue count first, then the red one, both already defaulted
            // to 0 when missing.
            com.lantatra.clubok.views.BindingAdapterKt.bindBattleView(this.battleVotesView, javaLangStringViewModelRoomLikesBlue, viewModelRoomLikesRedJavaLangIntegerViewModelRoomLikesRed0);
            com.lantatra.clubok.views.BindingAdapterKt.bindBattleTimeView(this.roomFinal, viewModelRoomEndTime);
            com.lantatra.clubok.views.BindingAdapterKt.bindStartBattleTimeView(this.roomStart, viewModelRoomStartTime);
            this.roomTitle.setText(viewModelRoomName);
        }
        // roomControl is updated by three separate adapters, each gated by its own source. A
        // change to muted alone does not re-run the sound-settings icon or visibility adapters.
        if ((dirtyFlags & 0xd00L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindSoundSettingsIcon(this.roomControl, viewModelSoundSettingsObserver);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindRoomTypeView(this.roomControl, viewModelMutedSafeUnbox);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindSoundSettingsVisibility(this.roomControl, viewModelUserRoleBool);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindNestedRecyclerView(this.speakersRv, viewModelListBattleUsersData);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listBattleUsersData
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel.userRoleBool
        flag 3 (0x8L): viewModel.redOpponent
        flag 4 (0x10L): viewModel.room
        flag 5 (0x20L): viewModel.fightersUsers
        flag 6 (0x40L): viewModel.userAvatar
        flag 7 (0x80L): viewModel.muted
        flag 8 (0x100L): viewModel.soundSettingsObserver
        flag 9 (0x200L): viewModel.blueOpponent
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
