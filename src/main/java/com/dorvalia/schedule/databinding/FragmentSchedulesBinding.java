/*
 * Gives typed access to three views of the fragment_schedules layout: the container frame, the
 * save text view and a TableView, a table widget from an outside library. inflate builds the tree
 * under a ConstraintLayout root. bind checks each of the three IDs and returns an instance whose
 * fields never change, or throws for the first missing one.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.dorvalia.schedule.R;

public final class FragmentSchedulesBinding implements ViewBinding {
  /**
   * Private so only getRoot hands it out; the cast in bind requires a ConstraintLayout at the
   * layout's top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView save;

  @NonNull
  public final TableView tableView;

  private FragmentSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView save, @NonNull TableView tableView) {
    this.rootView = rootView;
    this.container = container;
    this.save = save;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets parent shape the root's layout params. The add
    // below then needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the ID of the missing view. For example, a
    // layout without save fails after container is found, and tableView is not looked up.
    missingId: {
      // FragmentTeamBinding looks up the same container ID, but each binding searches only under
      // its own root, so the shared name does not clash.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tableView;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      return new FragmentSchedulesBinding((ConstraintLayout) rootView, container, save, tableView);
    }
    // The resource name comes from the root's Resources and has the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
