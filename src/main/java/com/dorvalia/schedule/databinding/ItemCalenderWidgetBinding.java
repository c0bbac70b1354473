/*
 * Holds typed references to the seven child views of the item_calender_widget layout, rooted at a
 * RelativeLayout, all kept as plain platform widgets. Both inflate overloads create the layout and
 * end in bind, which resolves the children in field order from bg to tvScheduling. Every field is
 * final and set once by the private constructor, so a binding always points at the views of one
 * inflated tree. A missing child surfaces in bind as a NullPointerException naming its id, rather
 * than later when a field is used.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemCalenderWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvBgScheduling;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayNl;

  @NonNull
  public final TextView tvScheduling;

  private ItemCalenderWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull FrameLayout flSelected, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvBgScheduling, @NonNull TextView tvDay, @NonNull TextView tvDayNl,
      @NonNull TextView tvScheduling) {
    this.rootView = rootView;
    this.bg = bg;
    this.flSelected = flSelected;
    this.rlAll = rlAll;
    this.tvBgScheduling = tvBgScheduling;
    this.tvDay = tvDay;
    this.tvDayNl = tvDayNl;
    this.tvScheduling = tvScheduling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalenderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalenderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root take layout params from parent. attachToParent
    // true then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_calender_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalenderWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id just before searching, so the first null result breaks out with id
    // naming that view and skips the later lookups.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_selected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      // Unlike in the item_calender binding, rlAll is looked up below the root rather than taken
      // from it. The layout therefore needs its own RelativeLayout with id rlAll inside the root.
      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tvBgScheduling;
      TextView tvBgScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvBgScheduling == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayNl;
      TextView tvDayNl = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNl == null) {
        break missingId;
      }

      id = R.id.tvScheduling;
      TextView tvScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduling == null) {
        break missingId;
      }

      return new ItemCalenderWidgetBinding((RelativeLayout) rootView, bg, flSelected, rlAll,
          tvBgScheduling, tvDay, tvDayNl, tvScheduling);
    }
    // id here is the first of the seven ids whose lookup came back null; for example, with only
    // tvDayNl absent the message names tvDayNl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
