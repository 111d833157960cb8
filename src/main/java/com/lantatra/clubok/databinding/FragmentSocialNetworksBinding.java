/*
 * Holds typed references to the views of fragment_social_networks without data binding. inflate
 * builds the tree and then delegates to bind, which collects the back and send buttons, the
 * description field and the two texts by id. A built instance therefore has all five views
 * non-null, and any view missing from the layout fails the whole bind with the name of that view.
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
 * Plain view binding for fragment_social_networks. bind looks up every view by id and
 * fails if any one is absent.
 */
public final class FragmentSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText description;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolTip;

  private FragmentSocialNetworksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull EditText description,
      @NonNull Button sendButton,
      @NonNull TextView title,
      @NonNull TextView toolTip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.sendButton = sendButton;
    this.title = title;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added only on request, so a null parent with
    // attachToParent set to true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialNetworksBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so breaking out of the labelled block leaves id
    // pointing at the first view that was not found, in the order backButton, description,
    // sendButton, title, toolTip.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = rootView.findViewById(R.id.sendButton);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolTip;
      TextView toolTip = rootView.findViewById(R.id.toolTip);
      if (toolTip == null) {
        break missingId;
      }

      // All five views were found; the cast requires the given view to be the layout's
      // ConstraintLayout root.
      return new FragmentSocialNetworksBinding((ConstraintLayout) rootView, backButton, description, sendButton, title, toolTip);
    }
    // The message carries the missing view's full resource name, not its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
