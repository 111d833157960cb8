/*
 * Implements the complaint screen binding by mapping the inflated views into slots, keeping a bit
 * set of dirty inputs, and pushing user data into three views when a rebind runs. Three things
 * raise a flag under a lock and ask for a rebind: setting model, setting viewModel, or a change in
 * the LiveData that viewModel.getUser() returns. executeBindings then takes and clears the flags
 * and refreshes only the views whose inputs are flagged. The avatar view depends on both the model
 * and the view model's current user. The two name views depend on the model alone.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class FragmentComplainigBindingImpl extends FragmentComplainigBinding  {

    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its index in the bindings array. userIcon, userName and userStatus are
        // absent because they land in slots 1 to 3 through their binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.complainingText, 6);
        sViewsWithIds.put(R.id.complainingSpinner, 7);
        sViewsWithIds.put(R.id.editTextLayout, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.lettersHint, 10);
        sViewsWithIds.put(R.id.addScreenshot, 11);
        sViewsWithIds.put(R.id.sendButton, 12);
        sViewsWithIds.put(R.id.complainingHint, 13);
        sViewsWithIds.put(R.id.feedbackResult, 14);
        sViewsWithIds.put(R.id.feedbackResultImage, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentComplainigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, indexes 0 through 15, which is the highest index in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentComplainigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable local field: the LiveData at local index 0 that
        // onFieldChange watches. The casts pick slots in the order the base constructor expects,
        // for example addScreenshot from slot 11.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        this.userStatus.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show current values before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 3, yet it satisfies both masks in executeBindings (0x8 & 0xf
                // and 0x8 & 0xa are both nonzero), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = model, 3 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails its cast with ClassCastException.
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.User) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lantatra.clubok.model.User Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 falls inside both masks, 0xa and 0xf, so both the name views and the avatar
            // are rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 lies outside 0xa. Changing only the view model therefore rebinds the avatar
            // and re-registers the LiveData, but leaves the name views alone.
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 matches the id that setVariable accepts for viewModel, so listeners on
        // this binding hear of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered in executeBindings through
            // updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lantatra.clubok.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> ViewModelUser, int fieldId) {
        // Field id 0 stands for a change of the whole object, the only kind this binding reacts
        // to. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during the pass
        // raises its flag afresh and gets another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.User model = mModel;
        com.lantatra.clubok.viewmodel.UserProfileViewModel viewModel = mViewModel;
        java.lang.String modelUserName = null;
        com.google.firebase.storage.StorageReference modelUserAvatarRef = null;
        com.lantatra.clubok.model.User viewModelUserValue = null;
        java.lang.String modelFirstName = null;
        androidx.lifecycle.LiveData<com.lantatra.clubok.model.User> viewModelUser = null;
        java.lang.String modelLastName = null;

        // 0xf covers every flag, so any change re-reads the view model's user and re-registers the
        // observer. A null view model registers null, which drops any earlier registration.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(0, viewModelUser);


                // The value can still be null if the LiveData holds nothing yet, and it is then
                // passed on as null.
                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }
        }
        // Mask 0xa is flags 1 and 3, so the names are read only after setModel or a full
        // invalidation. For example, a LiveData update (0x1) leaves them unread.
        if ((dirtyFlags & 0xaL) != 0) {

                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.firstName
                    modelFirstName = model.getFirstName();
                    // read model.lastName
                    modelLastName = model.getLastName();
                }
        }
        // This runs for any flag, so the avatar is rebound with the model's avatar reference and
        // the view model's current user, either of which may be null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {
                    // read model.userAvatarRef
                    modelUserAvatarRef = model.getUserAvatarRef();
                }


                // read BindingAdapter.bindParticipantIconsView(userIcon, model.userAvatarRef, viewModel.user.getValue())
                com.lantatra.clubok.views.BindingAdapterKt.bindParticipantIconsView(this.userIcon, modelUserAvatarRef, viewModelUserValue);
        }
        // With a null model all three strings stay null and are still passed to the adapters.
        if ((dirtyFlags & 0xaL) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindUserNameView(this.userName, modelFirstName, modelLastName);
            com.lantatra.clubok.views.BindingAdapterKt.bindUserNickNameView(this.userStatus, modelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
