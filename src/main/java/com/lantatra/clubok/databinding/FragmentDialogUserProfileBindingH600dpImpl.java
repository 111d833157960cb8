/*
 * Keeps the views of a user profile dialog layout in step with a UserProfileViewModel, using the
 * AndroidX data binding library. The constructor looks up 35 views, passes them to the
 * FragmentDialogUserProfileBinding superclass and marks everything dirty. After that, setViewModel
 * and four LiveData observers (user, users_following, users_followers, userRoleData) set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, rereads only the
 * sources whose bits are set, re-registers their observers and writes the values into views
 * through the BindingAdapterKt adapters. Every read and write of the flag word happens inside
 * synchronized(this).
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lantatra.clubok.R;
import com.lantatra.clubok.views.BindingAdapterKt;

public class FragmentDialogUserProfileBindingH600dpImpl extends FragmentDialogUserProfileBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that gets no bound value to its slot in the bindings array. Slots 9
     * to 34 are filled this way, which leaves slot 0 for the root and slots 1 to 8 for the views
     * that executeBindings writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view once and returns a 35-slot array, which the private
     * constructor then unpacks into fields.
     */
    public FragmentDialogUserProfileBindingH600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentDialogUserProfileBindingH600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, one per LiveData. The casts
        // follow the parameter order of the superclass constructor, so reordering either side puts
        // views in the wrong fields or throws ClassCastException.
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
        // Once the views are found, the tags of the nine views in slots 0 to 8 are reset to null.
        this.coins.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscribers.setTag(null);
        this.subscriptions.setTag(null);
        this.userDescription.setTag(null);
        this.userDescriptionLayout.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        this.userNickname.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every mask in executeBindings contains this bit, so the next
                // pass rereads all sources and writes every bound view. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, from a change until executeBindings
        // clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3, the view model, is accepted. Any other id returns false and changes
        // nothing. A value for id 3 that is not a UserProfileViewModel throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        // 3: viewModel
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
        // Bit 0x10 appears in every mask in executeBindings, so swapping the model rereads and
        // re-registers all four LiveData. notifyPropertyChanged(3) informs property listeners
        // before the rebind request.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration: 0 for
        // user, 1 for users_following, 2 for users_followers and 3 for userRoleData. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((LiveData<com.lantatra.clubok.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelUsersFollowing((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsersFollowers((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserRoleData((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1 and returns true. The three handlers
     * below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelUser(LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowing(LiveData<java.lang.String> ViewModelUsersFollowing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowers(LiveData<java.lang.String> ViewModelUsersFollowers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserRoleData(LiveData<java.lang.String> ViewModelUserRoleData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // The flags are copied and reset under the lock. A change that arrives during this
            // pass then sets bits in the fresh word and causes another pass, instead of being
            // wiped at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        // Every value starts as null. If the model, a LiveData or its current value is null, the
        // matching views receive null.
        java.lang.String viewModelUsersFollowingGetValue = null;
        java.lang.Long userCoins = null;
        java.lang.String viewModelUsersFollowersGetValue = null;
        java.lang.String userDescription = null;
        java.lang.String userLastName = null;
        com.google.firebase.storage.StorageReference userUserAvatarRef = null;
        java.lang.String userUserName = null;
        java.lang.String userFirstName = null;
        java.lang.String viewModelUserRoleDataGetValue = null;
        com.lantatra.clubok.model.User viewModelUserGetValue = null;

        // 0x3f covers all six bits. If none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 combines user 0x1, userRoleData 0x8, viewModel 0x10 and the all-bit 0x20. For
            // example, a role change alone sets 0x8: this block rereads both LiveData, but 0x8 &
            // 0x31 is 0, so the user fields below are skipped and only bindViewVisibility runs at
            // the end.
            if ((dirtyFlags & 0x39L) != 0) {
                    LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
                    LiveData<java.lang.String> viewModelUserRoleData = null;
                    if (viewModel != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user
                        viewModelUser = viewModel.getUser();
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.userRoleData
                        viewModelUserRoleData = viewModel.getUserRoleData();
                    }

                    // Registering on every pass moves the observer to the current LiveData after a
                    // model swap. These ids must match the cases in onFieldChange.
                    updateLiveDataRegistration(0, viewModelUser);
                    updateLiveDataRegistration(3, viewModelUserRoleData);

                    if (viewModelUser != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }
                    if (viewModelUserRoleData != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.userRoleData.getValue()
                        viewModelUserRoleDataGetValue = viewModelUserRoleData.getValue();
                    }


                    // 0x31 leaves out the role bit, so the five user fields are read only when the
                    // user, model or all-bit is set.
                    if ((dirtyFlags & 0x31L) != 0) {
                        if(viewModelUserGetValue != null) {
                            // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().coins
                            userCoins = viewModelUserGetValue.getCoins();
                            // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().userAvatarRef
                            userUserAvatarRef = viewModelUserGetValue.getUserAvatarRef();
                            // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().lastName
                            userLastName = viewModelUserGetValue.getLastName();
                            // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().firstName
                            userFirstName = viewModelUserGetValue.getFirstName();
                            // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().userName
                            userUserName = viewModelUserGetValue.getUserName();
                        }
                    }


                    // The description is read outside the 0x31 check because bindViewVisibility
                    // needs it under 0x39, including when only the role changed.
                    if(viewModelUserGetValue != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.user.getValue().description
                        userDescription = viewModelUserGetValue.getDescription();
                    }
            }
            // 0x32 combines following 0x2 with the model and all-bits. The follower block below
            // uses 0x34 in the same way, so each count is refreshed independently.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read com.lantatra.clubok.viewmodel.UserProfileViewModel.users_following
                    LiveData<java.lang.String> viewModelUsersFollowing = (viewModel != null) ? viewModel.getUsersFollowing() : null;

                    updateLiveDataRegistration(1, viewModelUsersFollowing);

                    if (viewModelUsersFollowing != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.users_following.getValue()
                        viewModelUsersFollowingGetValue = viewModelUsersFollowing.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read com.lantatra.clubok.viewmodel.UserProfileViewModel.users_followers
                    LiveData<java.lang.String> viewModelUsersFollowers = (viewModel != null) ? viewModel.getUsersFollowers() : null;

                    updateLiveDataRegistration(2, viewModelUsersFollowers);

                    if (viewModelUsersFollowers != null) {
                        // read com.lantatra.clubok.viewmodel.UserProfileViewModel.users_followers.getValue()
                        viewModelUsersFollowersGetValue = viewModelUsersFollowers.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // These five writes use the same 0x31 mask as the field reads above, and 0x31 lies
            // within 0x39, so they only run after those reads. When the user value is null, all
            // five receive null.
            BindingAdapterKt.bindCoins(this.coins, userCoins);
            this.userDescription.setText(userDescription);
            // The adapter receives both the avatar reference and the whole User object.
            BindingAdapterKt.bindSpeakerIconsView(this.userImage, userUserAvatarRef, viewModelUserGetValue);
            BindingAdapterKt.bindUserNameView(this.userName, userFirstName, userLastName);
            BindingAdapterKt.bindUserNickNameView(this.userNickname, userUserName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.subscribers, viewModelUsersFollowersGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.subscriptions, viewModelUsersFollowingGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Visibility depends on both the description and the role string, which is why this
            // uses mask 0x39 rather than 0x31.
            BindingAdapterKt.bindViewVisibility(this.userDescriptionLayout, userDescription, viewModelUserRoleDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.users_following
        flag 2 (0x4L): viewModel.users_followers
        flag 3 (0x8L): viewModel.userRoleData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
