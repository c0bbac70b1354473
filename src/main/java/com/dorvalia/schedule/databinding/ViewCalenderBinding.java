/*
 * Binds the view_calender layout, a RelativeLayout root, to typed fields for an ImageView ivImgTop
 * and a ViewPager vpCalender. inflate builds the tree and hands the root to bind. bind finds both
 * children by id in that order and throws a NullPointerException naming the first one missing.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvalia.schedule.R;

public final class ViewCalenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImgTop;

  /**
   * Uses the androidx ViewPager class; a view of another class with this id fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final ViewPager vpCalender;

  private ViewCalenderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImgTop,
      @NonNull ViewPager vpCalender) {
    this.rootView = rootView;
    this.ivImgTop = ivImgTop;
    this.vpCalender = vpCalender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the pager, so when both are absent the error names ivImgTop.
      id = R.id.ivImgTop;
      ImageView ivImgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTop == null) {
        break missingId;
      }

      id = R.id.vpCalender;
      ViewPager vpCalender = ViewBindings.findChildViewById(rootView, id);
      if (vpCalender == null) {
        break missingId;
      }

      return new ViewCalenderBinding((RelativeLayout) rootView, ivImgTop, vpCalender);
    }
    // id still holds the lookup that failed, and getResourceName converts it for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
