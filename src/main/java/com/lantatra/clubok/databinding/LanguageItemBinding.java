/*
 * Gives typed access to the views of the language_item layout under a ConstraintLayout root: an
 * image, a language label, a questions container and a plain view. Both inflate overloads end in
 * bind. bind finds each child by id under the root and throws on the first one that is absent,
 * naming it by its resource name.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final View view;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView language, @NonNull LinearLayout questions, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.language = language;
    this.questions = questions;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns the layout's own root and not the parent, and
    // bind searches that root. Attachment, when asked for, is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if image and language are found but questions is not, the exception carries the questions
    // id's resource name.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = (TextView) rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.questions;
      LinearLayout questions = (LinearLayout) rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // when every child was found.
      return new LanguageItemBinding((ConstraintLayout) rootView, image, language, questions,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
