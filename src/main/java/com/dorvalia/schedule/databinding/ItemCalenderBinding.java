/*
 * Holds typed references to the views of the item_calender layout, whose root is a
 * ConstraintLayout. The inflate overloads build the layout and pass its root to bind, which also
 * accepts a view inflated elsewhere. bind resolves five children by id in field order, reuses the
 * root itself as rlAll, and hands all six views to the private constructor. The first child that
 * cannot be found makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;
import com.dorvalia.schedule.widght.NoSpaceTextView;

public final class ItemCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final ConstraintLayout rlAll;

  @NonNull
  public final CornerTextView tvBgScheduling;

  @NonNull
  public final NoSpaceTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayNl;

  @NonNull
  public final CornerTextView tvScheduling;

  private ItemCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSelected, @NonNull ConstraintLayout rlAll,
      @NonNull CornerTextView tvBgScheduling, @NonNull NoSpaceTextView tvDay,
      @NonNull AppCompatTextView tvDayNl, @NonNull CornerTextView tvScheduling) {
    this.rootView = rootView;
    this.flSelected = flSelected;
    this.rlAll = rlAll;
    this.tvBgScheduling = tvBgScheduling;
    this.tvDay = tvDay;
    this.tvDayNl = tvDayNl;
    this.tvScheduling = tvScheduling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToParent adds the
    // root explicitly and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_selected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      // rlAll is not searched for: it is the root cast to ConstraintLayout, so rlAll and getRoot()
      // are the same object and this step can never take the missing-id path. Any other root type
      // throws ClassCastException here, and only after fl_selected was already found.
      ConstraintLayout rlAll = (ConstraintLayout) rootView;

      id = R.id.tvBgScheduling;
      CornerTextView tvBgScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvBgScheduling == null) {
        break missingId;
      }

      id = R.id.tvDay;
      NoSpaceTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayNl;
      AppCompatTextView tvDayNl = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNl == null) {
        break missingId;
      }

      id = R.id.tvScheduling;
      CornerTextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      return new ItemCalenderBinding((ConstraintLayout) rootView, flSelected, rlAll,
          tvBgScheduling, tvDay, tvDayNl, tvScheduling);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
