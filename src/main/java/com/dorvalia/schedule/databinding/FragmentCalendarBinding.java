/*
 * Binds the views of the fragment_calendar layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up twelve child views by ID, fails on the first one absent,
 * and passes them with the root to the private constructor. Callers keep the returned instance and
 * reach the root through getRoot, and the instance holds no other state.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout; kept
   * private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView icRight;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerViewNoScroll rvRecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNewShift;

  @NonNull
  public final ViewCalendar vCalender;

  /**
   * Only bind calls this, after checking each argument for null, so every public field holds a
   * view from the same tree as rootView.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeft,
      @NonNull ImageView icRight, @NonNull LinearLayout llAll, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerViewNoScroll rvRecord, @NonNull TextView title, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvEmpty,
      @NonNull TextView tvNewShift, @NonNull ViewCalendar vCalender) {
    this.rootView = rootView;
    this.icLeft = icLeft;
    this.icRight = icRight;
    this.llAll = llAll;
    this.rlContainer = rlContainer;
    this.rvRecord = rvRecord;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvEmpty = tvEmpty;
    this.tvNewShift = tvNewShift;
    this.vCalender = vCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, so the root's layout_
    // attributes do not apply until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater create layout params
    // matching parent's type, while the actual add is left to the step below.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // A true attachToParent needs a non-null parent. The add happens before bind, so a missing
    // child view still throws after the root has joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on break, it names the view not found. Lookups
    // run in field order and stop at the first null: with llAll absent, icLeft and icRight are
    // found, id ends as R.id.llAll, and the later nine views are never searched.
    missingId: {
      id = R.id.icLeft;
      ImageView icLeft = ViewBindings.findChildViewById(rootView, id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.icRight;
      ImageView icRight = ViewBindings.findChildViewById(rootView, id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerViewNoScroll rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The resource name tv_new_shift differs from the field name tvNewShift, and a missing view
      // is reported under the resource name.
      id = R.id.tv_new_shift;
      TextView tvNewShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShift == null) {
        break missingId;
      }

      id = R.id.vCalender;
      ViewCalendar vCalender = ViewBindings.findChildViewById(rootView, id);
      if (vCalender == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, which can happen when bind is
      // called directly on some other view.
      return new FragmentCalendarBinding((LinearLayout) rootView, icLeft, icRight, llAll,
          rlContainer, rvRecord, title, tvDate, tvDate1, tvDate2, tvEmpty, tvNewShift, vCalender);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like 'Missing
    // required view with ID: <package>:id/llAll'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
