/*
 * Holds typed references to the views of fragment_user_image without data binding, including the
 * CircleImageView placeholder from the circle image library. inflate builds the tree and delegates
 * to bind, which looks up each of the five views by id. Any absent view aborts bind with its
 * resource name, so a built instance never has a null field. getRoot returns the layout's
 * ConstraintLayout root.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;
import com.github.abdularis.civ.CircleImageView;

/**
 * Plain view binding for fragment_user_image. bind looks up every view by id and fails
 * if any one is absent.
 */
public final class FragmentUserImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button continueButtonImageChoose;

  @NonNull
  public final CircleImageView placeholderEllipce;

  @NonNull
  public final ImageView placeholderPhoto;

  @NonNull
  public final Button skipButton;

  private FragmentUserImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull Button continueButtonImageChoose,
      @NonNull CircleImageView placeholderEllipce,
      @NonNull ImageView placeholderPhoto,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButtonImageChoose = continueButtonImageChoose;
    this.placeholderEllipce = placeholderEllipce;
    this.placeholderPhoto = placeholderPhoto;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches the view and adds it afterwards, so attachToParent set to true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block on a null result reports the first
    // missing view in the order backButton, continueButtonImageChoose, placeholderEllipce,
    // placeholderPhoto, skipButton.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButtonImageChoose;
      Button continueButtonImageChoose = rootView.findViewById(R.id.continueButtonImageChoose);
      if (continueButtonImageChoose == null) {
        break missingId;
      }

      id = R.id.placeholderEllipce;
      // The variable is typed as CircleImageView, so the view with this id is assumed to be a
      // CircleImageView.
      CircleImageView placeholderEllipce = rootView.findViewById(R.id.placeholderEllipce);
      if (placeholderEllipce == null) {
        break missingId;
      }

      id = R.id.placeholderPhoto;
      ImageView placeholderPhoto = rootView.findViewById(R.id.placeholderPhoto);
      if (placeholderPhoto == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = rootView.findViewById(R.id.skipButton);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, which the
      // layout's top element must be.
      return new FragmentUserImageBinding((ConstraintLayout) rootView, backButton, continueButtonImageChoose, placeholderEllipce, placeholderPhoto, skipButton);
    }
    // The raw int id is turned into its full resource name so that the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
