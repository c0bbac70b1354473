/*
 * Drives drag-and-drop reordering of ScheduleBean rows for ItemTouchHelper. Dragging starts only
 * after setDragEnabled(true). Every onMove edits the list handed to setData before it notifies the
 * adapter, so that list has to be the very one the adapter renders, or the rows and the data drift
 * apart. setData swaps both references at once.
 */
package com.dorvalia.schedule.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.view.adapter.AdapterScheduleManage;

import java.util.List;

/**
 * Drag to reorder the shift list: a long press starts the drag while it is enabled, and each move
 * is made in the shared list and shown by the adapter.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    private final Vibrator vibrator;
    private List<ScheduleBean> data;
    private AdapterScheduleManage adapter;
    /**
     * False until setDragEnabled is called, so at first a long press does nothing.
     */
    private boolean dragEnabled;

    public MyItemTouchHelper(Activity activity, List<ScheduleBean> data, AdapterScheduleManage adapter) {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        setData(data, adapter);
    }

    public void setData(List<ScheduleBean> data, AdapterScheduleManage adapter) {
        this.data = data;
        this.adapter = adapter;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Vertical drags only; the swipe flags are 0, so ItemTouchHelper never swipes and onSwiped
        // is not reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Moves the item one step at a time: moving from 0 to 2 on [A, B, C], remove gives [B, C]
        // and adding at 2 gives [B, C, A], which matches notifyItemMoved(0, 2).
        data.add(to, data.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag buzzes, for 100 ms; other state changes, including the release,
        // stay silent.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && vibrator != null) {
            vibrator.vibrate(100);
        }
    }
}
