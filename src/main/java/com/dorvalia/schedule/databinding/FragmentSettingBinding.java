/*
 * Maps the fragment_setting layout onto sixteen final view fields: a text view named case_number
 * in the layout, four LinearLayout rows, eight RelativeLayout rows, two more text views and a
 * ViewStatisticSchedule. inflate turns the layout into a tree and passes its LinearLayout root to
 * bind. bind finds each child by ID in field order and hands them all to the private constructor.
 * If any child is absent, bind throws before building anything and names that child's resource.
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
import com.dorvalia.schedule.widght.ViewStatisticSchedule;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Cast from the argument to bind, so the layout root must be a LinearLayout; getRoot is its only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the resource name case_number, not caseNumber.
   */
  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llPlugin;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlClass;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlSchedule;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RelativeLayout rlXieyi;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final ViewStatisticSchedule vStatistic;

  /**
   * Called only by bind, with all sixteen views already checked for null and passed in this fixed
   * order. Adding a view means changing the parameter list, the assignments and the call in bind
   * together.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView caseNumber,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llPlugin,
      @NonNull LinearLayout llRate, @NonNull RelativeLayout rlCircle, @NonNull RelativeLayout rlClass,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlSchedule, @NonNull RelativeLayout rlSkin,
      @NonNull RelativeLayout rlWeight, @NonNull RelativeLayout rlXieyi, @NonNull RelativeLayout rlYinsi,
      @NonNull TextView tvAgreement, @NonNull TextView tvPush, @NonNull ViewStatisticSchedule vStatistic) {
    this.rootView = rootView;
    this.caseNumber = caseNumber;
    this.llAbout = llAbout;
    this.llFeedBack = llFeedBack;
    this.llPlugin = llPlugin;
    this.llRate = llRate;
    this.rlCircle = rlCircle;
    this.rlClass = rlClass;
    this.rlPush = rlPush;
    this.rlSchedule = rlSchedule;
    this.rlSkin = rlSkin;
    this.rlWeight = rlWeight;
    this.rlXieyi = rlXieyi;
    this.rlYinsi = rlYinsi;
    this.tvAgreement = tvAgreement;
    this.tvPush = tvPush;
    this.vStatistic = vStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so its layout_
    // attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the parent's type shape the root's layout
    // params, while the add is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent with a null parent fails at addView. The root is added before bind, so
    // a failure in bind still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null and the failing ID stays in id. For instance, without rlPush
    // the first seven views are found, rlSchedule through vStatistic are never searched, and the
    // message names rlPush.
    missingId: {
      id = R.id.case_number;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llFeedBack;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.llPlugin;
      LinearLayout llPlugin = ViewBindings.findChildViewById(rootView, id);
      if (llPlugin == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.rlCircle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.rlClass;
      RelativeLayout rlClass = ViewBindings.findChildViewById(rootView, id);
      if (rlClass == null) {
        break missingId;
      }

      id = R.id.rlPush;
      RelativeLayout rlPush = ViewBindings.findChildViewById(rootView, id);
      if (rlPush == null) {
        break missingId;
      }

      id = R.id.rlSchedule;
      RelativeLayout rlSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.rlSkin;
      RelativeLayout rlSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rlXieyi;
      RelativeLayout rlXieyi = ViewBindings.findChildViewById(rootView, id);
      if (rlXieyi == null) {
        break missingId;
      }

      id = R.id.rlYinsi;
      RelativeLayout rlYinsi = ViewBindings.findChildViewById(rootView, id);
      if (rlYinsi == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvPush;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast on assignment to ViewStatisticSchedule, so
      // a view of another class under this ID throws ClassCastException.
      id = R.id.vStatistic;
      ViewStatisticSchedule vStatistic = ViewBindings.findChildViewById(rootView, id);
      if (vStatistic == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, caseNumber, llAbout, llFeedBack,
          llPlugin, llRate, rlCircle, rlClass, rlPush, rlSchedule, rlSkin, rlWeight, rlXieyi,
          rlYinsi, tvAgreement, tvPush, vStatistic);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a full name
    // such as '<package>:id/rlPush'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
