/*
 * Holds typed references to the views of the registration layout: sign-in buttons, their labels, a
 * login button widget and some text and divider views. inflate builds the layout and hands it to
 * bind. bind looks up each of the seventeen required views by id, in a fixed order. The first
 * lookup that fails stops the search, and bind throws an exception naming that id. Any binding it
 * returns therefore has every field non-null.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;
import com.facebook.login.widget.LoginButton;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final LinearLayout appleButton;

  @NonNull
  public final TextView appleButtonText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button butSignInNumber;

  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final TextView facebookButtonText;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final LinearLayout googleButton;

  @NonNull
  public final TextView googleButtonText;

  @NonNull
  public final TextView rulesApp;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signUpInformationText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout twitterButton;

  @NonNull
  public final TextView twitterButtonText;

  @NonNull
  public final View view7;

  /**
   * Private, so every instance comes from bind after all seventeen lookups have succeeded.
   */
  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull LinearLayout appleButton,
      @NonNull TextView appleButtonText, @NonNull ImageButton backButton,
      @NonNull Button butSignInNumber, @NonNull LinearLayout facebookButton,
      @NonNull TextView facebookButtonText, @NonNull LoginButton fbLoginButton,
      @NonNull LinearLayout googleButton, @NonNull TextView googleButtonText,
      @NonNull TextView rulesApp, @NonNull Button signInButton,
      @NonNull TextView signUpInformationText, @NonNull TextView title,
      @NonNull LinearLayout twitterButton, @NonNull TextView twitterButtonText,
      @NonNull View view7) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.appleButton = appleButton;
    this.appleButtonText = appleButtonText;
    this.backButton = backButton;
    this.butSignInNumber = butSignInNumber;
    this.facebookButton = facebookButton;
    this.facebookButtonText = facebookButtonText;
    this.fbLoginButton = fbLoginButton;
    this.googleButton = googleButton;
    this.googleButtonText = googleButtonText;
    this.rulesApp = rulesApp;
    this.signInButton = signInButton;
    this.signUpInformationText = signUpInformationText;
    this.title = title;
    this.twitterButton = twitterButton;
    this.twitterButtonText = twitterButtonText;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so that the returned root is
    // the layout itself and not the parent. A true attachToParent with a null parent cannot be
    // used.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run through findViewById, so each view may sit anywhere under rootView, not only as a
   * direct child. Views outside rootView's subtree are not found.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for reporting: if several views are missing, the exception names the
      // earliest one in this sequence.
      id = R.id.accountTitle;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.appleButton;
      LinearLayout appleButton = rootView.findViewById(id);
      if (appleButton == null) {
        break missingId;
      }

      id = R.id.appleButtonText;
      TextView appleButtonText = rootView.findViewById(id);
      if (appleButtonText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.butSignInNumber;
      Button butSignInNumber = rootView.findViewById(id);
      if (butSignInNumber == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      LinearLayout facebookButton = rootView.findViewById(id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.facebookButtonText;
      TextView facebookButtonText = rootView.findViewById(id);
      if (facebookButtonText == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      // The field is typed as the login library's LoginButton, so the view with this id must be
      // that widget or a subclass, or the assignment fails with ClassCastException.
      LoginButton fbLoginButton = rootView.findViewById(id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      LinearLayout googleButton = rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.googleButtonText;
      TextView googleButtonText = rootView.findViewById(id);
      if (googleButtonText == null) {
        break missingId;
      }

      id = R.id.rulesApp;
      TextView rulesApp = rootView.findViewById(id);
      if (rulesApp == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // This is the only id written in snake case. Its field is named signUpInformationText, so a
      // search for the field name will not find the id.
      id = R.id.sign_up_information_text;
      TextView signUpInformationText = rootView.findViewById(id);
      if (signUpInformationText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      LinearLayout twitterButton = rootView.findViewById(id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.twitterButtonText;
      TextView twitterButtonText = rootView.findViewById(id);
      if (twitterButtonText == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field and not
      // the order of the lookups above. A new view must be added in both places.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, accountTitle,
          appleButton, appleButtonText, backButton, butSignInNumber, facebookButton,
          facebookButtonText, fbLoginButton, googleButton, googleButtonText, rulesApp, signInButton,
          signUpInformationText, title, twitterButton, twitterButtonText, view7);
    }
    // Reached only through a break, so id names the view that was not found. The exception thrown
    // is a NullPointerException, not an IllegalStateException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
