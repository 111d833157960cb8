/*
 * Fills a room card from a Room: the title, club type, speaker and participant counts, user icons,
 * speaker names and an ad image. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the flags and reads every Room property it needs at
 * once into locals with null-safe defaults. It then calls the app's binding adapters and
 * TextViewBindingAdapter for each view. The background, the participants container and the voice
 * icon are only located by id and are never written.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class RoomCardItemBindingImpl extends RoomCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id and go to slots 9 to 11 of the bindings array. Slots 0
        // to 8 hold the root and the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.mainBackground, 9);
        sViewsWithIds.put(R.id.participants, 10);
        sViewsWithIds.put(R.id.voiceIconView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the icon row at slot 7. bindIconsView writes to it, but it is not exposed as a public
     * field.
     */
    @NonNull
    private final com.lantatra.clubok.views.RoomIconsView mboundView7;

    public RoomCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 12 slots: the root, eight bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RoomCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example, adView
        // is slot 8, clubTitle slot 1 and lineView slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        this.adView.setTag(null);
        this.clubTitle.setTag(null);
        this.lineView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.lantatra.clubok.views.RoomIconsView) bindings[7];
        this.mboundView7.setTag(null);
        this.namesText.setTag(null);
        this.participantsText.setTag(null);
        this.roomTitle.setTag(null);
        this.speakersText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, so the first executeBindings after construction runs every
                // adapter once, with null or zero values if no room has been set yet.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the only one handled; any other id returns false without changing
        // anything.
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
            // Setting 0x1 on top of a pending 0x2 gives 0x3. Either bit alone is enough to pass
            // the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a setViewModel that races with
            // this pass leaves 0x1 set and another rebind follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.Room viewModel = mViewModel;
        java.util.List<com.lantatra.clubok.model.RoomUser> viewModelGetUsers = null;
        java.lang.String viewModelName = null;
        int viewModelModeratorsGetSize = 0;
        int viewModelSpeakersGetSize = 0;
        java.util.List<java.lang.String> viewModelModerators = null;
        java.lang.Integer viewModelSpeakersCount = null;
        java.lang.String viewModelUsersCountToString = null;
        boolean viewModelUsersCountGreaterThanZero = false;
        java.lang.String viewModelType = null;
        java.lang.String viewModelSpeakersCountToString = null;
        java.util.List<java.lang.String> viewModelSpeakers = null;
        java.lang.Integer viewModelUsersCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null room leaves every local at its default: null lists and strings, sizes of
                // 0 and a false boolean. The adapters below still run with those values.
                if (viewModel != null) {
                    // read viewModel.users
                    viewModelGetUsers = viewModel.getUsers();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.moderators
                    viewModelModerators = viewModel.getModerators();
                    // read viewModel.speakersCount
                    viewModelSpeakersCount = viewModel.getSpeakersCount();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                    // read viewModel.speakers
                    viewModelSpeakers = viewModel.getSpeakers();
                    // read viewModel.usersCount
                    viewModelUsersCount = viewModel.getUsersCount();
                }


                // The list sizes default to 0 when a list is null, so bindSpeakersNumberView
                // always receives plain numbers.
                if (viewModelModerators != null) {
                    // read viewModel.moderators.size()
                    viewModelModeratorsGetSize = viewModelModerators.size();
                }

                if (viewModelSpeakers != null) {
                    // read viewModel.speakers.size()
                    viewModelSpeakersGetSize = viewModelSpeakers.size();
                }

                    // read viewModel.usersCount.toString()
                    if (viewModelUsersCount != null) {
                        // The count is turned into text before display; for example, a usersCount
                        // of 12 becomes "12". A null count stays null and does not become "null".
                        viewModelUsersCountToString = viewModelUsersCount.toString();
                    }
                    // read viewModel.speakersCount.toString()
                    if (viewModelSpeakersCount != null) {
                        viewModelSpeakersCountToString = viewModelSpeakersCount.toString();
                    }
                // read viewModel.usersCount > 0
                viewModelUsersCountGreaterThanZero = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelUsersCount)) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // hasAd receives the whole room, which may be null.
            com.lantatra.clubok.views.BindingAdapterKt.hasAd(this.adView, viewModel);
            com.lantatra.clubok.views.BindingAdapterKt.bindClubTitleTextView(this.clubTitle, viewModelType);
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantsNumberView(this.lineView, viewModelUsersCountToString);
            com.lantatra.clubok.views.BindingAdapterKt.bindIconsView(this.mboundView7, viewModelGetUsers);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakersTextView(this.namesText, viewModelGetUsers);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakersNumberView(this.participantsText, viewModelUsersCountGreaterThanZero);
            com.lantatra.clubok.views.BindingAdapterKt.bindParticipantsNumberView(this.participantsText, viewModelUsersCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTitle, viewModelName);
            // speakersText first gets the speakers count as text. bindSpeakersNumberView then runs
            // on the same view with the moderator and speaker list sizes, so whatever that adapter
            // sets is applied after the plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakersText, viewModelSpeakersCountToString);
            com.lantatra.clubok.views.BindingAdapterKt.bindSpeakersNumberView(this.speakersText, viewModelModeratorsGetSize, viewModelSpeakersGetSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
