/*
 * Implements the profile binding: it finds the layout's views, observes four LiveData sources on
 * UserProfileViewModel, and copies their current values into the views. Changes arrive through
 * setViewModel or onFieldChange, which only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes just the views whose inputs
 * changed. The bits are 0x1 user, 0x2 usersFollowing, 0x4 usersFollowers, 0x8 userRoleData, 0x10
 * the model itself and 0x20 a full refresh. Observer registrations are renewed inside
 * executeBindings, so replacing the model also moves the observers onto the new model's LiveData.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings("unchecked")
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 9 to 34 of the bindings array for views that are found by ID
        // alone. Slots 0 to 8 belong to the root and to the eight views that carry binding
        // expressions; mapBindings finds those through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.userImageLayout, 11);
        sViewsWithIds.put(R.id.settingsButton, 12);
        sViewsWithIds.put(R.id.socialLinkLayout, 13);
        sViewsWithIds.put(R.id.telegramButton, 14);
        sViewsWithIds.put(R.id.facebookButton, 15);
        sViewsWithIds.put(R.id.instaButton, 16);
        sViewsWithIds.put(R.id.twitButton, 17);
        sViewsWithIds.put(R.id.inButton, 18);
        sViewsWithIds.put(R.id.subscriptionInfo, 19);
        sViewsWithIds.put(R.id.subscribersView, 20);
        sViewsWithIds.put(R.id.subscribersTitle, 21);
        sViewsWithIds.put(R.id.followingView, 22);
        sViewsWithIds.put(R.id.subscriptionsTitle, 23);
        sViewsWithIds.put(R.id.bioButton, 24);
        sViewsWithIds.put(R.id.subscribeButton, 25);
        sViewsWithIds.put(R.id.inviterAvatar, 26);
        sViewsWithIds.put(R.id.invitationInfo, 27);
        sViewsWithIds.put(R.id.clubInfoLayout, 28);
        sViewsWithIds.put(R.id.clubTitle, 29);
        sViewsWithIds.put(R.id.speakersRv, 30);
        sViewsWithIds.put(R.id.background, 31);
        sViewsWithIds.put(R.id.hintLayout, 32);
        sViewsWithIds.put(R.id.description, 33);
        sViewsWithIds.put(R.id.okButton, 34);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept so its binding tag can be cleared, because no
     * public field of the base type holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 35-element array, one slot per known view,
     * which the private constructor then unpacks.
     */
    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one for each observed LiveData, matching localFieldId 0
     * to 3 in onFieldChange. Each slot is cast to the type the base constructor expects, and the
     * order must match its parameter list: for example, bindings[10] becomes backButton and
     * bindings[2] becomes coins.
     */
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[10]
            , (android.view.View) bindings[31]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[34]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.github.abdularis.civ.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already used the layout tags to find these nine views, so each tag is
        // cleared and no longer holds a binding marker. The ID-only views never carried one.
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
        // Stores this binding on the root view, so later bind calls on the same view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Ensures the first binding pass fills every bound view.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 alone. This is enough because every mask tested in
     * executeBindings includes 0x20, so all branches run and all four observers are registered
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The check takes the same lock that setters and observer
     * callbacks use when they change the flags.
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
     * Only variable id 3 is handled, and it is routed to setViewModel. A value of the wrong type
     * fails at the cast. Any other id is ignored and reported as false.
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
     * Sets bit 0x10, which the masks 0x31, 0x32, 0x34 and 0x39 all include. The next pass
     * therefore re-reads all four LiveData from the new model and moves the observers to them.
     * notifyPropertyChanged(3) tells property listeners before the rebind is requested.
     */
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is user, 1 usersFollowing, 2
     * usersFollowers and 3 userRoleData. A true result makes the base class schedule a rebind,
     * while an unknown id returns false.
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
        return false;
    }
    /**
     * Only fieldId 0 sets the user bit; any other fieldId returns false and causes no rebind. The
     * three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowing(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsersFollowers(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsersFollowers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserRoleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserRoleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them under the lock. A change that arrives
        // while the views are being updated then sets fresh bits for a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsersFollowingGetValue = null;
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUsersFollowersGetValue = null;
        java.lang.String viewModelUserRoleDataGetValue = null;
        java.lang.Long viewModelUserCoins = null;
        java.lang.String viewModelUserDescription = null;
        com.lantatra.clubok.model.User viewModelUserValue = null;
        com.google.firebase.storage.StorageReference viewModelUserUserAvatarRef = null;
        java.lang.String viewModelUserLastName = null;
        java.lang.String viewModelUserFirstName = null;
        java.lang.String viewModelUserUserName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowing = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsersFollowers = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserRoleData = null;

        // 0x3f covers all six bits; if none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x39 covers user, userRoleData, the model and the full refresh, which are the inputs
            // the description-layout visibility needs. Example: a userRoleData change alone (0x8)
            // enters this block and re-reads the user value for its description. It skips the 0x31
            // block, so only userDescriptionLayout is updated below.
            if ((dirtyFlags & 0x39L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                    // read viewModel.userRoleData
                    viewModelUserRoleData = viewModel.getUserRoleData();
                }
                // Registering again with the LiveData just read moves the observer when the model
                // has changed. With a null model both slots are registered with null, which drops
                // their observers.
                updateLiveDataRegistration(0, viewModelUser);
                updateLiveDataRegistration(3, viewModelUserRoleData);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }
                if (viewModelUserRoleData != null) {
                    // read viewModel.userRoleData.getValue()
                    viewModelUserRoleDataGetValue = viewModelUserRoleData.getValue();
                }


                if ((dirtyFlags & 0x31L) != 0) {

                        // A null user value leaves the coins, avatar and name locals null, and the
                        // adapters below receive those nulls.
                        if (viewModelUserValue != null) {
                            // read viewModel.user.getValue().coins
                            viewModelUserCoins = viewModelUserValue.getCoins();
                            // read viewModel.user.getValue().userAvatarRef
                            viewModelUserUserAvatarRef = viewModelUserValue.getUserAvatarRef();
                            // read viewModel.user.getValue().lastName
                            viewModelUserLastName = viewModelUserValue.getLastName();
                            // read viewModel.user.getValue().firstName
                            viewModelUserFirstName = viewModelUserValue.getFirstName();
                            // read viewModel.user.getValue().userName
                            viewModelUserUserName = viewModelUserValue.getUserName();
                        }
                }
                // Description is read outside the 0x31 check because the visibility binding also
                // needs it when only userRoleData changed.
                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().description
                    viewModelUserDescription = viewModelUserValue.getDescription();
                }
            }
            // 0x32 covers usersFollowing, the model and the full refresh. A followers-only change
            // (0x4) does not re-read this source.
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
        // 0x31 leaves out userRoleData, so a role change does not re-run these adapters.
        // bindSpeakerIconsView receives both the avatar reference and the whole User value.
        if ((dirtyFlags & 0x31L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindCoins(this.coins, viewModelUserCoins);
            this.userDescription.setText(viewModelUserDescription);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakerIconsView(this.userImage, viewModelUserUserAvatarRef, viewModelUserValue);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, viewModelUserFirstName, viewModelUserLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userNickname, viewModelUserUserName);
        }
        // usersFollowers feeds the subscribers view and usersFollowing feeds the subscriptions
        // view. Each view updates only when its own bit, the model bit or the full-refresh bit is
        // set.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribers, viewModelUsersFollowersGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions, viewModelUsersFollowingGetValue);
        }
        // Uses the same mask under which both the description and the role string were read, so
        // neither value is stale here.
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
