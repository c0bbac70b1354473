/*
 * Provides typed references for the view_title_calendar_date layout: two image views, a
 * LinearLayout, a nested RelativeLayout and three text labels under a RelativeLayout root. Callers
 * either inflate it or pass an existing tree to bind. bind checks the seven children in
 * declaration order and throws on the first absent one. Only a complete tree yields an instance,
 * and its fields never change afterwards.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewTitleCalendarDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icLeft;

    @NonNull
    public final ImageView icRight;

    /**
     * llDate and rlDate are separate children, each found by its own id. Unlike the title-bar
     * holders, no field here aliases the root.
     */
    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvScheduleChart;

    @NonNull
    public final TextView tvShare;

    private ViewTitleCalendarDateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icLeft, @NonNull ImageView icRight, @NonNull LinearLayout llDate,
            @NonNull RelativeLayout rlDate, @NonNull TextView tvDate,
            @NonNull TextView tvScheduleChart, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.icLeft = icLeft;
        this.icRight = icRight;
        this.llDate = llDate;
        this.rlDate = rlDate;
        this.tvDate = tvDate;
        this.tvScheduleChart = tvScheduleChart;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the layout are ignored until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The explicit addView below means attachToParent
        // may be true only with a non-null parent.
        View root = inflater.inflate(R.layout.view_title_calendar_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleCalendarDateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        // Every break leaves the block after id has been set, so the throw below always sees the
        // id of a lookup that came back null. A successful pass leaves through the return inside
        // the block instead.
        missingId: {
            id = R.id.icLeft;
            ImageView icLeft = ViewBindings.findChildViewById(rootView, id);
            if (icLeft == null) {
                break missingId;
            }

            id = R.id.icRight;
            ImageView icRight = ViewBindings.findChildViewById(rootView, id);
            if (icRight == null) {
                break missingId;
            }

            id = R.id.llDate;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.rlDate;
            // The order of checks decides what is reported. If rlDate and tvShare are both absent,
            // only rlDate is named; once rlDate is restored, binding again would then surface
            // tvShare.
            RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvScheduleChart;
            TextView tvScheduleChart = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleChart == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // This cast runs only after all seven lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view
            // exception.
            return new ViewTitleCalendarDateBinding((RelativeLayout) rootView, icLeft, icRight,
                    llDate, rlDate, tvDate, tvScheduleChart, tvShare);
        }
        // For a missing tvScheduleChart, getResourceName yields the package:id/tvScheduleChart
        // form, and that name is appended to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
