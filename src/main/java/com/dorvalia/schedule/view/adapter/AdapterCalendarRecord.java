/*
 * The day's records are shown in two row kinds. The caller chains setDataList and setClassEmpty,
 * then calls build to redraw. The type of each RecordBean picks the holder. At bind time a single
 * null check on the shift or to-do switches between the filled view and the empty one. Every tap
 * goes to the optional IRecord listener.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.RecordBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of the chosen day: the shift row first, then the to-do rows. A shift row without a shift
 * says so (a roster with no rotation yet when the class is empty) and shows the add-schedule entry;
 * its modify entry opens the shift choice. A to-do row without a to-do says there is none; the last
 * row carries the add-to-do entry.
 */
public class AdapterCalendarRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inflates the rows and resolves shift colours.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until setDataList runs. The caller's list is held as
     * given, not copied.
     */
    private List<RecordBean> dataList = new ArrayList<>();
    /**
     * Read only when a schedule row has no shift, to choose the empty text.
     */
    private boolean classEmpty;
    /**
     * May stay unset; every click checks it for null.
     */
    private IRecord iRecord;

    public AdapterCalendarRecord(Context context) {
        this.context = context;
    }

    public void setIRecord(IRecord iRecord) {
        this.iRecord = iRecord;
    }

    /**
     * No refresh here; build() has to follow for the change to show.
     */
    public AdapterCalendarRecord setDataList(List<RecordBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public AdapterCalendarRecord setClassEmpty(boolean classEmpty) {
        this.classEmpty = classEmpty;
        return this;
    }

    public void build() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The record's own type decides the holder, so the list order fixes where schedule and
        // to-do rows appear.
        return dataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only RECORD_TYPE_SCHEDULE gives ScheduleVH; any other type value becomes a to-do row.
        if (viewType == Constant.Defination.RECORD_TYPE_SCHEDULE)
            return new ScheduleVH(LayoutInflater.from(context).inflate(R.layout.item_record_schedule, parent, false));
        return new TodoVH(LayoutInflater.from(context).inflate(R.layout.item_record_to_do, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordBean bean = dataList.get(position);
        if (holder instanceof ScheduleVH) {
            ScheduleVH vh = (ScheduleVH) holder;
            ScheduleBean schedule = bean.getScheduleBean();
            // One null check drives three views. With no shift, the chip hides and the empty text
            // and add entry show; with a shift, the reverse.
            vh.tvDefault.setVisibility(schedule == null ? View.GONE : View.VISIBLE);
            vh.tvEmpty.setVisibility(schedule == null ? View.VISIBLE : View.GONE);
            vh.llAdd.setVisibility(schedule == null ? View.VISIBLE : View.GONE);
            if (schedule == null) {
                vh.tvEmpty.setText(classEmpty ? "还没有轮班" : "未排班");
            } else {
                String name = schedule.getTypeName();
                // Times are added only when both are set. For example, "Day" with "08:00" and
                // "16:00" shows "Day 08:00-16:00"; if either time is missing, only "Day" shows.
                if (!TextUtils.isEmpty(schedule.getStartTime()) && !TextUtils.isEmpty(schedule.getEndTime())) {
                    name += " " + schedule.getStartTime() + "-" + schedule.getEndTime();
                }
                // The shift's colour name becomes a resource id, and that id becomes the chip
                // colour.
                vh.tvDefault.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(schedule.getColorName())))
                        .setTextInfo(name).build();
            }
            vh.llAdd.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickAddSchedule();
            });
            vh.tvModify.setOnClickListener(v -> {
                // Passes the position captured at bind time along with the record.
                if (iRecord != null) iRecord.clickModify(bean, position);
            });
        } else {
            TodoVH vh = (TodoVH) holder;
            ToDoBean toDo = bean.getToDoBean();
            vh.tvDefault.setVisibility(toDo == null ? View.GONE : View.VISIBLE);
            vh.tvEmpty.setVisibility(toDo == null ? View.VISIBLE : View.GONE);
            // Shows the add-to-do entry only on the last row of the whole list. For example, with
            // one schedule row and two to-dos, only position 2 shows it.
            vh.llAdd.setVisibility(position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
            if (toDo != null) {
                String content = toDo.getContent();
                // The reminder's time of day, from "yyyy-MM-dd HH:mm:ss"
                if (!TextUtils.isEmpty(toDo.getNoticeTime())) {
                    // The reminder time is parsed to millis and reformatted, so a reminder at 9:05
                    // adds " 09:05".
                    content += " " + TimeUtils.millis2String(TimeUtils.string2Millis(toDo.getNoticeTime()), "HH:mm");
                }
                vh.tvDefault.setText(content);
            }
            vh.llAdd.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickAddToDo();
            });
        }
        // The whole row reports clickItem for both row kinds.
        holder.itemView.setOnClickListener(v -> {
            if (iRecord != null) iRecord.clickItem(bean, position);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ScheduleVH extends RecyclerView.ViewHolder {
        private LinearLayout llAdd;
        /**
         * Coloured chip for the shift; hidden when the day has none.
         */
        private CornerTextView tvDefault;
        private TextView tvEmpty, tvModify;

        public ScheduleVH(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvModify = itemView.findViewById(R.id.tvModify);
        }
    }

    public class TodoVH extends RecyclerView.ViewHolder {
        private LinearLayout llAdd;
        private TextView tvDefault, tvEmpty;

        public TodoVH(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvEmpty = itemView.findViewById(R.id.tvEmpty);
        }
    }

    /**
     * Row taps are reported here. clickItem is for the whole row, clickModify for the schedule
     * row's modify text, and the two add methods for the add entries.
     */
    public interface IRecord {
        void clickItem(RecordBean recordBean, int pos);

        void clickModify(RecordBean recordBean, int pos);

        void clickAddToDo();

        void clickAddSchedule();
    }
}
