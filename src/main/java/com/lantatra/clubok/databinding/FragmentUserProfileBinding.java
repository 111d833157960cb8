/*
 * Gives typed access to the views of the fragment_user_profile layout and holds one bindable
 * UserProfileViewModel that drives the bound views. Instances come only from the static inflate
 * and bind factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_user_profile, and the data binding runtime then returns the concrete
 * binding it maps to that layout. The constructor assigns the public view fields once, and they
 * never change afterwards. setViewModel is left to the subclass, which stores the model and
 * schedules a rebind. getViewModel returns whatever was stored last.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.UserProfileViewModel;
import com.github.abdularis.civ.CircleImageView;

/**
 * Abstract because the subclass supplies setViewModel and the logic that copies model values into
 * the views.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View background;

  @NonNull
  public final Button bioButton;

  @NonNull
  public final LinearLayout clubInfoLayout;

  @NonNull
  public final TextView clubTitle;

  @NonNull
  public final TextView coins;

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
  public final ImageView inviterAvatar;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final LinearLayout socialLinkLayout;

  @NonNull
  public final RecyclerView speakersRv;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView subscribers;

  @NonNull
  public final TextView subscribersTitle;

  @NonNull
  public final LinearLayout subscribersView;

  @NonNull
  public final LinearLayout subscriptionInfo;

  @NonNull
  public final TextView subscriptions;

  @NonNull
  public final TextView subscriptionsTitle;

  @NonNull
  public final ImageView telegramButton;

  @NonNull
  public final ImageView twitButton;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final LinearLayout userDescriptionLayout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout userImageLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  /**
   * The subclass reads this field when it binds, and it is protected so the subclass can assign it
   * directly. It may be null, in which case the subclass passes null values to the bound views.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Receives every view already located by the subclass, in a fixed parameter order that the
   * subclass must follow when it casts its bindings array. _localFieldCount tells the base class
   * how many observable sources it will track; the profile subclass passes 4.
   */
  protected FragmentUserProfileBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton, @NonNull View background,
      @NonNull Button bioButton, @NonNull LinearLayout clubInfoLayout,
      @NonNull TextView clubTitle, @NonNull TextView coins, @NonNull TextView description,
      @NonNull ImageView facebookButton, @NonNull LinearLayout followingView,
      @NonNull LinearLayout hintLayout, @NonNull ImageView inButton, @NonNull ImageView instaButton,
      @NonNull TextView invitationInfo, @NonNull ImageView inviterAvatar, @NonNull Button okButton,
      @NonNull ScrollView scrollView2, @NonNull ImageView settingsButton,
      @NonNull LinearLayout socialLinkLayout, @NonNull RecyclerView speakersRv,
      @NonNull Button subscribeButton, @NonNull TextView subscribers,
      @NonNull TextView subscribersTitle, @NonNull LinearLayout subscribersView,
      @NonNull LinearLayout subscriptionInfo, @NonNull TextView subscriptions,
      @NonNull TextView subscriptionsTitle, @NonNull ImageView telegramButton,
      @NonNull ImageView twitButton, @NonNull TextView userDescription,
      @NonNull LinearLayout userDescriptionLayout, @NonNull CircleImageView userImage,
      @NonNull LinearLayout userImageLayout, @NonNull TextView userName,
      @NonNull TextView userNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.background = background;
    this.bioButton = bioButton;
    this.clubInfoLayout = clubInfoLayout;
    this.clubTitle = clubTitle;
    this.coins = coins;
    this.description = description;
    this.facebookButton = facebookButton;
    this.followingView = followingView;
    this.hintLayout = hintLayout;
    this.inButton = inButton;
    this.instaButton = instaButton;
    this.invitationInfo = invitationInfo;
    this.inviterAvatar = inviterAvatar;
    this.okButton = okButton;
    this.scrollView2 = scrollView2;
    this.settingsButton = settingsButton;
    this.socialLinkLayout = socialLinkLayout;
    this.speakersRv = speakersRv;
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
   * Implementations store the model in mViewModel and mark the binding dirty, so the next binding
   * pass re-reads every value from it. Null is accepted.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies the default binding component and forwards root and
   * attachToRoot unchanged.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_user_profile through inflateInternal, which passes root and
   * attachToRoot to the inflater and returns the binding registered for that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The lookup is keyed on
   * R.layout.fragment_user_profile, so the view must come from that layout.
   */
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
