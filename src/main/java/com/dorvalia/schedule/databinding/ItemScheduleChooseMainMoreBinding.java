/*
 * Binds the item_schedule_choose_main_more layout, a RelativeLayout root with a plain TextView,
 * tvSchedule. The inflate overloads create the tree and hand it to bind. bind returns the holder
 * when the child exists and otherwise throws, naming the missing id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemScheduleChooseMainMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSchedule;

  private ItemScheduleChooseMainMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleChooseMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChooseMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item root, so bind casts the right
    // object whether or not parent was given.
    View root = inflater.inflate(R.layout.item_schedule_choose_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChooseMainMoreBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so the failure path below can only ever report tvSchedule.
    missingId: {
      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new ItemScheduleChooseMainMoreBinding((RelativeLayout) rootView, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
