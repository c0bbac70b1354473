/*
 * Wraps the view tree of the view_statistic_schedule layout so callers get typed references to a
 * menu image, a container, a date label and an empty-state label without searching by id
 * themselves. Both inflate overloads build the tree and pass it to bind. bind finds each child and
 * throws as soon as one is absent. Otherwise it stores the references in an immutable instance
 * whose root is a RelativeLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewStatisticScheduleBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot, which the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEmpty;

    private ViewStatisticScheduleBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivMenu, @NonNull LinearLayout llContainer,
            @NonNull TextView tvDate, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.llContainer = llContainer;
        this.tvDate = tvDate;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatisticScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // width and height attributes from the layout are not applied until the view is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatisticScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params that match the parent's
        // type, while attaching is done separately below. So attachToParent may be true only when
        // parent is non-null.
        View root = inflater.inflate(R.layout.view_statistic_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatisticScheduleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_menu;
            // The ivMenu field is read from id iv_menu; field names and id spellings do not always
            // match in this package.
            AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here, and only after all four lookups have succeeded.
            return new ViewStatisticScheduleBinding((RelativeLayout) rootView, ivMenu,
                    llContainer, tvDate, tvEmpty);
        }
        // This is reached only through a break, so id holds the lookup that came back null. If
        // both tvDate and tvEmpty are absent, the message names tvDate because it is checked
        // first. getResourceName returns the package:type/entry form, so the text ends in
        // ':id/tvDate'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
