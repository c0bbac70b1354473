/*
 * Lists schedule types for management. Each row shows a colored tag, the type's time range with
 * its duration, and a trailing icon that depends on edit mode. setDataList replaces the list and
 * refreshes at once, while setEdit only stores the flag, so rows show the new mode on their next
 * bind. Row taps and delete-icon taps go to the registered ISchedule along with the position given
 * at bind time.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

public class AdapterScheduleManage extends RecyclerView.Adapter<AdapterScheduleManage.ManageVH> {

    private Context context;

    private List<ScheduleBean> dataList = new ArrayList<ScheduleBean>();
    private boolean isEdit;
    private ISchedule iSchedule;

    public AdapterScheduleManage(Context context) {
        this.context = context;
    }

    public void setDataList(List<ScheduleBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when rows are next bound, since nothing is refreshed here.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setISchedule(ISchedule iSchedule) {
        this.iSchedule = iSchedule;
    }

    @NonNull
    @Override
    public ManageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManageVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManageVH holder, int position) {
        // In edit mode the delete icon is shown and the trailing icon becomes a drag handle;
        // otherwise the delete icon is hidden and an arrow is shown.
        if (isEdit) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.imageView2.setImageResource(R.drawable.icon_drag);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            holder.imageView2.setImageResource(R.drawable.ic_arrow_right2);
        }
        int colorResourceIdByName = ResourceUtil.getColorResourceIdByName(dataList.get(position).getColorName());
        holder.tvSchedule
                .setBgColor(context.getResources().getColor(colorResourceIdByName))
                .setTextInfo(dataList.get(position).getTypeName())
                .build();
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSchedule != null) {
                    iSchedule.clickItem(position);
                }
            }
        });
        // Hands the listener the position, the bean at that position and the row's tag view.
        holder.ivDelete.setOnClickListener(view -> {
            if (iSchedule != null) {
                iSchedule.deleteItem(position, dataList.get(position), holder.tvSchedule);
            }
        });
        // Builds "start~end", putting "- " in place of a missing side; for example, a missing
        // start with end 10:00 gives "- ~10:00", and start 09:00 with no end gives "09:00~- ".
        String startTime = dataList.get(position).getStartTime();
        String endTime = dataList.get(position).getEndTime();
        String time = "";
        if (startTime != null) {
            time += "" + startTime;
        } else {
            time += "- ";
        }
        time += "~";
        if (endTime != null) {
            time += "" + endTime;
        } else {
            time += "- ";
        }
        // With no times at all the text is left empty, and a duration is added only when both
        // sides exist.
        if (startTime == null && endTime == null) {
            holder.tvTime.setText("");
        } else if (startTime == null || endTime == null) {
            // With one side missing there is no span to add.
            holder.tvTime.setText(time);
        } else {
            // Both times are parsed as HH:mm, and only to compare their order.
            String curDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
            String nextDay = BasicTimeUtil.getNextDay();
            long startMillis = TimeUtils.string2Millis(startTime, "HH:mm");
            long endMillis = TimeUtils.string2Millis(endTime, "HH:mm");
            // 结束时间不晚于开始时间时按跨天计算时长
            if (endMillis <= startMillis) {
                // The end time is placed on the next day's date and the start on today's, both
                // parsed as yyyy-MM-dd HH:mm, so 22:00~06:00 gives an eight-hour span and equal
                // times count as 24 hours. The string from getNextDay must match that pattern.
                time += "·" + TimeUtils.getFitTimeSpan(
                        nextDay + " " + endTime,
                        curDate + " " + startTime,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"), 3);
            } else {
                // Same-day case: 09:00~10:30 appends "·" and a span of one hour thirty minutes,
                // the end minus the start, shown in at most three units as the precision 3 asks.
                time += "·" + TimeUtils.getFitTimeSpan(
                        endTime,
                        startTime,
                        TimeUtils.getSafeDateFormat("HH:mm"), 3);
            }
            holder.tvTime.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface ISchedule {
        void deleteItem(int position, ScheduleBean scheduleBean, View view);

        void clickItem(int position);
    }

    /**
     * Caches the row's views once per holder so each bind can set them without lookups.
     */
    public class ManageVH extends RecyclerView.ViewHolder {
        private CornerTextView tvSchedule;
        private TextView tvTime;
        private ConstraintLayout rlAll;
        private ImageView ivDelete;
        private ImageView imageView2;

        public ManageVH(@NonNull View itemView) {
            super(itemView);
            tvSchedule = itemView.findViewById(R.id.tvSchedule);
            tvTime = itemView.findViewById(R.id.tvTime);
            rlAll = itemView.findViewById(R.id.rlAll);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            imageView2 = itemView.findViewById(R.id.imageView2);
        }
    }
}
