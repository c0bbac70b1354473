/*
 * Stand-in for the adapter base of the evrencoskun TableView library, which no registry serves. It
 * holds the header and cell items and hands the TableView a view for each of them.
 */
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;

import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    private TableView tableView;
    private List<CH> columnHeaderItems;
    private List<RH> rowHeaderItems;
    private List<List<C>> cellItems;

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    /** Replaces every item and redraws the whole table. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems;
        this.rowHeaderItems = rowHeaderItems;
        this.cellItems = cellItems;
        if (tableView != null) {
            tableView.refresh();
        }
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return cellItems;
    }

    public abstract View onCreateCornerView(ViewGroup parent);

    public abstract View onCreateColumnHeaderView(ViewGroup parent);

    public abstract void onBindColumnHeaderView(View view, CH columnHeaderItem, int column);

    public abstract View onCreateRowHeaderView(ViewGroup parent);

    public abstract void onBindRowHeaderView(View view, RH rowHeaderItem, int row);

    public abstract View onCreateCellView(ViewGroup parent);

    public abstract void onBindCellView(View view, C cellItem, int column, int row);
}
