/*
 * Binds the table_view_column_header_layout layout, a LinearLayout root with two text views, to
 * typed fields. inflate builds the tree and passes the root to bind. bind exposes the root a
 * second time as columnHeaderContainer, then finds column_header_textView and tv_week by id. It
 * throws a NullPointerException naming the first text view that is absent.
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

import com.dorvalia.schedule.R;

public final class TableViewColumnHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout columnHeaderContainer;

  @NonNull
  public final TextView columnHeaderTextView;

  @NonNull
  public final TextView tvWeek;

  private TableViewColumnHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnHeaderContainer, @NonNull TextView columnHeaderTextView,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.columnHeaderContainer = columnHeaderContainer;
    this.columnHeaderTextView = columnHeaderTextView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params while leaving attachment
    // to addView below.
    View root = inflater.inflate(R.layout.table_view_column_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewColumnHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, so it needs no lookup and sets no id. Only the two text views
      // can trigger the missing-view error.
      LinearLayout columnHeaderContainer = (LinearLayout) rootView;

      id = R.id.column_header_textView;
      TextView columnHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderTextView == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Both the root and the container argument are the same LinearLayout.
      return new TableViewColumnHeaderLayoutBinding((LinearLayout) rootView,
          columnHeaderContainer, columnHeaderTextView, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
