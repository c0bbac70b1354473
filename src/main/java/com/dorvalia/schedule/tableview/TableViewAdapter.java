/*
 * Draws the team week table through the evrencoskun TableView library. Column headers are
 * yyyy-MM-dd strings shown as a month-day date over a weekday, row headers are member names, and
 * each cell is a Schedule. The library inflates each view once through the onCreate methods and
 * recycles it through the matching onBind methods. A cell's content therefore depends only on the
 * Schedule passed in, and a cell with a null ScheduleBean is hidden.
 */
package com.dorvalia.schedule.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.databinding.TableViewColumnHeaderLayoutBinding;
import com.dorvalia.schedule.databinding.TableViewCornerLayoutBinding;
import com.dorvalia.schedule.databinding.TableViewItemBinding;
import com.dorvalia.schedule.databinding.TableViewRowHeaderLayoutBinding;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.tableview.model.Schedule;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/**
 * 团队周表：列头为日期和星期，行头为成员姓名，格子为班次
 */
public class TableViewAdapter extends AbstractTableAdapter<String, String, Schedule> {
    /**
     * Held by the adapter; none of the drawing methods below read it.
     */
    private TableViewModel mTableViewModel;

    public TableViewAdapter(TableViewModel tableViewModel) {
        this.mTableViewModel = tableViewModel;
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner view is inflated without any data bound to it.
        return TableViewCornerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public View onCreateColumnHeaderView(ViewGroup parent) {
        return TableViewColumnHeaderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void onBindColumnHeaderView(View view, String date, int column) {
        TableViewColumnHeaderLayoutBinding binding = TableViewColumnHeaderLayoutBinding.bind(view);
        // Parses the yyyy-MM-dd header with one BasicTimeUtil.getDay overload and reformats it as
        // MM-dd with the other, so a header must use that exact pattern.
        binding.columnHeaderTextView.setText(BasicTimeUtil.getDay(BasicTimeUtil.getDay(date, "yyyy-MM-dd"), "MM-dd"));
        // The weekday line is derived from the same date string.
        binding.tvWeek.setText(BasicTimeUtil.getDayOfWeek(date));
    }

    @Override
    public View onCreateRowHeaderView(ViewGroup parent) {
        return TableViewRowHeaderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void onBindRowHeaderView(View view, String name, int row) {
        TableViewRowHeaderLayoutBinding.bind(view).rowHeaderTextview.setText(name);
    }

    @Override
    public View onCreateCellView(ViewGroup parent) {
        return TableViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public void onBindCellView(View view, Schedule schedule, int column, int row) {
        // Recycled views are rebound here, so visibility must be set in both branches below.
        CornerTextView cellData = TableViewItemBinding.bind(view).cellData;
        ScheduleBean bean = schedule.getScheduleBean();
        if (bean != null) {
            Context context = view.getContext();
            // The color is looked up by the stored colorName; a name with no matching color
            // resource fails here.
            cellData.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(bean.getColorName())))
                    .setTextInfo(bean.getTypeName())
                    .setCornerType(CornerTextView.Corner.CORNER_ALL)
                    .setTextInfoSize(context.getResources().getDimension(R.dimen.y22))
                    .setTextInfoColor(context.getResources().getColor(R.color.white))
                    .build();
            // Needed because the view may have been made invisible while showing an empty day.
            cellData.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the cell's size, so the grid stays aligned.
            cellData.setVisibility(View.INVISIBLE);
        }
    }
}
