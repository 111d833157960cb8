/*
 * Concrete binding for the rooms-list layout. It pulls the five id-tagged views and the root out
 * of the inflated tree into the parent's fields and stores the two view models. No view is ever
 * updated from them. mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it, so hasPendingBindings turns false after each pass.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentRoomsListBindingImpl extends FragmentRoomsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayoutRv, 1);
        sViewsWithIds.put(R.id.searchingView, 2);
        sViewsWithIds.put(R.id.roomSearching, 3);
        sViewsWithIds.put(R.id.cross_icon, 4);
        sViewsWithIds.put(R.id.roomPager, 5);
    }

    public FragmentRoomsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRoomsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observables because the layout watches no LiveData or observable fields. The
        // index casts must match the slots assigned in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag left on the root view so it holds no binding marker. setRootTag then
        // links this binding to root so a later bind(view) can find it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Any non-zero value makes hasPendingBindings
                // return true until executeBindings resets it.
                mDirtyFlags = 0x4L;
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
        // 2 and 3 are the variable ids for roomViewModel and viewModel. Any other id is rejected
        // with false.
        if (2 == variableId) {
            setRoomViewModel((com.lantatra.clubok.viewmodel.RoomInfoViewModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.lantatra.clubok.viewmodel.RoomsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomInfoViewModel RoomViewModel) {
        // Only stores the value; it sets no dirty bit and requests no rebind, since no view reads
        // it.
        this.mRoomViewModel = RoomViewModel;
    }

    @Override
    public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.RoomsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change notification reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass, because no expression needs evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
