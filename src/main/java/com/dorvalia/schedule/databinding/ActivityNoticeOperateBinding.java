/*
 * Holds typed references to the views of the activity_notice_operate layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance in one of two ways. It can call
 * inflate, which builds the view tree and hands its root to bind. Or it can call bind directly on
 * a view that already holds this layout. bind looks up the thirteen required children by id in a
 * fixed order, and either builds the binding from all of them or throws when one is absent. Every
 * field is final and set once in the private constructor, so an instance always refers to a single
 * inflated tree.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class ActivityNoticeOperateBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llRepeatTitle;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlVibrate;

  @NonNull
  public final RecyclerViewNoScroll rvSchedule;

  @NonNull
  public final Switch swVibrate;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final DateTimePicker timePicker;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSound;

  /**
   * Private so that instances only come from bind, which reaches this call only after checking
   * that every child argument is non-null.
   */
  private ActivityNoticeOperateBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker dayPicker, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llRepeatTitle, @NonNull LinearLayout llSave,
      @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlSound,
      @NonNull RelativeLayout rlVibrate, @NonNull RecyclerViewNoScroll rvSchedule,
      @NonNull Switch swVibrate, @NonNull TextView textView4, @NonNull DateTimePicker timePicker,
      @NonNull TextView tvRepeat, @NonNull TextView tvSound) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.llHelp = llHelp;
    this.llRepeatTitle = llRepeatTitle;
    this.llSave = llSave;
    this.rlRepeat = rlRepeat;
    this.rlSound = rlSound;
    this.rlVibrate = rlVibrate;
    this.rvSchedule = rvSchedule;
    this.swVibrate = swVibrate;
    this.textView4 = textView4;
    this.timePicker = timePicker;
    this.tvRepeat = tvRepeat;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view is left detached.
   */
  @NonNull
  public static ActivityNoticeOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller must pass a non-null parent whenever attachToParent is true, because the root is then
   * added to it with addView.
   */
  @NonNull
  public static ActivityNoticeOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that match the parent's type, while
    // false keeps it from attaching. Attaching, when asked for, happens with addView below.
    View root = inflater.inflate(R.layout.activity_notice_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind is thrown after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains this layout's children. A root of any other type
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityNoticeOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. So when a lookup returns null and breaks out of
    // this block, id still holds the id of the missing view. Only the first missing view in this
    // order is reported, so if both day_picker and tvSound are absent, the message names
    // day_picker.
    missingId: {
      id = R.id.day_picker;
      // The result is assigned to a typed local, so a view with this id but of another class fails
      // here with ClassCastException rather than with the missing-view error.
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llRepeatTitle;
      LinearLayout llRepeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatTitle == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rlSound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rlVibrate;
      RelativeLayout rlVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrate == null) {
        break missingId;
      }

      id = R.id.rvSchedule;
      RecyclerViewNoScroll rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      Switch swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.time_picker;
      DateTimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityNoticeOperateBinding((LinearLayout) rootView, dayPicker, llHelp,
          llRepeatTitle, llSave, rlRepeat, rlSound, rlVibrate, rvSchedule, swVibrate, textView4,
          timePicker, tvRepeat, tvSound);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
