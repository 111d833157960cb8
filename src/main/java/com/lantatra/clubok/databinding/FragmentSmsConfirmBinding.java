/*
 * Holds typed references to the views of fragment_sms_confirm without data binding. inflate builds
 * the view tree, and bind checks and collects each required view. bind fills every field through
 * findViewById and throws before construction if any view is absent, so no field of a built
 * instance is null. The private constructor leaves bind as the only way to get an instance, and
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

/**
 * Plain view binding for fragment_sms_confirm. bind looks up every view by id and fails
 * if any one is absent.
 */
public final class FragmentSmsConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton butBack;

  @NonNull
  public final Button butResend;

  @NonNull
  public final Button butSignIn;

  @NonNull
  public final EditText pinView;

  @NonNull
  public final TextView smsSentNumber;

  @NonNull
  public final TextView tvError;

  private FragmentSmsConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton butBack,
      @NonNull Button butResend,
      @NonNull Button butSignIn,
      @NonNull EditText pinView,
      @NonNull TextView smsSentNumber,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.butBack = butBack;
    this.butResend = butResend;
    this.butSignIn = butSignIn;
    this.pinView = pinView;
    this.smsSentNumber = smsSentNumber;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sms_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the missing view. Only the first absent view in this order is reported, for example
    // butResend even if tvError is missing too.
    missingId: {
      id = R.id.butBack;
      ImageButton butBack = rootView.findViewById(R.id.butBack);
      if (butBack == null) {
        break missingId;
      }

      id = R.id.butResend;
      Button butResend = rootView.findViewById(R.id.butResend);
      if (butResend == null) {
        break missingId;
      }

      id = R.id.butSignIn;
      Button butSignIn = rootView.findViewById(R.id.butSignIn);
      if (butSignIn == null) {
        break missingId;
      }

      id = R.id.pinView;
      EditText pinView = rootView.findViewById(R.id.pinView);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.smsSentNumber;
      TextView smsSentNumber = rootView.findViewById(R.id.smsSentNumber);
      if (smsSentNumber == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast assumes that the view
      // passed in is the layout's ConstraintLayout root.
      return new FragmentSmsConfirmBinding((ConstraintLayout) rootView, butBack, butResend, butSignIn, pinView, smsSentNumber, tvError);
    }
    // getResourceName turns the int id into its package:type/name form so that the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
