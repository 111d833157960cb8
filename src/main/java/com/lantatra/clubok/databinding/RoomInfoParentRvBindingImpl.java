/*
 * Shows a ParentModel in the room_info_parent_rv layout by feeding its ad to the ad image and its
 * viewType and list to the speakers RecyclerView. Setting the model or calling invalidateAll sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads list, ad and viewType (all null when there is no model) and passes them to
 * hasInternalAd and bindParticipantsRecyclerView in BindingAdapterKt. The background, title and
 * clipboard views are only located, never bound.
 */
package com.lantatra.clubok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;

public class RoomInfoParentRvBindingImpl extends RoomInfoParentRvBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps views that are located but not bound to binding slots 3 to 5. Slots 0 to 2 (root, ad
    // image, RecyclerView) are not listed here, and the constructor casts each slot index to a
    // fixed view type, so these indexes must stay in step with the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainBackground, 3);
    sViewsWithIds.put(R.id.participantsTitle, 4);
    sViewsWithIds.put(R.id.deepLinkClipboard, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RoomInfoParentRvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 is the number of binding slots, indexes 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RoomInfoParentRvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means there are no observable fields, which agrees with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Clears the tags of the three bound views once they have been placed into the bindings array.
    this.adImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.speakersRv.setTag(null);
    setRootTag(root);
    // Running invalidateAll here guarantees a first binding pass even if no model is ever set. In
    // that case both adapters receive nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes the 0x3
        // mask, so the next pass rebinds everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set, that is, between a change and the next executeBindings.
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
    // 4 is the variable id for viewmodel, the same number passed to notifyPropertyChanged below.
    // Any other id returns false so the caller knows it was not handled.
    if (4 == variableId) {
      setViewmodel((com.lantatra.clubok.adapter.ParentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.lantatra.clubok.adapter.ParentModel Viewmodel) {
    // The model is stored before the bit is set, so the next pass reads the new value.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 4 before requesting the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change made while binding sets fresh bits
    // and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lantatra.clubok.adapter.ParentModel viewmodel = mViewmodel;
    java.util.List<com.lantatra.clubok.model.RoomUser> viewmodelList = null;
    com.lantatra.clubok.model.AdModel viewmodelAd = null;
    com.lantatra.clubok.adapter.ViewType viewmodelViewType = null;

    // The 0x3 mask accepts either bit. After setViewmodel the flags are 0x1, and 0x1 & 0x3 = 1, so
    // the model is read.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the list, ad and viewType all stay null and are passed on as
                // null.
                if (viewmodel != null) {
                    // read viewmodel.list
                    viewmodelList = viewmodel.getList();
                    // read viewmodel.ad
                    viewmodelAd = viewmodel.getAd();
                    // read viewmodel.viewType
                    viewmodelViewType = viewmodel.getViewType();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both adapters run whenever either bit was set. There is no per-view check.
      com.lantatra.clubok.views.BindingAdapterKt.hasInternalAd(this.adImageView, viewmodelAd);
      com.lantatra.clubok.views.BindingAdapterKt.bindParticipantsRecyclerView(this.speakersRv, viewmodelViewType, viewmodelList);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): null
    flag mapping end*/
}
