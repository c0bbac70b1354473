/*
 * Gives typed access to the fragment_notice layout. inflate builds the view tree, and bind locates
 * llEmpty, rvNotice and tvAdd under the root. bind wraps them with the RelativeLayout root in an
 * instance whose fields never change, or throws for the first view absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class FragmentNoticeBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout because bind casts it; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final TextView tvAdd;

  /**
   * Reached only from bind once all three views are found, so no public field is ever null.
   */
  private FragmentNoticeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvNotice, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvNotice = rvNotice;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout_
    // attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a break leaves it on the failing ID. With tvAdd missing,
    // llEmpty and rvNotice are found and the exception names tvAdd.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new FragmentNoticeBinding((RelativeLayout) rootView, llEmpty, rvNotice, tvAdd);
    }
    // Converts the numeric ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
