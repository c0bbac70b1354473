/*
 * Binds the item_team_member layout, whose root is a SwipeRevealLayout, to typed fields for an
 * image, a name text, edit and delete frames and their labels. inflate creates the tree and
 * delegates to bind. bind looks each child up by id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names that id. The root is reachable two ways,
 * through getRoot() and through swipeLayout, and both refer to the same object.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.recyclerview.SwipeRevealLayout;

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final FrameLayout layoutDelete;

  @NonNull
  public final FrameLayout layoutEdit;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private ItemTeamMemberBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout deleteLayout,
      @NonNull FrameLayout layoutDelete, @NonNull FrameLayout layoutEdit, @NonNull TextView name,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.deleteLayout = deleteLayout;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.name = name;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, then adds the root
    // itself. The parent still supplies layout params, so it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. If two views are absent, only the first one tried is
    // reported, because id keeps the last value assigned before the break.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      FrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      FrameLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged, since the root itself is the swipe layout. A root
      // of another type fails this cast with a ClassCastException rather than the missing-view
      // error.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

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

      return new ItemTeamMemberBinding((SwipeRevealLayout) rootView, appCompatImageView,
          deleteLayout, layoutDelete, layoutEdit, name, swipeLayout, tvDelete, tvEdit);
    }
    // getResourceName turns the numeric id into its resource name. For example, if tv_edit was the
    // last lookup and failed, the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
