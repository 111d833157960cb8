/*
 * Fills the profile dialog's name, nickname, avatar, coins, description, follower and following
 * counts from a UserProfileViewModel and four of its LiveData values. setViewModel and the four
 * LiveData observers set separate bits in mDirtyFlags and request a rebind. executeBindings takes
 * the bits under the lock and works mask by mask: it re-reads only the getters a bit affects,
 * moves each LiveData registration to whatever instance the view model now returns, and writes
 * only the views those inputs feed. Bits 0x10 (view model) and 0x20 (full invalidate) are part of
 * every mask, so replacing the view model refreshes everything.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentDialogUserProfileBindingH1000dpImpl extends FragmentDialogUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 34 are views found by id. Slots 0 to 8 hold the root and the eight views that
        // have expressions, and those are located by their binding tags instead.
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

    public FragmentDialogUserProfileBindingH1000dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot, 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentDialogUserProfileBindingH1000dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3: user, usersFollowing, usersFollowers and
        // userRoleData, matching onFieldChange and the flag map.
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
        // Clears the lookup tags on the nine tag-found views, slots 0 to 8, now that they are
        // resolved.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which discards the all-ones initial value. 0x20 alone
                // passes every mask in executeBindings, so the first pass reads and binds
                // everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is still set, meaning a change has been recorded but
                // executeBindings has not yet consumed it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is handled. Any other id returns false.
        if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x10, which every mask in executeBindings includes. A new or null view model
            // therefore re-reads all four LiveData values and rebinds every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // These slot numbers must match those passed to updateLiveDataRegistration: 0 is user, 1
        // is usersFollowing, 2 is usersFollowers and 3 is userRoleData.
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
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change in the LiveData's value. Other ids return false, so no
            // rebind is requested for them.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowing(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The following count feeds subscriptions, through mask 0x32.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowers(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The follower count feeds subscribers, through mask 0x34.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserRoleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserRoleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Role data only affects the visibility of userDescriptionLayout, so 0x8
                        // is in mask 0x39 but not in 0x31.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together. A LiveData change during this pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        // These locals stay null when their flag is clear. Each view is written only under the
        // same mask that filled its inputs.
        java.lang.Long viewModelUserCoins = null;
        com.lantatra.clubok.model.User viewModelUserGetValue = null;
        com.google.firebase.storage.StorageReference viewModelUserUserAvatarRef = null;
        java.lang.String viewModelUsersFollowersGetValue = null;
        java.lang.String viewModelUserGetValueLastName = null;
        java.lang.String viewModelUserGetValueFirstName = null;
        java.lang.String viewModelUserGetValueUserName = null;
        java.lang.String viewModelUsersFollowingGetValue = null;
        java.lang.String viewModelUserGetValueDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowing = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowers = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
        java.lang.String viewModelUserRoleDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserRoleData = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 covers user, role data, view model and invalidate. User and role data are read
            // together because the visibility binding needs both of them.
            if ((dirtyFlags & 0x39L) != 0) {

                    // With a null view model every LiveData stays null, so the registrations are
                    // dropped and the views receive nulls.
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                        // read viewModel.userRoleData
                        viewModelUserRoleData = viewModel.getUserRoleData();
                    }
                    // Registering even a null LiveData drops the observer left on an earlier
                    // instance.
                    updateLiveDataRegistration(0, viewModelUser);
                    updateLiveDataRegistration(3, viewModelUserRoleData);


                    // getValue stays null until the LiveData is first set, and that null flows
                    // through as null user fields.
                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }
                    if (viewModelUserRoleData != null) {
                        // read viewModel.userRoleData.getValue()
                        viewModelUserRoleDataGetValue = viewModelUserRoleData.getValue();
                    }


                    // 0x31 leaves out role data. A role-only change (0x8) therefore skips these
                    // five reads and the five views that use them.
                    if ((dirtyFlags & 0x31L) != 0) {

                            // A null user value leaves all five fields null, and the adapters
                            // receive them that way.
                            if (viewModelUserGetValue != null) {
                                // read viewModel.user.getValue().coins
                                viewModelUserCoins = viewModelUserGetValue.getCoins();
                                // read viewModel.user.getValue().userAvatarRef
                                viewModelUserUserAvatarRef = viewModelUserGetValue.getUserAvatarRef();
                                // read viewModel.user.getValue().lastName
                                viewModelUserGetValueLastName = viewModelUserGetValue.getLastName();
                                // read viewModel.user.getValue().firstName
                                viewModelUserGetValueFirstName = viewModelUserGetValue.getFirstName();
                                // read viewModel.user.getValue().userName
                                viewModelUserGetValueUserName = viewModelUserGetValue.getUserName();
                            }
                    }
                    // Read under 0x39 rather than 0x31, because the description feeds both
                    // userDescription and the visibility binding. For example, with only 0x8 set
                    // it is still read for bindViewVisibility.
                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().description
                        viewModelUserGetValueDescription = viewModelUserGetValue.getDescription();
                    }
            }
        // Following and followers are read only when their own bit or a bit that applies to the
        // whole view model is set. For example, 0x2 alone skips the user reads above.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.usersFollowing
                    viewModelUsersFollowing = viewModel.getUsersFollowing();
                }
                updateLiveDataRegistration(1, viewModelUsersFollowing);


                if (viewModelUsersFollowing != null) {
                    // read viewModel.usersFollowing.getValue()
                    viewModelUsersFollowingGetValue = viewModelUsersFollowing.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.usersFollowers
                    viewModelUsersFollowers = viewModel.getUsersFollowers();
                }
                updateLiveDataRegistration(2, viewModelUsersFollowers);


                if (viewModelUsersFollowers != null) {
                    // read viewModel.usersFollowers.getValue()
                    viewModelUsersFollowersGetValue = viewModelUsersFollowers.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: the user LiveData emits and sets 0x1. 0x1 passes 0x3f, 0x39 and 0x31, so
            // user and role data are read and these five views plus the visibility update run.
            // Followers and following (0x34, 0x32) are skipped.
            com.lantatra.clubok.views.BindingAdapterKt.bindCoins(this.coins, viewModelUserCoins);
            // A null user or description gives setText(null), which shows empty text.
            this.userDescription.setText(viewModelUserGetValueDescription);
            // Receives the whole user object as well as its avatar reference.
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakerIconsView(this.userImage, viewModelUserUserAvatarRef, viewModelUserGetValue);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, viewModelUserGetValueFirstName, viewModelUserGetValueLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userNickname, viewModelUserGetValueUserName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // subscribers shows usersFollowers, and subscriptions shows usersFollowing. This
            // adapter skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribers, viewModelUsersFollowersGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions, viewModelUsersFollowingGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Runs on 0x39, so a change to role data alone still updates visibility, using the
            // current description.
            com.lantatra.clubok.views.BindingAdapterKt.bindViewVisibility(this.userDescriptionLayout, viewModelUserGetValueDescription, viewModelUserRoleDataGetValue);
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
