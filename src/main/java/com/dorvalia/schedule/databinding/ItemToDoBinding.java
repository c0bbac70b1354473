/*
 * Binds the item_to_do layout, a FrameLayout root, to typed fields for five children: a check
 * image, a LinearLayout, a ConstraintLayout named rlAll, and name and time texts. inflate creates
 * the tree and hands the root to bind. bind looks the children up by id in order, then either
 * returns the filled holder or throws a NullPointerException naming the first id not found.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemToDoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed as ConstraintLayout in this layout, while the same rlAll id binds to a RelativeLayout in
   * item_schedule_pop and item_to_do_add. Each binding expects the type its own layout uses.
   */
  @NonNull
  public final ConstraintLayout rlAll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemToDoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout rlAll,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.linearLayout2 = linearLayout2;
    this.rlAll = rlAll;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching so the parent only provides layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToDoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivCheck, linearLayout2, rlAll, tvName, tvTime. Whichever id is held at the break
    // is the one the exception reports.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rlAll;
      ConstraintLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ItemToDoBinding((FrameLayout) rootView, ivCheck, linearLayout2, rlAll, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
