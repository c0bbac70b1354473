/*
 * Binds the item_schedule_choose_main layout, a RelativeLayout root holding one CornerTextView
 * named tvSchedule. inflate builds the view and bind resolves that child, throwing
 * NullPointerException with its resource name if it cannot be found.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class ItemScheduleChooseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerTextView tvSchedule;

  private ItemScheduleChooseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerTextView tvSchedule) {
    this.rootView = rootView;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleChooseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChooseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; the optional addView then
    // attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_schedule_choose_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChooseMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup a single failure exit below, where id still names
    // tvSchedule.
    missingId: {
      id = R.id.tvSchedule;
      CornerTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the supplied root is a RelativeLayout,
      // matching the layout's root type.
      return new ItemScheduleChooseMainBinding((RelativeLayout) rootView, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
