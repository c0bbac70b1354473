/*
 * Turns the view_float layout, rooted at a ConstraintLayout, into a typed holder for a Button and
 * a TextView. inflate builds the tree and passes it to bind. bind looks up close and then
 * textView, and constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.close and cast to Button; a view of another class under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final TextView textView;

  private ViewFloatBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.close = close;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and addView below attaches
    // when asked, failing if parent is null.
    View root = inflater.inflate(R.layout.view_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // close is checked before textView, so if both are missing, the message names close.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ViewFloatBinding((ConstraintLayout) rootView, close, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
