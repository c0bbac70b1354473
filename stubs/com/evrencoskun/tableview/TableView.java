/*
 * Stand-in for the evrencoskun TableView library, which no registry serves: a plain grid that
 * builds a view for every cell (the corner and column headers on top, a row header before each
 * row), all columns of equal width, scrolling vertically. Nothing is recycled, so drawing the whole
 * view draws every cell.
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

import java.util.List;

public class TableView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout grid;
    private AbstractTableAdapter adapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollView = new ScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        refresh();
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        grid.removeAllViews();
        if (adapter == null || adapter.getColumnHeaderItems() == null) {
            return;
        }
        List<Object> columns = adapter.getColumnHeaderItems();
        LinearLayout header = newRow();
        addCell(header, adapter.onCreateCornerView(header));
        for (int c = 0; c < columns.size(); c++) {
            View view = adapter.onCreateColumnHeaderView(header);
            adapter.onBindColumnHeaderView(view, columns.get(c), c);
            addCell(header, view);
        }
        List<Object> rows = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();
        for (int r = 0; rows != null && r < rows.size(); r++) {
            LinearLayout row = newRow();
            View rowHeader = adapter.onCreateRowHeaderView(row);
            adapter.onBindRowHeaderView(rowHeader, rows.get(r), r);
            addCell(row, rowHeader);
            List<Object> rowCells = cells != null && r < cells.size() ? cells.get(r) : null;
            for (int c = 0; rowCells != null && c < rowCells.size(); c++) {
                View view = adapter.onCreateCellView(row);
                adapter.onBindCellView(view, rowCells.get(c), c, r);
                addCell(row, view);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addCell(LinearLayout row, View view) {
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured without bounds (to draw the whole table into a bitmap), the table keeps the
        // width it is given and takes the height of all its rows.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(widthMeasureSpec) > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            scrollView.scrollTo(0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
