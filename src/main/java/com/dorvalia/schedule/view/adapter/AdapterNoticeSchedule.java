/*
 * Shifts are listed as coloured chips, and at most one can be chosen. lastChoosePosition drives
 * each row's selected state. A tap on the row or on its chip moves the choice, redraws all rows
 * and passes the new position to ISchedule.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shifts an alarm can follow, one at most chosen; -1 means none.
 */
public class AdapterNoticeSchedule extends RecyclerView.Adapter<AdapterNoticeSchedule.NoticeScheduleVH> {
    private Context context;
    private List<ScheduleBean> dataList = new ArrayList<>();
    /**
     * Checked against each position at bind time; -1 selects no row.
     */
    private int lastChoosePosition = -1;
    private ISchedule iSchedule;

    public AdapterNoticeSchedule(Context context) {
        this.context = context;
    }

    public void setDataList(List<ScheduleBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; it shows on the next bind or setDataList.
     */
    public void setLastChoosePosition(int lastChoosePosition) {
        this.lastChoosePosition = lastChoosePosition;
    }

    /**
     * Clears the choice and redraws at once, unlike setLastChoosePosition.
     */
    public void clearLastChoose() {
        lastChoosePosition = -1;
        notifyDataSetChanged();
    }

    public void setISchedule(ISchedule iSchedule) {
        this.iSchedule = iSchedule;
    }

    @NonNull
    @Override
    public NoticeScheduleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeScheduleVH(LayoutInflater.from(context).inflate(R.layout.item_notice_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeScheduleVH holder, int position) {
        ScheduleBean bean = dataList.get(position);
        holder.tvName.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(bean.getColorName())))
                .setTextInfo(bean.getTypeName()).build();
        // ivCheck follows the row's selected state
        holder.rlAll.setSelected(position == lastChoosePosition);
        // One listener serves both the row and the chip, so a tap on either chooses the shift.
        View.OnClickListener click = v -> {
            // Takes the holder's current position, not the one captured at bind time.
            lastChoosePosition = holder.getAdapterPosition();
            // A full redraw is needed so the previously chosen row loses its selected state.
            notifyDataSetChanged();
            if (iSchedule != null) iSchedule.clickItem(lastChoosePosition);
        };
        holder.rlAll.setOnClickListener(click);
        holder.tvName.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class NoticeScheduleVH extends RecyclerView.ViewHolder {
        private CornerTextView tvName;
        private RelativeLayout rlAll;

        public NoticeScheduleVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            rlAll = itemView.findViewById(R.id.rlAll);
        }
    }

    public interface ISchedule {
        void clickItem(int position);
    }
}
