/*
 * Binds the item_schedule_manage layout, whose ConstraintLayout root also serves as rlAll and
 * holds an ImageView, an AppCompatImageView, a plain View, a CornerTextView and a TextView.
 * inflate builds the tree, and bind resolves children in field order, except rlAll, which is taken
 * from the root rather than searched. A missing child ends binding with a NullPointerException
 * naming that id; otherwise every field is set and never changes.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class ItemScheduleManageBinding implements ViewBinding {
  /**
   * rootView and rlAll refer to the same object after bind, so a change made through either field
   * shows on the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rlAll;

  @NonNull
  public final CornerTextView tvSchedule;

  @NonNull
  public final TextView tvTime;

  private ItemScheduleManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull AppCompatImageView ivDelete, @NonNull View line,
      @NonNull ConstraintLayout rlAll, @NonNull CornerTextView tvSchedule,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivDelete = ivDelete;
    this.line = line;
    this.rlAll = rlAll;
    this.tvSchedule = tvSchedule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root, which bind needs because it treats
    // that root as rlAll too.
    View root = inflater.inflate(R.layout.item_schedule_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleManageBinding bind(@NonNull View rootView) {
    int id;
    // id advances through imageView2, ivDelete, line, tvSchedule and tvTime; rlAll never sets it,
    // so no exception can name rlAll.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root view itself carries the rlAll id.
      ConstraintLayout rlAll = (ConstraintLayout) rootView;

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

      // The same root is passed twice, once as rootView and once as rlAll; both casts throw
      // ClassCastException unless the root is a ConstraintLayout.
      return new ItemScheduleManageBinding((ConstraintLayout) rootView, imageView2, ivDelete, line,
          rlAll, tvSchedule, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
