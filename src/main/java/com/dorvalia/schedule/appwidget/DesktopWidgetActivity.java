/*
 * A screen titled "桌面组件" that inflates activity_desktop_widget and finds the date, to-do and grid
 * views by the same ids the widget layouts use.
 */
package com.dorvalia.schedule.appwidget;

import android.widget.GridView;
import android.widget.TextView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.view.activity.base.BaseActivity;

public class DesktopWidgetActivity extends BaseActivity {

    private static final String TAG = "DesktopWidgetActivity";

    private GridView calendarGV;
    private TextView tvDate, tvTodo;

    @Override
    protected int setLayout() {
        return R.layout.activity_desktop_widget;
    }

    @Override
    protected String getTvTitle() {
        return "桌面组件";
    }

    /**
     * Only the views are looked up here; no text or adapter is assigned to them.
     */
    @Override
    protected void init() {
        tvDate = findViewById(R.id.tv_date);
        tvTodo = findViewById(R.id.tv_todo);
        calendarGV = findViewById(R.id.calendarGV);
    }

}
