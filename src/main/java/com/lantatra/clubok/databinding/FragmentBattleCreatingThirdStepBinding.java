/*
 * Looks up the views of the fragment_battle_creating_third_step layout and keeps them as final
 * fields, with the inflated ConstraintLayout returned by getRoot. Both inflate overloads inflate
 * the layout and hand the root to bind. bind checks that each of fifteen ids resolves to a view
 * before calling the private constructor. No model is bound and nothing is observed, so the fields
 * never change once the binding exists.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lantatra.clubok.R;

public final class FragmentBattleCreatingThirdStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView battleFragmentTitle;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button createRoomButton;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so that every instance comes from bind, which has already checked all fifteen views
   * for null.
   */
  private FragmentBattleCreatingThirdStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView battleFragmentTitle,
      @NonNull Button buttonNext, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Button createRoomButton,
      @NonNull Button dateButton, @NonNull TimePicker endTimePicker,
      @NonNull TextView endTimeTitle, @NonNull TimePicker startTimePicker,
      @NonNull TextView startTimeTitle, @NonNull Button timeButton, @NonNull TextView title,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.battleFragmentTitle = battleFragmentTitle;
    this.buttonNext = buttonNext;
    this.calendarView = calendarView;
    this.constraintLayout2 = constraintLayout2;
    this.createRoomButton = createRoomButton;
    this.dateButton = dateButton;
    this.endTimePicker = endTimePicker;
    this.endTimeTitle = endTimeTitle;
    this.startTimePicker = startTimePicker;
    this.startTimeTitle = startTimeTitle;
    this.timeButton = timeButton;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleCreatingThirdStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * parent still supplies layout parameters during inflation even when attachToParent is false.
   */
  @NonNull
  public static FragmentBattleCreatingThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, which is what bind needs. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_battle_creating_third_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not the inflater, decides whether every required view exists.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any view is absent, naming the first missing one, e.g. "Missing
   * required view with ID: com.lantatra.clubok:id/backButton". rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentBattleCreatingThirdStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below, skipping the return; the
    // return is reached only when all fifteen lookups find a view.
    missingId: {
      id = R.id.backButton;
      // Lookups run in a fixed order, so with several views missing only the first is named. If
      // both calendarView and title are absent, id is still calendarView's when the block is left.
      ImageView backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.battleFragmentTitle;
      TextView battleFragmentTitle = rootView.findViewById(R.id.battleFragmentTitle);
      if (battleFragmentTitle == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = rootView.findViewById(R.id.buttonNext);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.createRoomButton;
      Button createRoomButton = rootView.findViewById(R.id.createRoomButton);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.dateButton;
      Button dateButton = rootView.findViewById(R.id.dateButton);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.endTimePicker;
      TimePicker endTimePicker = rootView.findViewById(R.id.endTimePicker);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.endTimeTitle;
      TextView endTimeTitle = rootView.findViewById(R.id.endTimeTitle);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      TimePicker startTimePicker = rootView.findViewById(R.id.startTimePicker);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.startTimeTitle;
      TextView startTimeTitle = rootView.findViewById(R.id.startTimeTitle);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.timeButton;
      Button timeButton = rootView.findViewById(R.id.timeButton);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two of the same type, such as view and
      // view2, would be swapped without any error if reordered.
      return new FragmentBattleCreatingThirdStepBinding((ConstraintLayout) rootView, backButton,
          battleFragmentTitle, buttonNext, calendarView, constraintLayout2, createRoomButton,
          dateButton, endTimePicker, endTimeTitle, startTimePicker, startTimeTitle, timeButton,
          title, view, view2);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
