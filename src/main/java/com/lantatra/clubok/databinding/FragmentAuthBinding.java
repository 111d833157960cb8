/*
 * Holds the eight views of the fragment_auth layout under a ConstraintLayout root. inflate never
 * lets the inflater attach the views; it adds the root to the parent itself when asked. Both
 * inflate overloads end in bind, which looks up every view by id in a fixed order. The first view
 * that is not found stops binding with an exception that names its resource, so a layout that
 * lacks any of these ids cannot produce a binding.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvError;

  private FragmentAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText editPhoneNumber, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ImageView imgCountry, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editPhoneNumber = editPhoneNumber;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imgCountry = imgCountry;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout parameters from that
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. When several
    // views are absent, the order of lookups decides which one is reported.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      EditText editPhoneNumber = (EditText) rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = (ImageView) rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAuthBinding((ConstraintLayout) rootView, btnContinue, editPhoneNumber,
          guideline, imageView, imgCountry, linearLayout, textView, tvError);
    }
    // getResourceName gives the full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
