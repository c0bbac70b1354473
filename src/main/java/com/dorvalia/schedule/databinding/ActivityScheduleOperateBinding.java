/*
 * Binds the activity_schedule_operate layout, a LinearLayout root with seven required children,
 * several of them custom widgets, to typed final fields. inflate builds the tree and calls bind.
 * bind looks up each child by id in the order the fields are declared, and stops at the first one
 * that is missing. The thrown exception names that view's resource id, so layout edits that drop
 * or rename a view show up at bind time.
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

import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;
import com.dorvalia.schedule.widght.ViewDateTimeChoose;

public final class ActivityScheduleOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edScheduleName;

  @NonNull
  public final RecyclerViewNoScroll rvColor;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBtn;

  /**
   * Declared as CornerTextView, so the view with this id must be that class or a subclass.
   * Otherwise bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final CornerTextView tvSchedule;

  /**
   * Same type rule as above: the layout must place a ViewDateTimeChoose, or a subclass of it,
   * under this id.
   */
  @NonNull
  public final ViewDateTimeChoose vDateTimeChoose;

  private ActivityScheduleOperateBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edScheduleName, @NonNull RecyclerViewNoScroll rvColor,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView tvBtn,
      @NonNull CornerTextView tvSchedule, @NonNull ViewDateTimeChoose vDateTimeChoose) {
    this.rootView = rootView;
    this.edScheduleName = edScheduleName;
    this.rvColor = rvColor;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvBtn = tvBtn;
    this.tvSchedule = tvSchedule;
    this.vDateTimeChoose = vDateTimeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_operate, parent, false);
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
  public static ActivityScheduleOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id just before each lookup keeps it pointing at the view being checked. A break then
    // leaves the failing id for the message below.
    missingId: {
      id = R.id.edScheduleName;
      ClearEditText edScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (edScheduleName == null) {
        break missingId;
      }

      id = R.id.rvColor;
      RecyclerViewNoScroll rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      CornerTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.vDateTimeChoose;
      ViewDateTimeChoose vDateTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (vDateTimeChoose == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new ActivityScheduleOperateBinding((LinearLayout) rootView, edScheduleName, rvColor,
          textView7, textView8, tvBtn, tvSchedule, vDateTimeChoose);
    }
    // Builds the message from the resource name, not the integer, so it reads as a named id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
