/*
 * Binds the fragment_schedule_manage layout, whose root is a LinearLayout, to two typed fields.
 * inflate creates the tree, and bind looks up rvSchedule and tvBtn. bind returns an instance
 * holding them with the root, or throws if either is absent.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class FragmentScheduleManageBinding implements ViewBinding {
  /**
   * Set only from the cast in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewNoScroll rvSchedule;

  @NonNull
  public final TextView tvBtn;

  private FragmentScheduleManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewNoScroll rvSchedule, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.rvSchedule = rvSchedule;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used here only to derive layout params. The attach is done separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order. If rvSchedule is missing, tvBtn is never searched and id still holds
    // R.id.rvSchedule for the message.
    missingId: {
      id = R.id.rvSchedule;
      RecyclerViewNoScroll rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new FragmentScheduleManageBinding((LinearLayout) rootView, rvSchedule, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
