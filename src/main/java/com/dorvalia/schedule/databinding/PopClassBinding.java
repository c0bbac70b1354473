/*
 * Binds the pop_class layout to typed fields: a RelativeLayout root, a RecyclerViewNoScroll list
 * named rvScheduleName and a tvCurrent text. inflate creates the tree and calls bind, which finds
 * both children by id and returns the holder. If either child is missing, bind throws a
 * NullPointerException with that id's resource name.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class PopClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to this type. A view with this id but of another class fails
   * with a ClassCastException during bind.
   */
  @NonNull
  public final RecyclerViewNoScroll rvScheduleName;

  @NonNull
  public final TextView tvCurrent;

  private PopClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewNoScroll rvScheduleName, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.rvScheduleName = rvScheduleName;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent contributes only layout params; addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.pop_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the text, so if both are absent the message names
      // rvScheduleName.
      id = R.id.rvScheduleName;
      RecyclerViewNoScroll rvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleName == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      return new PopClassBinding((RelativeLayout) rootView, rvScheduleName, tvCurrent);
    }
    // getResourceName converts the id held at the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
