/*
 * Connects a user-profile dialog layout to a UserProfileViewModel. The constructor maps the
 * inflated view tree into 35 slots, hands them to the superclass and schedules a first rebind.
 * Four LiveData sources of the view model are observed under local ids 0 to 3. A change to one of
 * them, a new view model or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the sources whose
 * bits are set, re-registers observers and pushes the values into eight views through text setters
 * and BindingAdapterKt adapters.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.BR;
import com.lantatra.clubok.R;
import com.google.firebase.storage.StorageReference;

public class FragmentDialogUserProfileBindingImpl extends FragmentDialogUserProfileBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no bound value to its fixed slot in the bindings array; slots
     * 9 to 34 are filled this way, while slots 0 to 8 hold the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainBackground, 9);
        sViewsWithIds.put(R.id.settingsButton, 10);
        sViewsWithIds.put(R.id.socialLinkLayout, 11);
        sViewsWithIds.put(R.id.telegramButton, 12);
        sViewsWithIds.put(R.id.facebookButton, 13);
        sViewsWithIds.put(R.id.instaButton, 14);
        sViewsWithIds.put(R.id.twitButton, 15);
        sViewsWithIds.put(R.id.inButton, 16);
        sViewsWithIds.put(R.id.subscriptionInfo, 17);
        sViewsWithIds.put(R.id.subscribersView, 18);
        sViewsWithIds.put(R.id.subscribersTitle, 19);
        sViewsWithIds.put(R.id.followingView, 20);
        sViewsWithIds.put(R.id.subscriptionsTitle, 21);
        sViewsWithIds.put(R.id.inviterAvatar, 22);
        sViewsWithIds.put(R.id.invitationInfo, 23);
        sViewsWithIds.put(R.id.inviteToBeModerator, 24);
        sViewsWithIds.put(R.id.inviteToSpeakButton, 25);
        sViewsWithIds.put(R.id.muteButton, 26);
        sViewsWithIds.put(R.id.deleteUser, 27);
        sViewsWithIds.put(R.id.subscribeButton, 28);
        sViewsWithIds.put(R.id.openProfile, 29);
        sViewsWithIds.put(R.id.background, 30);
        sViewsWithIds.put(R.id.userImageLayout, 31);
        sViewsWithIds.put(R.id.hintLayout, 32);
        sViewsWithIds.put(R.id.description, 33);
        sViewsWithIds.put(R.id.okButton, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and fills a 35-element array (indices 0 to 34),
     * using sViewsWithIds to place the id-only views.
     */
    public FragmentDialogUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; each cast must match the view type in the layout, or a
     * ClassCastException is thrown here.
     */
    private FragmentDialogUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many local observable slots to keep, matching ids 0 to 3
        // used by updateLiveDataRegistration and onFieldChange; the remaining arguments are slot
        // views in the superclass's field order.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.github.abdularis.civ.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views once they sit in their slots; the root from slot 0 is
        // kept in mboundView0 and cleared as well.
        this.coins.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscribers.setTag(null);
        this.subscriptions.setTag(null);
        this.userDescription.setTag(null);
        this.userDescriptionLayout.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        this.userNickname.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even before
        // a view model is set, in which case the views get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the pending bits with flag 5 alone; every mask tested
                // in executeBindings includes 0x20, so all blocks run on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any of the six dirty bits is still set, read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted and forwarded to setViewModel; any other id returns false and
     * changes nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; flag 4 is part of every mask, so a new view model makes all four LiveData
     * sources be re-read and re-observed on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners of property 3 are told before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires; localFieldId is the slot it was registered under in
     * executeBindings, and a true result tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUsersFollowing((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsersFollowers((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserRoleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids are ignored and trigger no rebind.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks flag 0; any other field id returns false. For
     * example a newly posted User sets 0x1, which passes masks 0x39 and 0x31, so name, nickname,
     * coins, avatar, description and visibility are all recomputed.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) is picked up only by mask 0x32, so just the subscriptions text is refreshed.
     */
    private boolean onChangeViewModelUsersFollowing(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) is picked up only by mask 0x34, refreshing just the subscribers text.
     */
    private boolean onChangeViewModelUsersFollowers(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) is in 0x39 but not in 0x31, so a role change recomputes the description
     * visibility without touching the header views.
     */
    private boolean onChangeViewModelUserRoleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserRoleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block guarded by a mask runs only when one of its own source bits, flag 4 or flag 5 is
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change that arrives while bindings run
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelUserCoins = null;
        java.lang.String viewModelUsersFollowingGetValue = null;
        java.lang.String viewModelUsersFollowersGetValue = null;
        StorageReference viewModelUserUserAvatarRef = null;
        java.lang.String viewModelUserDescription = null;
        java.lang.String viewModelUserLastName = null;
        com.lantatra.clubok.model.User viewModelUserGetValue = null;
        java.lang.String viewModelUserUserName = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
        java.lang.String viewModelUserFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowing = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowers = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserRoleData = null;
        // The view model is read once so every block sees the same instance during this pass.
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUserRoleDataGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // User and role data share one block because the visibility adapter needs both; a
            // change to either one re-reads both LiveData objects.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.userRoleData
                        viewModelUserRoleData = viewModel.getUserRoleData();
                    }

                    // Re-registers observers under ids 0 and 3; with a null view model null is
                    // passed, which leaves those slots without a source.
                    updateLiveDataRegistration(0, viewModelUser);
                    updateLiveDataRegistration(3, viewModelUserRoleData);
            }


            if ((dirtyFlags & 0x39L) != 0) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser != null ? viewModelUser.getValue() : null;
                        // read viewModel.userRoleData.getValue()
                        viewModelUserRoleDataGetValue = viewModelUserRoleData != null ? viewModelUserRoleData.getValue() : null;
                    // Header fields are pulled only when the user, the view model or invalidateAll
                    // is dirty; a role-only change skips them, and a null User leaves them all
                    // null.
                    if((dirtyFlags & 0x31L) != 0) {

                                if (viewModelUserGetValue != null) {
                                    // read viewModel.user.getValue().coins
                                    viewModelUserCoins = viewModelUserGetValue.getCoins();
                                    // read viewModel.user.getValue().userAvatarRef
                                    viewModelUserUserAvatarRef = viewModelUserGetValue.getUserAvatarRef();
                                    // read viewModel.user.getValue().lastName
                                    viewModelUserLastName = viewModelUserGetValue.getLastName();
                                    // read viewModel.user.getValue().firstName
                                    viewModelUserFirstName = viewModelUserGetValue.getFirstName();
                                    // read viewModel.user.getValue().userName
                                    viewModelUserUserName = viewModelUserGetValue.getUserName();
                                }
                    }


                    // Description is read under the wider 0x39 mask because the visibility adapter
                    // at the end needs it even on a role-only change.
                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().description
                        viewModelUserDescription = viewModelUserGetValue.getDescription();
                    }
            }
        }
        // Following count is re-fetched and re-observed under id 1 when flag 1, 4 or 5 is set; a
        // null view model leaves the text null.
        if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.usersFollowing
                    viewModelUsersFollowing = viewModel != null ? viewModel.getUsersFollowing() : null;

            updateLiveDataRegistration(1, viewModelUsersFollowing);


            if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.usersFollowing.getValue()
                        viewModelUsersFollowingGetValue = viewModelUsersFollowing != null ? viewModelUsersFollowing.getValue() : null;
            }
        }
        // Followers count uses the same pattern under id 2 and mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.usersFollowers
                    viewModelUsersFollowers = viewModel != null ? viewModel.getUsersFollowers() : null;

            updateLiveDataRegistration(2, viewModelUsersFollowers);


            if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.usersFollowers.getValue()
                        viewModelUsersFollowersGetValue = viewModelUsersFollowers != null ? viewModelUsersFollowers.getValue() : null;
            }
        }
        // Pushes user values into the header views; with a null User each adapter receives nulls.
        if ((dirtyFlags & 0x31L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindCoins(this.coins, viewModelUserCoins);
            this.userDescription.setText(viewModelUserDescription);
            // The avatar adapter receives both the storage reference and the whole User object.
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakerIconsView(this.userImage, viewModelUserUserAvatarRef, viewModelUserGetValue);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, viewModelUserFirstName, viewModelUserLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userNickname, viewModelUserUserName);
        }
        // Followers text goes to subscribers, and following text to subscriptions below.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribers, viewModelUsersFollowersGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions, viewModelUsersFollowingGetValue);
        }
        // Description layout visibility depends on the description and the role string together,
        // so it reruns when either source changes.
        if ((dirtyFlags & 0x39L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindViewVisibility(this.userDescriptionLayout, viewModelUserDescription, viewModelUserRoleDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.usersFollowing
        flag 2 (0x4L): viewModel.usersFollowers
        flag 3 (0x8L): viewModel.userRoleData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
