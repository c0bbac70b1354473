/*
 * Binds the view_title_bar layout into an immutable holder of a back icon, a right icon, a title
 * label and a right-hand text label under a RelativeLayout root. Both inflate overloads end in
 * bind, which resolves the four children in a fixed order. It aborts with an exception naming the
 * first missing id, and otherwise constructs the holder. The root is reachable both through
 * getRoot and as rlTitleAll.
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

public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRightIcon;

    /**
     * This field aliases the root view and is never looked up by id.
     */
    @NonNull
    public final RelativeLayout rlTitleAll;

    @NonNull
    public final TextView tvNormalTitle;

    @NonNull
    public final TextView tvRightText;

    private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivRightIcon, @NonNull RelativeLayout rlTitleAll,
            @NonNull TextView tvNormalTitle, @NonNull TextView tvRightText) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRightIcon = ivRightIcon;
        this.rlTitleAll = rlTitleAll;
        this.tvNormalTitle = tvNormalTitle;
        this.tvRightText = tvRightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the layout are ignored until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params here. Attaching happens through addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivRightIcon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            // The root cast sits between the icon lookups and the label lookups. A
            // non-RelativeLayout root therefore throws ClassCastException after both icons are
            // found, but before either text view is searched.
            RelativeLayout rlTitleAll = (RelativeLayout) rootView;

            id = R.id.tvNormalTitle;
            TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTitle == null) {
                break missingId;
            }

            id = R.id.tvRightText;
            TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
            if (tvRightText == null) {
                break missingId;
            }

            // The same root is cast again here and also passed as rlTitleAll, so two constructor
            // arguments refer to one view.
            return new ViewTitleBarBinding((RelativeLayout) rootView, ivBack, ivRightIcon,
                    rlTitleAll, tvNormalTitle, tvRightText);
        }
        // The first null lookup decides the id. If only tvRightText is missing, the exception
        // reads 'Missing required view with ID: ' followed by a full resource name ending in
        // 'id/tvRightText'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
