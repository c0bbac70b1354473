/*
 * Holds typed references to the three child views of the fragment_to_do layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and end in bind, which can also wrap a
 * view inflated elsewhere. bind finds each child by id, in the order rvTodo, vComplete,
 * vUnComplete. It stores each one in a final field that the private constructor sets once. The
 * first child not found stops construction with a NullPointerException naming that id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.common.widght.CustomerFragmentTab;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.R;

public final class FragmentToDoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewNoScroll rvTodo;

  @NonNull
  public final CustomerFragmentTab vComplete;

  @NonNull
  public final CustomerFragmentTab vUnComplete;

  private FragmentToDoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewNoScroll rvTodo, @NonNull CustomerFragmentTab vComplete,
      @NonNull CustomerFragmentTab vUnComplete) {
    this.rootView = rootView;
    this.rvTodo = rvTodo;
    this.vComplete = vComplete;
    this.vUnComplete = vUnComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToDoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the search, so a break leaves id naming the first absent
    // view, which is read after the block.
    missingId: {
      id = R.id.rvTodo;
      RecyclerViewNoScroll rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      id = R.id.vComplete;
      CustomerFragmentTab vComplete = ViewBindings.findChildViewById(rootView, id);
      if (vComplete == null) {
        break missingId;
      }

      id = R.id.vUnComplete;
      CustomerFragmentTab vUnComplete = ViewBindings.findChildViewById(rootView, id);
      if (vUnComplete == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentToDoBinding((RelativeLayout) rootView, rvTodo, vComplete, vUnComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
