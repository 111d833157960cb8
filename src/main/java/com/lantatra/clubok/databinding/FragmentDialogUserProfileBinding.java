/*
 * Holds every id-bearing view of the user profile dialog layout as public final fields, along with
 * the UserProfileViewModel that layout binds. Instances come from the inflate overloads for
 * R.layout.fragment_dialog_user_profile, or from bind on an inflated root. A concrete subclass
 * decides which slot feeds each field, implements setViewModel, and writes the view-model values
 * into a subset of these views; the remaining fields are only exposed for callers.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;
import com.github.abdularis.civ.CircleImageView;

public abstract class FragmentDialogUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  /**
   * The subclass fills this through bindCoins from the current user's coins.
   */
  @NonNull
  public final TextView coins;

  @NonNull
  public final Button deleteUser;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final LinearLayout followingView;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView inButton;

  @NonNull
  public final ImageView instaButton;

  @NonNull
  public final TextView invitationInfo;

  @NonNull
  public final Button inviteToBeModerator;

  @NonNull
  public final Button inviteToSpeakButton;

  @NonNull
  public final ImageView inviterAvatar;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final Button muteButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button openProfile;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final LinearLayout socialLinkLayout;

  @NonNull
  public final Button subscribeButton;

  /**
   * The subclass sets this from the view model's usersFollowers LiveData, not from usersFollowing.
   */
  @NonNull
  public final TextView subscribers;

  @NonNull
  public final TextView subscribersTitle;

  @NonNull
  public final LinearLayout subscribersView;

  @NonNull
  public final LinearLayout subscriptionInfo;

  /**
   * The subclass sets this from usersFollowing.
   */
  @NonNull
  public final TextView subscriptions;

  @NonNull
  public final TextView subscriptionsTitle;

  @NonNull
  public final ImageView telegramButton;

  @NonNull
  public final ImageView twitButton;

  /**
   * Shows the user's description. The visibility of its container, userDescriptionLayout, is
   * decided from that description together with the user role data.
   */
  @NonNull
  public final TextView userDescription;

  @NonNull
  public final LinearLayout userDescriptionLayout;

  /**
   * The subclass loads this through bindSpeakerIconsView, from the avatar reference and the whole
   * user object.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout userImageLayout;

  /**
   * The subclass fills this from first and last name. userNickname is filled from the user name.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  /**
   * Changed only through setViewModel. It is bindable so that listeners can be notified when it is
   * swapped.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Parameters, and the assignments below, follow the alphabetical order of the field names, not
   * the order of the views in the layout. Many neighbouring parameters share a type, so swapped
   * arguments would still compile and would put a view into the wrong field. _localFieldCount is
   * the number of LiveData slots the subclass observes.
   */
  protected FragmentDialogUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, TextView coins, Button deleteUser, TextView description,
      ImageView facebookButton, LinearLayout followingView, LinearLayout hintLayout,
      ImageView inButton, ImageView instaButton, TextView invitationInfo, Button inviteToBeModerator,
      Button inviteToSpeakButton, ImageView inviterAvatar, View mainBackground, Button muteButton,
      Button okButton, Button openProfile, ImageView settingsButton, LinearLayout socialLinkLayout,
      Button subscribeButton, TextView subscribers, TextView subscribersTitle,
      LinearLayout subscribersView, LinearLayout subscriptionInfo, TextView subscriptions,
      TextView subscriptionsTitle, ImageView telegramButton, ImageView twitButton,
      TextView userDescription, LinearLayout userDescriptionLayout, CircleImageView userImage,
      LinearLayout userImageLayout, TextView userName, TextView userNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.coins = coins;
    this.deleteUser = deleteUser;
    this.description = description;
    this.facebookButton = facebookButton;
    this.followingView = followingView;
    this.hintLayout = hintLayout;
    this.inButton = inButton;
    this.instaButton = instaButton;
    this.invitationInfo = invitationInfo;
    this.inviteToBeModerator = inviteToBeModerator;
    this.inviteToSpeakButton = inviteToSpeakButton;
    this.inviterAvatar = inviterAvatar;
    this.mainBackground = mainBackground;
    this.muteButton = muteButton;
    this.okButton = okButton;
    this.openProfile = openProfile;
    this.settingsButton = settingsButton;
    this.socialLinkLayout = socialLinkLayout;
    this.subscribeButton = subscribeButton;
    this.subscribers = subscribers;
    this.subscribersTitle = subscribersTitle;
    this.subscribersView = subscribersView;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptions = subscriptions;
    this.subscriptionsTitle = subscriptionsTitle;
    this.telegramButton = telegramButton;
    this.twitButton = twitButton;
    this.userDescription = userDescription;
    this.userDescriptionLayout = userDescriptionLayout;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userName = userName;
    this.userNickname = userNickname;
  }

  /**
   * The subclass must record the model and schedule a rebind so the views pick it up.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUserProfileBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentDialogUserProfileBinding>inflateInternal(inflater, R.layout.fragment_dialog_user_profile, null, false, component);
  }

  public static FragmentDialogUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of fragment_dialog_user_profile.
    return (FragmentDialogUserProfileBinding)bind(component, view, R.layout.fragment_dialog_user_profile);
  }
}
