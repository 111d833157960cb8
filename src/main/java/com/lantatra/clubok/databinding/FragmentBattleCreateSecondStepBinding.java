/*
 * Gives typed access to the views of the fragment_battle_create_second_step layout and holds the
 * CreateRoomViewModel that layout binds to. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete FragmentBattleCreateSecondStepBindingImpl
 * supplies setViewModel and the view lookups, passing each found view into the constructor here,
 * so the public fields are fixed once built and only mViewModel changes afterwards.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.CreateRoomViewModel;
import com.github.abdularis.civ.CircleImageView;

public abstract class FragmentBattleCreateSecondStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView battleFragmentTitle;

  @NonNull
  public final CircleImageView blueParticipantButton;

  @NonNull
  public final Button goToDescButton;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView moderatorListRecyclerView;

  @NonNull
  public final TextView moderatorTitle;

  @NonNull
  public final CircleImageView redParticipantButton;

  @NonNull
  public final LinearLayout roomRulesInformation;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Read by getViewModel and written only through setViewModel in the subclass. It stays null
   * until a model is set, and while it is null the moderator list is bound as null.
   */
  @Bindable
  protected CreateRoomViewModel mViewModel;

  protected FragmentBattleCreateSecondStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView battleFragmentTitle,
      CircleImageView blueParticipantButton, Button goToDescButton, Guideline guideline4,
      RecyclerView moderatorListRecyclerView, TextView moderatorTitle,
      CircleImageView redParticipantButton, LinearLayout roomRulesInformation, TextView rulesText,
      View view, View view2) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 1, for the
    // moderators LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.battleFragmentTitle = battleFragmentTitle;
    this.blueParticipantButton = blueParticipantButton;
    this.goToDescButton = goToDescButton;
    this.guideline4 = guideline4;
    this.moderatorListRecyclerView = moderatorListRecyclerView;
    this.moderatorTitle = moderatorTitle;
    this.redParticipantButton = redParticipantButton;
    this.roomRulesInformation = roomRulesInformation;
    this.rulesText = rulesText;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on a
   * later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CreateRoomViewModel viewModel);

  @Nullable
  public CreateRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBattleCreateSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleCreateSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBattleCreateSecondStepBinding>inflateInternal(inflater, R.layout.fragment_battle_create_second_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBattleCreateSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBattleCreateSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentBattleCreateSecondStepBinding>inflateInternal(inflater, R.layout.fragment_battle_create_second_step, null, false, component);
  }

  public static FragmentBattleCreateSecondStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBattleCreateSecondStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentBattleCreateSecondStepBinding)bind(component, view, R.layout.fragment_battle_create_second_step);
  }
}
