/*
 * Binds the bottom_main layout: five MainTabBtn children under a LinearLayout root. bind finds mt1
 * to mt4 and then mtTeam by id, in that order, and throws naming the first one absent. It exposes
 * the root twice, through getRoot() and through the rlMenu field. All fields are final and set
 * once in the private constructor.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.MainTabBtn;
import com.dorvalia.schedule.R;

public final class BottomMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainTabBtn mt1;

  @NonNull
  public final MainTabBtn mt2;

  @NonNull
  public final MainTabBtn mt3;

  @NonNull
  public final MainTabBtn mt4;

  @NonNull
  public final MainTabBtn mtTeam;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final LinearLayout rlMenu;

  private BottomMainBinding(@NonNull LinearLayout rootView, @NonNull MainTabBtn mt1,
      @NonNull MainTabBtn mt2, @NonNull MainTabBtn mt3, @NonNull MainTabBtn mt4,
      @NonNull MainTabBtn mtTeam, @NonNull LinearLayout rlMenu) {
    this.rootView = rootView;
    this.mt1 = mt1;
    this.mt2 = mt2;
    this.mt3 = mt3;
    this.mt4 = mt4;
    this.mtTeam = mtTeam;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching means addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast twice below, once for rlMenu and once for
   * the root.
   */
  @NonNull
  public static BottomMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id of the tab button
    // that was missing.
    missingId: {
      id = R.id.mt1;
      MainTabBtn mt1 = ViewBindings.findChildViewById(rootView, id);
      if (mt1 == null) {
        break missingId;
      }

      id = R.id.mt2;
      MainTabBtn mt2 = ViewBindings.findChildViewById(rootView, id);
      if (mt2 == null) {
        break missingId;
      }

      id = R.id.mt3;
      MainTabBtn mt3 = ViewBindings.findChildViewById(rootView, id);
      if (mt3 == null) {
        break missingId;
      }

      id = R.id.mt4;
      MainTabBtn mt4 = ViewBindings.findChildViewById(rootView, id);
      if (mt4 == null) {
        break missingId;
      }

      id = R.id.mtTeam;
      MainTabBtn mtTeam = ViewBindings.findChildViewById(rootView, id);
      if (mtTeam == null) {
        break missingId;
      }

      // rlMenu is not looked up. It is the root cast to LinearLayout, so rlMenu and getRoot()
      // return the same object, and no missing-view error can come from it.
      LinearLayout rlMenu = (LinearLayout) rootView;

      return new BottomMainBinding((LinearLayout) rootView, mt1, mt2, mt3, mt4, mtTeam, rlMenu);
    }
    // Reached only when one of the five tab-button lookups returned null. The message names that
    // id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
