/*
 * Turns the view_calender_date layout resource into a typed holder. inflate builds the view tree
 * and passes it to bind. bind finds the one rvCalender child and pairs it with the LinearLayout
 * root. Callers use rvCalender directly and place getRoot() where the layout should appear.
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

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class ViewCalenderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind, which refuses to build the binding without it, so it is non-null once
   * the object exists.
   */
  @NonNull
  public final RecyclerViewNoScroll rvCalender;

  private ViewCalenderDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewNoScroll rvCalender) {
    this.rootView = rootView;
    this.rvCalender = rvCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalenderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params, and the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalenderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and the
    // view is added below instead. A null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.view_calender_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalenderDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvCalender;
      RecyclerViewNoScroll rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCalenderDateBinding((LinearLayout) rootView, rvCalender);
    }
    // Reached only by breaking out of the block; id still holds the lookup that failed, turned
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
