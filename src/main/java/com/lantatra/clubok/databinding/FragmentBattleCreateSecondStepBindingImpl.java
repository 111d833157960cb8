/*
 * Concrete binding for the second battle-creation step: it looks up the layout's views by slot
 * index, observes the view model's moderators LiveData and pushes its current list into
 * moderatorListRecyclerView through BindingAdapterKt.bindModeratorsRecyclerView. Changes are
 * recorded as bits in mDirtyFlags, always under synchronized(this): setViewModel sets 0x2, a
 * LiveData change sets 0x1 and invalidateAll sets 0x4, and each then asks for a rebind.
 * executeBindings later takes and clears those bits and, if any is set, reads viewModel.moderators
 * again and re-runs the adapter.
 */
package com.lantatra.clubok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantatra.clubok.BR;
import com.lantatra.clubok.R;

@SuppressWarnings("unused")
public class FragmentBattleCreateSecondStepBindingImpl extends FragmentBattleCreateSecondStepBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent because they hold the
    // root layout and the RecyclerView, whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.battleFragmentTitle, 2);
    sViewsWithIds.put(R.id.roomRulesInformation, 3);
    sViewsWithIds.put(R.id.rulesText, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.blueParticipantButton, 6);
    sViewsWithIds.put(R.id.redParticipantButton, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.moderatorTitle, 9);
    sViewsWithIds.put(R.id.guideline4, 10);
    sViewsWithIds.put(R.id.backButton, 11);
    sViewsWithIds.put(R.id.goToDescButton, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBattleCreateSecondStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the bindings array length, covering slots 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentBattleCreateSecondStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed fields: slot 0, the moderators LiveData.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[2]
      , (com.github.abdularis.civ.CircleImageView) bindings[6]
      , (android.widget.Button) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.TextView) bindings[9]
      , (com.github.abdularis.civ.CircleImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[8]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moderatorListRecyclerView.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind everything; it replaces the all-ones initial value of
    // mDirtyFlags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 3 is the id of the viewModel variable
    if (3 == variableId) {
      setViewModel((com.lantatra.clubok.viewmodel.CreateRoomViewModel) variable);
    }
    else {
      // Any other variable id is left alone and reported back as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lantatra.clubok.viewmodel.CreateRoomViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells property listeners on this binding that the view model variable changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelModerators((androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelModerators(androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> ViewModelModerators, int fieldId) {
    // Only BR._all marks the list dirty and returns true; any other fieldId is ignored.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing while locked means a change arriving during this pass sets fresh bits and
      // requests another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.lantatra.clubok.viewmodel.CreateRoomViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.util.List<com.lantatra.clubok.model.User>> viewModelModerators = null;
    java.util.List<com.lantatra.clubok.model.User> viewModelModeratorsGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.moderators
                    viewModelModerators = viewModel.getModerators();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the model is
                // null, so a replaced view model stops driving the list.
                updateLiveDataRegistration(0, viewModelModerators);


                if (viewModelModerators != null) {
                    // read viewModel.moderators.getValue()
                    viewModelModeratorsGetValue = viewModelModerators.getValue();
                }
    }
    // 0x7 covers all three flags. For example, setViewModel leaves 0x2, and 0x2 & 0x7 = 2, so the
    // adapter runs.
    if ((dirtyFlags & 0x7L) != 0) {

        com.lantatra.clubok.views.BindingAdapterKt.bindModeratorsRecyclerView(this.moderatorListRecyclerView, viewModelModeratorsGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.moderators
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
