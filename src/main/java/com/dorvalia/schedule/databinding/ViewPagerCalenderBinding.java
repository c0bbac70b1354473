/*
 * Turns the view_pager_calender layout, rooted at a LinearLayout, into a typed holder for one
 * ViewCalendarDate child. inflate builds the tree and passes it to bind. bind finds vCalender,
 * pairs it with the root, and throws a NullPointerException naming R.id.vCalender if it is absent.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.calendar.ViewCalendarDate;

public final class ViewPagerCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ViewCalendarDate; a view of another class under R.id.vCalender throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewCalendarDate vCalender;

  private ViewPagerCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCalendarDate vCalender) {
    this.rootView = rootView;
    this.vCalender = vCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach leave the root detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; parent shapes layout params only, and addView below
    // attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCalenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vCalender;
      ViewCalendarDate vCalender = ViewBindings.findChildViewById(rootView, id);
      if (vCalender == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewPagerCalenderBinding((LinearLayout) rootView, vCalender);
    }
    // Only reached when vCalender was missing; id becomes its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
