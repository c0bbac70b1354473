/*
 * Every shift is shown as a colour chip. setDataList replaces the list and redraws. A tap passes
 * the chip's current adapter position to IScheduleChoose; the adapter keeps no chosen state of its
 * own.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * All shifts as colour chips; a tap hands the position to the listener.
 */
public class AdapterSchedule extends RecyclerView.Adapter<AdapterSchedule.ScheduleVH> {
    private Context context;
    /**
     * Held as the caller's list; it starts empty until setDataList runs.
     */
    private List<ScheduleBean> dataList = new ArrayList<>();
    private IScheduleChoose iScheduleChoose;

    public AdapterSchedule(Context context) {
        this.context = context;
    }

    public void setDataList(List<ScheduleBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setIScheduleChoose(IScheduleChoose iScheduleChoose) {
        this.iScheduleChoose = iScheduleChoose;
    }

    @NonNull
    @Override
    public ScheduleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleVH(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleVH holder, int position) {
        ScheduleBean bean = dataList.get(position);
        // The shift's colour name becomes a resource id and then a colour, with the shift type
        // name as the text.
        holder.tvName.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(bean.getColorName())))
                .setTextInfo(bean.getTypeName()).build();
        holder.tvName.setOnClickListener(v -> {
            // The position is read at tap time, so it matches the list even after earlier changes.
            if (iScheduleChoose != null) iScheduleChoose.clickItem(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ScheduleVH extends RecyclerView.ViewHolder {
        private CornerTextView tvName;

        public ScheduleVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface IScheduleChoose {
        void clickItem(int position);
    }
}
