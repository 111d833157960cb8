/*
 * Wraps the settings screen: inflate creates the view tree, and bind looks up 26 views by id in a
 * fixed order and keeps them with the root ConstraintLayout. The lookups share one labelled block,
 * and the first absent view breaks out of it. The id that was being searched for is then turned
 * into its resource name for the exception. The views are TextViews, LinearLayouts, two Switches,
 * an ImageButton and a Button, each exposed as a public final field.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

/**
 * Plain view binding for fragment_settings. bind looks up every view by id and fails if
 * any one is absent.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final ImageButton backButton;

  /**
   * The facebook, instagram, linkedin, telegram and twitter entries each come as a LinearLayout
   * plus a separate TextView field.
   */
  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final TextView facebookButtonText;

  @NonNull
  public final TextView information;

  @NonNull
  public final LinearLayout instagramButton;

  @NonNull
  public final TextView instagramButtonText;

  @NonNull
  public final LinearLayout interests;

  @NonNull
  public final TextView interestsNumber;

  @NonNull
  public final LinearLayout languageSettings;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout linkedinButton;

  @NonNull
  public final TextView linkedinButtonText;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final TextView newsLayout;

  @NonNull
  public final TextView notificationStatus;

  @NonNull
  public final LinearLayout notifications;

  /**
   * The binding keeps only the Switch views and stores no values, so their checked state is read
   * and set on the views themselves.
   */
  @NonNull
  public final Switch pauseNotificationSwitch;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView rulesApp;

  @NonNull
  public final Switch showTrendRooms;

  @NonNull
  public final LinearLayout telegramButton;

  @NonNull
  public final TextView telegramButtonText;

  @NonNull
  public final LinearLayout twitterButton;

  @NonNull
  public final TextView twitterButtonText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionText,
      @NonNull ImageButton backButton,
      @NonNull LinearLayout facebookButton,
      @NonNull TextView facebookButtonText,
      @NonNull TextView information,
      @NonNull LinearLayout instagramButton,
      @NonNull TextView instagramButtonText,
      @NonNull LinearLayout interests,
      @NonNull TextView interestsNumber,
      @NonNull LinearLayout languageSettings,
      @NonNull TextView languageValue,
      @NonNull LinearLayout linkedinButton,
      @NonNull TextView linkedinButtonText,
      @NonNull Button logOutButton,
      @NonNull TextView newsLayout,
      @NonNull TextView notificationStatus,
      @NonNull LinearLayout notifications,
      @NonNull Switch pauseNotificationSwitch,
      @NonNull TextView privacyPolicy,
      @NonNull TextView questions,
      @NonNull TextView rulesApp,
      @NonNull Switch showTrendRooms,
      @NonNull LinearLayout telegramButton,
      @NonNull TextView telegramButtonText,
      @NonNull LinearLayout twitterButton,
      @NonNull TextView twitterButtonText) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.backButton = backButton;
    this.facebookButton = facebookButton;
    this.facebookButtonText = facebookButtonText;
    this.information = information;
    this.instagramButton = instagramButton;
    this.instagramButtonText = instagramButtonText;
    this.interests = interests;
    this.interestsNumber = interestsNumber;
    this.languageSettings = languageSettings;
    this.languageValue = languageValue;
    this.linkedinButton = linkedinButton;
    this.linkedinButtonText = linkedinButtonText;
    this.logOutButton = logOutButton;
    this.newsLayout = newsLayout;
    this.notificationStatus = notificationStatus;
    this.notifications = notifications;
    this.pauseNotificationSwitch = pauseNotificationSwitch;
    this.privacyPolicy = privacyPolicy;
    this.questions = questions;
    this.rulesApp = rulesApp;
    this.showTrendRooms = showTrendRooms;
    this.telegramButton = telegramButton;
    this.telegramButtonText = telegramButtonText;
    this.twitterButton = twitterButton;
    this.twitterButtonText = twitterButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the view tree is built before any adding; addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout missing any of the 26 ids fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // The order of the lookups decides which view the exception names when several are absent:
      // the first missing one in this order wins.
      id = R.id.appVersionText;
      TextView appVersionText = rootView.findViewById(R.id.appVersionText);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      // findViewById searches the whole subtree under rootView, and if an id repeats, the first
      // match it finds is kept.
      LinearLayout facebookButton = rootView.findViewById(R.id.facebookButton);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.facebookButtonText;
      TextView facebookButtonText = rootView.findViewById(R.id.facebookButtonText);
      if (facebookButtonText == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = rootView.findViewById(R.id.information);
      if (information == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      LinearLayout instagramButton = rootView.findViewById(R.id.instagramButton);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.instagramButtonText;
      TextView instagramButtonText = rootView.findViewById(R.id.instagramButtonText);
      if (instagramButtonText == null) {
        break missingId;
      }

      id = R.id.interests;
      LinearLayout interests = rootView.findViewById(R.id.interests);
      if (interests == null) {
        break missingId;
      }

      id = R.id.interestsNumber;
      TextView interestsNumber = rootView.findViewById(R.id.interestsNumber);
      if (interestsNumber == null) {
        break missingId;
      }

      // The remaining lookups repeat the same three steps: record the id, find the view, and break
      // on null.
      id = R.id.languageSettings;
      LinearLayout languageSettings = rootView.findViewById(R.id.languageSettings);
      if (languageSettings == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = rootView.findViewById(R.id.languageValue);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.linkedinButton;
      LinearLayout linkedinButton = rootView.findViewById(R.id.linkedinButton);
      if (linkedinButton == null) {
        break missingId;
      }

      id = R.id.linkedinButtonText;
      TextView linkedinButtonText = rootView.findViewById(R.id.linkedinButtonText);
      if (linkedinButtonText == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      Button logOutButton = rootView.findViewById(R.id.logOutButton);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      TextView newsLayout = rootView.findViewById(R.id.newsLayout);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.notificationStatus;
      TextView notificationStatus = rootView.findViewById(R.id.notificationStatus);
      if (notificationStatus == null) {
        break missingId;
      }

      id = R.id.notifications;
      LinearLayout notifications = rootView.findViewById(R.id.notifications);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.pauseNotificationSwitch;
      // findViewById is generic, so a view of another type under this id gives a
      // ClassCastException here, not the missing-view error below.
      Switch pauseNotificationSwitch = rootView.findViewById(R.id.pauseNotificationSwitch);
      if (pauseNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.questions;
      TextView questions = rootView.findViewById(R.id.questions);
      if (questions == null) {
        break missingId;
      }

      id = R.id.rulesApp;
      TextView rulesApp = rootView.findViewById(R.id.rulesApp);
      if (rulesApp == null) {
        break missingId;
      }

      // Both Switch fields are android.widget.Switch, so the layout must declare that class or a
      // subclass of it.
      id = R.id.showTrendRooms;
      Switch showTrendRooms = rootView.findViewById(R.id.showTrendRooms);
      if (showTrendRooms == null) {
        break missingId;
      }

      id = R.id.telegramButton;
      LinearLayout telegramButton = rootView.findViewById(R.id.telegramButton);
      if (telegramButton == null) {
        break missingId;
      }

      id = R.id.telegramButtonText;
      TextView telegramButtonText = rootView.findViewById(R.id.telegramButtonText);
      if (telegramButtonText == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      LinearLayout twitterButton = rootView.findViewById(R.id.twitterButton);
      if (twitterButton == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every local is non-null, as the constructor's
      // @NonNull parameters require.
      id = R.id.twitterButtonText;
      TextView twitterButtonText = rootView.findViewById(R.id.twitterButtonText);
      if (twitterButtonText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appVersionText, backButton, facebookButton, facebookButtonText, information, instagramButton, instagramButtonText, interests, interestsNumber, languageSettings, languageValue, linkedinButton, linkedinButtonText, logOutButton, newsLayout, notificationStatus, notifications, pauseNotificationSwitch, privacyPolicy, questions, rulesApp, showTrendRooms, telegramButton, telegramButtonText, twitterButton, twitterButtonText);
    }
    // For example, if only twitterButtonText is absent, id holds R.id.twitterButtonText and the
    // message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException with the message built by String.concat; no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
