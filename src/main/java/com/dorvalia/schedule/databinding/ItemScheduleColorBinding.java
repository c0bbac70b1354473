/*
 * Binds the item_schedule_color layout: a ConstraintLayout root containing a check ImageView, a
 * RelativeLayout, a CornerTextView and an untyped View, view3. inflate builds the tree, and bind
 * resolves the four children by id in order, throwing at the first missing one. Because view3 is
 * typed as View, any view class carrying that id is accepted.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class ItemScheduleColorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the supplied root to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final CornerTextView tvCorner;

  @NonNull
  public final View view3;

  private ItemScheduleColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlAll, @NonNull CornerTextView tvCorner, @NonNull View view3) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlAll = rlAll;
    this.tvCorner = tvCorner;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate plus the optional addView below keeps bind working on the item root
    // rather than on parent.
    View root = inflater.inflate(R.layout.item_schedule_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleColorBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tvCorner;
      CornerTextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.view3;
      // Any View subclass satisfies this lookup, so only absence of the id fails here, never its
      // concrete class.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ItemScheduleColorBinding((ConstraintLayout) rootView, ivCheck, rlAll, tvCorner,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
