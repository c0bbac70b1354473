/*
 * Holds typed references to the item_circle layout's three children, an AppCompatImageView, a
 * RecyclerView and a TextView, under a RelativeLayout root. inflate creates the layout, and bind
 * resolves the children in the order ivExpand, recyclerView, tvClassName before building the
 * binding. A missing child ends bind with a NullPointerException naming its id.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassName;

  private ItemCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.recyclerView = recyclerView;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the root is added to it
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids differ from field names here: iv_expand fills ivExpand and tv_class_name fills
      // tvClassName, while recyclerView keeps the same spelling.
      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemCircleBinding((RelativeLayout) rootView, ivExpand, recyclerView,
          tvClassName);
    }
    // id still holds the id whose lookup failed, so the message names the exact child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
