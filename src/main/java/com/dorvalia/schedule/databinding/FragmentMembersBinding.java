/*
 * Binds the three child views of the fragment_members layout to final fields. inflate turns the
 * layout into a view tree. bind then finds add_member, recyclerView and textView5 by ID and builds
 * the instance around the FrameLayout root, or throws naming the first view that is absent.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.FloatingView;

public final class FragmentMembersBinding implements ViewBinding {
  /**
   * Private root cast from the bound view, so the layout must have a FrameLayout at its top;
   * getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingView addMember;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  private FragmentMembersBinding(@NonNull FrameLayout rootView, @NonNull FloatingView addMember,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is deferred to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID last searched, so a break reports exactly the view not found. For example,
    // if recyclerView is missing, addMember was found, textView5 is skipped, and the message names
    // recyclerView.
    missingId: {
      // The resource name add_member maps to the field addMember, and a failure is reported under
      // add_member.
      id = R.id.add_member;
      FloatingView addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentMembersBinding((FrameLayout) rootView, addMember, recyclerView, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
