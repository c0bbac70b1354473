/*
 * Binds the fragment_team layout to four typed fields: a FrameLayout container and three text
 * views, tvClassManager, tvMember and tvSchedule. inflate builds the tree under a LinearLayout
 * root and passes it to bind. bind finds each child by ID in that order and returns an instance
 * that keeps them with the root, or throws naming the first child missing.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class FragmentTeamBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout's top element must be a LinearLayout; reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvClassManager;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Only bind constructs instances, after all four views are found, so none of the public fields
   * can be null.
   */
  private FragmentTeamBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvClassManager, @NonNull TextView tvMember, @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.container = container;
    this.tvClassManager = tvClassManager;
    this.tvMember = tvMember;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params and is not attached; the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    // A true attachToParent requires a non-null parent. The add comes before bind, so a missing
    // view throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With tvMember absent, container and tvClassManager are found, tvSchedule is skipped, and id
    // still holds R.id.tvMember when the break reaches the message below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvClassManager;
      TextView tvClassManager = ViewBindings.findChildViewById(rootView, id);
      if (tvClassManager == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTeamBinding((LinearLayout) rootView, container, tvClassManager, tvMember,
          tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
