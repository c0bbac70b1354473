/*
 * Binds the activity_todo_operate layout, a LinearLayout root with five required children, to
 * typed final fields. inflate builds the tree and hands it to bind. bind checks edName, llCheck,
 * llSave, rlTime and tvTime in that order, and throws naming the first one missing. A view of the
 * wrong class under one of these ids fails with ClassCastException instead.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.schedule.R;

public final class ActivityTodoOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edName;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvTime;

  private ActivityTodoOperateBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edName, @NonNull LinearLayout llCheck, @NonNull LinearLayout llSave,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edName = edName;
    this.llCheck = llCheck;
    this.llSave = llSave;
    this.rlTime = rlTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_todo_operate, parent, false);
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
  public static ActivityTodoOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still refers to the view that was not
    // found.
    missingId: {
      id = R.id.edName;
      ClearEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityTodoOperateBinding((LinearLayout) rootView, edName, llCheck, llSave,
          rlTime, tvTime);
    }
    // The missing view is reported by resource name, taken from the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
