/*
 * Binds the activity_schedule_choose layout, a LinearLayout root holding a RecyclerViewNoScroll
 * and a TextView, to typed final fields. inflate creates the tree and calls bind, which throws an
 * exception naming the first of the two views it cannot find.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class ActivityScheduleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewNoScroll rvSchedule;

  @NonNull
  public final TextView tvBtn;

  private ActivityScheduleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewNoScroll rvSchedule, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.rvSchedule = rvSchedule;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityScheduleChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvSchedule is checked before tvBtn, so if both are absent the error names rvSchedule.
    missingId: {
      id = R.id.rvSchedule;
      RecyclerViewNoScroll rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new ActivityScheduleChooseBinding((LinearLayout) rootView, rvSchedule, tvBtn);
    }
    // id still holds the value from the failed lookup, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
