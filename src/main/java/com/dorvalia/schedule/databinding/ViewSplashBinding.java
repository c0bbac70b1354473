/*
 * Turns the view_splash layout, rooted at a LinearLayout, into a typed holder for one FrameLayout
 * child. inflate builds the tree and passes it to bind. bind finds splash_container and pairs it
 * with the root. If that child is missing, it throws a NullPointerException naming the id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name is camelCase, but it is found by the snake_case id R.id.splash_container; it must
   * be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout splashContainer;

  private ViewSplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent-derived layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used for layout params, and addView below does the
    // attaching, failing on a null parent.
    View root = inflater.inflate(R.layout.view_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ViewSplashBinding((LinearLayout) rootView, splashContainer);
    }
    // id is R.id.splash_container, the only lookup, turned into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
