/*
 * Binds the table_view_item layout, a ConstraintLayout root, to typed fields. inflate creates the
 * tree and calls bind. bind exposes the root again as cellContainer and finds the CornerTextView
 * cell_data and the span view by id. If either child is absent, it throws a NullPointerException
 * naming that id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

public final class TableViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellContainer;

  @NonNull
  public final CornerTextView cellData;

  /**
   * Held as a plain View, so a view of any class carrying the span id passes the lookup.
   */
  @NonNull
  public final View span;

  private TableViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellContainer, @NonNull CornerTextView cellData,
      @NonNull View span) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.cellData = cellData;
    this.span = span;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.table_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no id is set here. Only cell_data or span can be
      // named in the error.
      ConstraintLayout cellContainer = (ConstraintLayout) rootView;

      id = R.id.cell_data;
      CornerTextView cellData = ViewBindings.findChildViewById(rootView, id);
      if (cellData == null) {
        break missingId;
      }

      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as cellContainer.
      return new TableViewItemBinding((ConstraintLayout) rootView, cellContainer, cellData, span);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
