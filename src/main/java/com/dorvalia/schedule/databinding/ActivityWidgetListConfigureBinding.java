/*
 * Wraps the activity_widget_list_configure layout, whose ConstraintLayout root is the only view it
 * exposes. inflate builds the tree and passes it to bind, which has no children to look up.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvalia.schedule.R;

public final class ActivityWidgetListConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWidgetListConfigureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetListConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetListConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects layout params only. addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widget_list_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to check, bind only rejects a null root and casts it. A root of another type
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityWidgetListConfigureBinding bind(@NonNull View rootView) {
    // This check covers the null case directly, and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWidgetListConfigureBinding((ConstraintLayout) rootView);
  }
}
