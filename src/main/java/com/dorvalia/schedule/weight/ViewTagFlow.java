/*
 * Inflates a tag layout that holds an icon and a label, and keeps references to both for callers.
 * The icon is measured right away and then given negative left and top margins of half its width,
 * which shifts it up and left so its centre sits on the corner where it would otherwise start.
 */
package com.dorvalia.schedule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvalia.schedule.R;

public class ViewTagFlow extends FrameLayout {

    public Context context;
    public ImageView icon;
    public TextView label;

    public ViewTagFlow(@NonNull Context context) {
        this(context, null);
    }

    public ViewTagFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout is added to this frame, and the returned view is this
        // frame, so the lookups search its children.
        View view = inflater.inflate(R.layout.item_view_pager_tag, this, true);
        icon = view.findViewById(R.id.iv_icon);
        label = view.findViewById(R.id.tv_label);

        // No measure pass has run yet, so the icon is measured here for its size.
        icon.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The width is used for both margins; for a 24 px icon the margins become -12, -12.
        int iconSize = icon.getMeasuredWidth();
        // The cast requires the icon's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        lp.setMargins(-iconSize/2, -iconSize/2, 0, 0);
        icon.setLayoutParams(lp);
    }
}
