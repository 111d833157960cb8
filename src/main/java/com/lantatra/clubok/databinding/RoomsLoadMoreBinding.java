/*
 * Holds references to the image and text of the rooms_load_more layout, whose root is a
 * ConstraintLayout. inflate always inflates without attaching, adds the root to the parent only
 * when asked, and then binds the inflated root itself. bind throws when either view is absent.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class RoomsLoadMoreBinding implements ViewBinding {
  /**
   * Unlike bindings that merge into a parent, this holds the layout's own root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLoadMore;

  @NonNull
  public final TextView textLoadMore;

  private RoomsLoadMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLoadMore,
      @NonNull TextView textLoadMore) {
    this.rootView = rootView;
    this.imageLoadMore = imageLoadMore;
    this.textLoadMore = textLoadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; the caller is responsible for adding getRoot() to a tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root separate, so bind below receives that root and not the
    // parent.
    View root = inflater.inflate(R.layout.rooms_load_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Either lookup returning null breaks out to the exception below. Success returns from inside
    // the block.
    missingId: {
      id = R.id.imageLoadMore;
      ImageView imageLoadMore = rootView.findViewById(id);
      if (imageLoadMore == null) {
        break missingId;
      }

      id = R.id.textLoadMore;
      TextView textLoadMore = rootView.findViewById(id);
      if (textLoadMore == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RoomsLoadMoreBinding((ConstraintLayout) rootView, imageLoadMore, textLoadMore);
    }
    // Reports the first absent id by its resource name, imageLoadMore being checked before
    // textLoadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
