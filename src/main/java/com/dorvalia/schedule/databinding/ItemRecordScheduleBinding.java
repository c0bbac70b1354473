/*
 * Binds the item_record_schedule layout: a RelativeLayout root holding two LinearLayouts, a
 * CornerTextView and two TextViews. The static inflate methods produce the tree and delegate to
 * bind, the single place where ids are resolved. bind checks the five children in a fixed order,
 * stops at the first one absent and reports it by resource name. Instances are immutable holders
 * of these view references and add no behaviour of their own.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class ItemRecordScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final CornerTextView tvDefault;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvModify;

  private ItemRecordScheduleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAll, @NonNull CornerTextView tvDefault, @NonNull TextView tvEmpty,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llAll = llAll;
    this.tvDefault = tvDefault;
    this.tvEmpty = tvEmpty;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to derive layout params from, so the root keeps
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned view is always the item
    // root, since inflating with attachToRoot true would hand back parent instead.
    View root = inflater.inflate(R.layout.item_record_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      CornerTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, so bind only
      // accepts a root of this layout's type.
      return new ItemRecordScheduleBinding((RelativeLayout) rootView, llAdd, llAll, tvDefault,
          tvEmpty, tvModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
