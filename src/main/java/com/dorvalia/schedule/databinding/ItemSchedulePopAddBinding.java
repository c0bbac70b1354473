/*
 * Binds the item_schedule_pop_add layout: a LinearLayout root containing a RelativeLayout, rlAll.
 * inflate builds the tree and bind finds rlAll by id, returning the holder or throwing
 * NullPointerException with the resource name of the missing view.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemSchedulePopAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAll;

  private ItemSchedulePopAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAll) {
    this.rootView = rootView;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulePopAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulePopAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which bind then casts;
    // when attachToParent is true the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_schedule_pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulePopAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSchedulePopAddBinding((LinearLayout) rootView, rlAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
