/*
 * Exposes the view_widget_small layout as a LinearLayout root with two text labels, looked up by
 * ids tv_today and tv_tomorrow. bind casts the root, finds both labels in that order and throws
 * naming the first missing id. The root is held both privately and as the public layout field.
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

public final class ViewWidgetSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is the same object that getRoot returns, not a separate child view.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvTomorrow;

    private ViewWidgetSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView tvToday, @NonNull TextView tvTomorrow) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvToday = tvToday;
        this.tvTomorrow = tvTomorrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params from the layout are dropped until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and addView attaches the view afterwards.
        // Passing attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.view_widget_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetSmallBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException without searching. id is still unassigned at this point, which is
            // allowed because every break follows an assignment.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_tomorrow;
            TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (tvTomorrow == null) {
                break missingId;
            }

            return new ViewWidgetSmallBinding((LinearLayout) rootView, layout, tvToday, tvTomorrow);
        }
        // The id here is the first lookup that returned null. If both labels are absent, the
        // message names tv_today, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
