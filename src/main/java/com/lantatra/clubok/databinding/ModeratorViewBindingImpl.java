/*
 * Binds a moderator's avatar into the icon view whenever the user model changes or all bindings
 * are invalidated. The setters and invalidateAll set bits in a shared dirty-flag word under a lock
 * and request a rebind. executeBindings later takes and clears those bits, reads the avatar
 * reference from the user and hands it to bindModeratorIconsView. The two name text views are only
 * looked up by id and are never written here.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.google.firebase.storage.StorageReference;

public class ModeratorViewBindingImpl extends ModeratorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these view ids to their slots in the bindings array that mapBindings fills: the
        // first name goes to slot 2 and the last name to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstNameModerator, 2);
        sViewsWithIds.put(R.id.lastNameModerator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModeratorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: slot 0 holds the root layout and slot 1 the icon, alongside the two
        // id-mapped name views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModeratorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moderatorIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which marks a full rebind. The constructor calls this, so the
                // first pass binds the icon even with no model, passing a null avatar reference.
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
        if (1 == variableId) {
            setModel((com.lantatra.clubok.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lantatra.clubok.model.User Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps any pending 0x2, so setting a model right after construction leaves the
            // flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Takes and clears the flags together under the lock, so a setModel that runs after
            // this snapshot leaves 0x1 set for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantatra.clubok.model.User model = mModel;
        StorageReference modelUserAvatarRef = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.userAvatarRef
                    modelUserAvatarRef = model.getUserAvatarRef();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lantatra.clubok.views.BindingAdapterKt.bindModeratorIconsView(this.moderatorIcon, modelUserAvatarRef);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
