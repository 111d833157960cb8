/*
 * Binds a user-profile dialog layout to a UserProfileViewModel. Construction places the inflated
 * views into 35 slots, passes them to the superclass and schedules an initial rebind. The view
 * model exposes four LiveData values that are observed under local ids 0 to 3. Whenever one
 * changes, the view model is replaced or invalidateAll runs, a bit is set in mDirtyFlags and a
 * rebind is requested. executeBindings swaps those bits out under the lock, re-reads and
 * re-observes only the affected sources, then writes results into eight views via text setters and
 * BindingAdapterKt adapters.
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

/**
 * Unchecked warnings are suppressed for the generic LiveData casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class FragmentDialogUserProfileBindingNormalImpl extends FragmentDialogUserProfileBinding  {

    /**
     * No included layouts exist, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids without bound values to fixed slots 9 to 34 of the bindings array; slots 0 to
     * 8 are the root and the views that take bound values.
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
     * Public entry point: mapBindings scans root into a 35-element array (indices 0 to 34),
     * consulting sViewsWithIds for the id-only views.
     */
    public FragmentDialogUserProfileBindingNormalImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array; a view whose type does not match its cast throws
     * ClassCastException here.
     */
    private FragmentDialogUserProfileBindingNormalImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sets the number of local observable slots in the base class, matching ids 0 to 3
        // of updateLiveDataRegistration and onFieldChange; the other arguments are slot views in
        // superclass field order.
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
        // Tags on the bound views, including the root kept from slot 0 in mboundView0, are cleared
        // once the views are in their slots.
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
        // Records this binding as the root's tag so it can be retrieved from the view.
        setRootTag(root);
        // Forces a full first pass so every bound view is written, with null values if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 5; every mask in executeBindings
                // contains 0x20, so the next pass runs every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, reading it under the writers' lock.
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
     * Accepts only variable id 3, which goes to setViewModel; other ids return false with no
     * effect, and a value of the wrong type fails the cast with ClassCastException.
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
     * A null view model is accepted; flag 4 appears in every mask, so all four LiveData sources
     * are re-read and re-observed on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property 3 listeners are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Invoked when an observed LiveData emits; localFieldId is the slot used at registration, and
     * returning true signals the base class that a rebind is needed.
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
        // Ids outside 0 to 3 are ignored and cause no rebind.
        return false;
    }
    /**
     * Only BR._all marks flag 0; other field ids return false. For example a new User value sets
     * 0x1, which matches 0x39 and 0x31, so name, nickname, coins, avatar, description and
     * visibility are recomputed.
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
     * Flag 1 (0x2) matches only mask 0x32, so only the subscriptions text updates.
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
     * Flag 2 (0x4) matches only mask 0x34, so only the subscribers text updates.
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
     * Flag 3 (0x8) is in 0x39 but not 0x31, so only the description layout visibility is
     * recomputed on a role change.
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
     * A block guarded by a mask runs only if one of its source bits, flag 4 or flag 5 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving mid-pass sets a
        // fresh bit for the next pass rather than being dropped.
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
        // A single read of mViewModel keeps every block on the same instance for this pass.
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUserRoleDataGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // User and role data are handled together because the visibility adapter needs both; a
            // change to either re-reads both LiveData objects.
            if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.userRoleData
                        viewModelUserRoleData = viewModel.getUserRoleData();
                    }

                    // Observers are re-registered under ids 0 and 3; a null view model passes
                    // null, leaving those slots without a source.
                    updateLiveDataRegistration(0, viewModelUser);
                    updateLiveDataRegistration(3, viewModelUserRoleData);
            }


            if ((dirtyFlags & 0x39L) != 0) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser != null ? viewModelUser.getValue() : null;
                        // read viewModel.userRoleData.getValue()
                        viewModelUserRoleDataGetValue = viewModelUserRoleData != null ? viewModelUserRoleData.getValue() : null;
                    // Header fields are read only when the user, view model or invalidateAll is
                    // dirty; a role-only change skips them, and a null User leaves them null.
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


                    // Description uses the wider 0x39 mask because the visibility adapter at the
                    // end needs it even when only the role changed.
                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().description
                        viewModelUserDescription = viewModelUserGetValue.getDescription();
                    }
            }
        }
        // Following count is fetched and observed under id 1 when flag 1, 4 or 5 is set; without a
        // view model the text becomes null.
        if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.usersFollowing
                    viewModelUsersFollowing = viewModel != null ? viewModel.getUsersFollowing() : null;

            updateLiveDataRegistration(1, viewModelUsersFollowing);


            if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.usersFollowing.getValue()
                        viewModelUsersFollowingGetValue = viewModelUsersFollowing != null ? viewModelUsersFollowing.getValue() : null;
            }
        }
        // Followers count follows the same pattern with id 2 and mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.usersFollowers
                    viewModelUsersFollowers = viewModel != null ? viewModel.getUsersFollowers() : null;

            updateLiveDataRegistration(2, viewModelUsersFollowers);


            if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.usersFollowers.getValue()
                        viewModelUsersFollowersGetValue = viewModelUsersFollowers != null ? viewModelUsersFollowers.getValue() : null;
            }
        }
        // Writes user values to the header views; a null User sends nulls to every adapter here.
        if ((dirtyFlags & 0x31L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindCoins(this.coins, viewModelUserCoins);
            this.userDescription.setText(viewModelUserDescription);
            // The avatar adapter is given both the storage reference and the full User object.
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakerIconsView(this.userImage, viewModelUserUserAvatarRef, viewModelUserGetValue);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, viewModelUserFirstName, viewModelUserLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userNickname, viewModelUserUserName);
        }
        // Followers text goes to subscribers, and following text to subscriptions just below.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribers, viewModelUsersFollowersGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions, viewModelUsersFollowingGetValue);
        }
        // Description layout visibility is driven by the description and the role string together,
        // so it is recomputed when either changes.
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
