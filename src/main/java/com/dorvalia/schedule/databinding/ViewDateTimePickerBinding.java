/*
 * Turns the view_date_time_picker layout, rooted at a ConstraintLayout, into a typed holder for
 * one LinearLayout and six NumberPickers from the com.loper7 date_time_picker library. inflate
 * builds the tree and passes it to bind. bind looks up the LinearLayout first, then the pickers,
 * and builds the binding only when all seven are found. A missing child ends in a
 * NullPointerException naming its id. Callers read the public fields and attach getRoot().
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.dorvalia.schedule.R;

public final class ViewDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-picker child; bind checks it before any picker, so if it is absent, its id is
   * reported ahead of any missing picker.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This NumberPicker is the loper7 library class, not android.widget.NumberPicker; the resource
   * ids are snake_case (np_datetime_day) while the fields are camelCase.
   */
  @NonNull
  public final NumberPicker npDatetimeDay;

  @NonNull
  public final NumberPicker npDatetimeHour;

  @NonNull
  public final NumberPicker npDatetimeMinute;

  @NonNull
  public final NumberPicker npDatetimeMonth;

  @NonNull
  public final NumberPicker npDatetimeSecond;

  @NonNull
  public final NumberPicker npDatetimeYear;

  /**
   * Private: reached only from bind once every view has been found.
   */
  private ViewDateTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull NumberPicker npDatetimeDay,
      @NonNull NumberPicker npDatetimeHour, @NonNull NumberPicker npDatetimeMinute,
      @NonNull NumberPicker npDatetimeMonth, @NonNull NumberPicker npDatetimeSecond,
      @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.npDatetimeDay = npDatetimeDay;
    this.npDatetimeHour = npDatetimeHour;
    this.npDatetimeMinute = npDatetimeMinute;
    this.npDatetimeMonth = npDatetimeMonth;
    this.npDatetimeSecond = npDatetimeSecond;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below attaches
    // when asked. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run linearLayout, day, hour, minute, month, second, year. The first missing one
    // wins: with both np_datetime_month and np_datetime_year absent, the message names
    // np_datetime_month.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.np_datetime_day;
      // The assignment casts to the loper7 NumberPicker, so a view under this id of another class
      // throws ClassCastException instead of being reported as missing.
      NumberPicker npDatetimeDay = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }

      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeHour == null) {
        break missingId;
      }

      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }

      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_second;
      NumberPicker npDatetimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeSecond == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // Casting the root requires the layout to be rooted at a ConstraintLayout.
      return new ViewDateTimePickerBinding((ConstraintLayout) rootView, linearLayout, npDatetimeDay,
          npDatetimeHour, npDatetimeMinute, npDatetimeMonth, npDatetimeSecond, npDatetimeYear);
    }
    // Only reached after a break; id is the failed lookup, rendered as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
