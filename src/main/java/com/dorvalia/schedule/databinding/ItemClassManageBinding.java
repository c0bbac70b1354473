/*
 * Holds typed references to the item_class_manage layout, whose root is a SwipeRevealLayout. Both
 * inflate overloads end in bind, which finds six children by id, reuses the root itself as
 * swipeLayout, and passes all seven views to the private constructor. The root therefore appears
 * twice, as getRoot() and as swipeLayout. The first child not found makes bind throw a
 * NullPointerException naming that id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.recyclerview.SwipeRevealLayout;

public final class ItemClassManageBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View vLine;

  private ItemClassManageBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout layoutDelete, @NonNull RelativeLayout rlAll,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvClass,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.rlAll = rlAll;
    this.swipeLayout = swipeLayout;
    this.tvClass = tvClass;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the root explicitly and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // swipeLayout is the root cast, not a lookup, so it can never trigger the missing-id path.
      // The cast runs after layout_delete and rlAll were found, so a root of another type that
      // also lacks layout_delete reports that id instead of throwing ClassCastException.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as plain View, so any view with id vLine satisfies this lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemClassManageBinding((SwipeRevealLayout) rootView, layoutDelete, rlAll,
          swipeLayout, tvClass, tvDelete, tvEdit, vLine);
    }
    // id is left at the failed lookup, for example tv_edit when only that child is absent, and
    // getResourceName turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
