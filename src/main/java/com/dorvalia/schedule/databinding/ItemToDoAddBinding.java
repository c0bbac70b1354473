/*
 * Binds the item_to_do_add layout, a RelativeLayout root with one RelativeLayout child rlAll, to
 * typed fields. inflate builds the tree, and bind checks that rlAll exists, throwing a
 * NullPointerException with its resource name if it does not.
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

public final class ItemToDoAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAll;

  private ItemToDoAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAll) {
    this.rootView = rootView;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToDoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToDoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The parent only supplies layout params, and attaching
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.item_to_do_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToDoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other view type throws
      // ClassCastException here.
      return new ItemToDoAddBinding((RelativeLayout) rootView, rlAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
