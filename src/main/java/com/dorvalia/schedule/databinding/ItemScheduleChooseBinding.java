/*
 * Binds the item_schedule_choose layout: a RelativeLayout root containing a check ImageView, an
 * inner RelativeLayout, a CornerTextView and a TextView. Each inflate overload builds the tree and
 * defers to bind. bind looks up the four children in the order ivCheck, rlAll, tvSchedule, tvTime
 * and aborts at the first one not found. The result is an immutable set of references tied to one
 * inflated row.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class ItemScheduleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final CornerTextView tvSchedule;

  @NonNull
  public final TextView tvTime;

  private ItemScheduleChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlAll, @NonNull CornerTextView tvSchedule, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlAll = rlAll;
    this.tvSchedule = tvSchedule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleChooseBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failed lookup. If tvSchedule is missing, for instance, tvTime
    // is never searched and the exception names tvSchedule.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      CornerTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded, so none of the constructor arguments is
      // null; the cast requires the root to be a RelativeLayout.
      return new ItemScheduleChooseBinding((RelativeLayout) rootView, ivCheck, rlAll, tvSchedule,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
