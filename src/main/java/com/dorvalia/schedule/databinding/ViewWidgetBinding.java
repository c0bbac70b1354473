/*
 * Binds the view_widget layout, a LinearLayout root holding a grid, an inner LinearLayout and two
 * text labels, into typed fields. inflate builds the tree, and bind resolves the children in
 * order, throwing with the resource name of the first one not found. The root is stored twice: as
 * the private root and as the public layout field.
 */
package com.dorvalia.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvalia.schedule.R;

public final class ViewWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView calendarGV;

    /**
     * layout is the root itself, while linearLayout is a distinct child found under id
     * linearLayout.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTodo;

    private ViewWidgetBinding(@NonNull LinearLayout rootView, @NonNull GridView calendarGV,
            @NonNull LinearLayout layout, @NonNull LinearLayout linearLayout,
            @NonNull TextView tvDate, @NonNull TextView tvTodo) {
        this.rootView = rootView;
        this.calendarGV = calendarGV;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.tvDate = tvDate;
        this.tvTodo = tvTodo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the layout are ignored until the view
        // is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params during inflation. Attaching is done by addView,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            id = R.id.calendarGV;
            GridView calendarGV = ViewBindings.findChildViewById(rootView, id);
            if (calendarGV == null) {
                break missingId;
            }

            // The root always exists, so it is cast rather than looked up. A root of another type
            // throws ClassCastException here, after calendarGV has been found.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The field tvDate comes from id tv_date and tvTodo from tv_todo, so the layout must
            // use these underscore spellings.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_todo;
            TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
            if (tvTodo == null) {
                break missingId;
            }

            return new ViewWidgetBinding((LinearLayout) rootView, calendarGV, layout, linearLayout,
                    tvDate, tvTodo);
        }
        // Only a break reaches this point, so id names the first child that came back null. For
        // example, with both text views missing, the message ends in 'id/tv_date'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
