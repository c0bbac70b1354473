/*
 * Gives typed access to the view_title_bar2 layout: a right-hand icon and a title label inside a
 * RelativeLayout root. Inflation delegates to bind, which checks the two children in order and
 * throws if one is absent. The root is also exposed a second time, as rlTitleAll.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewTitleBar2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRightIcon;

    /**
     * rlTitleAll is the same object that getRoot returns, not a separate child, so changes made
     * through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout rlTitleAll;

    @NonNull
    public final TextView tvNormalTitle;

    private ViewTitleBar2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRightIcon,
            @NonNull RelativeLayout rlTitleAll, @NonNull TextView tvNormalTitle) {
        this.rootView = rootView;
        this.ivRightIcon = ivRightIcon;
        this.rlTitleAll = rlTitleAll;
        this.tvNormalTitle = tvNormalTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params from the layout are dropped until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBar2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout params come from that
        // parent. The manual addView then requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_title_bar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBar2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.ivRightIcon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            // The root always exists, so it needs no lookup. If the layout's root is not a
            // RelativeLayout, this cast throws ClassCastException before tvNormalTitle is
            // searched.
            RelativeLayout rlTitleAll = (RelativeLayout) rootView;

            id = R.id.tvNormalTitle;
            TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTitle == null) {
                break missingId;
            }

            return new ViewTitleBar2Binding((RelativeLayout) rootView, ivRightIcon, rlTitleAll, tvNormalTitle);
        }
        // This is reached only by a break, so id is the lookup that returned null. If both
        // children are missing, the message names ivRightIcon, which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
