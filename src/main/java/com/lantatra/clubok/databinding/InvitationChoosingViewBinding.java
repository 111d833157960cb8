/*
 * Wraps the views of the invitation_choosing_view layout in typed fields, so callers reach the
 * check box, the linear layout and the title without repeated lookups. inflate adds the layout's
 * content straight into a parent the caller supplies, then binds against that parent, so the
 * parent becomes the root that getRoot returns. bind does the lookups and stops at the first view
 * it cannot find.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

import java.util.Objects;

public final class InvitationChoosingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private InvitationChoosingViewBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationChoosingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the two-argument inflate attaches into parent, and bind then searches
    // parent for the children; a null parent throws NullPointerException with the message
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.invitation_choosing_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvitationChoosingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. If the check box
    // and layout are found but the title is not, the message ends with the title's full resource
    // name, in the package:type/entry form. A view found with the right id but the wrong class
    // fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new InvitationChoosingViewBinding(rootView, checkBox, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
