/*
 * Holds typed references to the five children of the item_notice layout, under a RelativeLayout
 * root: a Switch, a RelativeLayout and three TextViews. Both inflate overloads end in bind. bind
 * resolves ivCheck, rlAll, tvCountdown, tvSchedule and tvTime in that order and builds the binding
 * once all are found. The first missing child makes bind throw a NullPointerException naming its
 * id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch ivCheck;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTime;

  private ItemNoticeBinding(@NonNull RelativeLayout rootView, @NonNull Switch ivCheck,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvCountdown, @NonNull TextView tvSchedule,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlAll = rlAll;
    this.tvCountdown = tvCountdown;
    this.tvSchedule = tvSchedule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent true adds the root explicitly and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      // ivCheck is typed as a Switch; a view of another type under that id fails here with
      // ClassCastException rather than reaching the missing-id path.
      Switch ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNoticeBinding((RelativeLayout) rootView, ivCheck, rlAll, tvCountdown,
          tvSchedule, tvTime);
    }
    // id holds the id of the failed lookup, for example tvSchedule when only that view is absent,
    // in which case the tvTime lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
