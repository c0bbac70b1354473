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
 * shows the add-schedule entry, worded for a roster with no rotation yet when the class is empty.
 * A to-do row without a to-do says there is none; the last row carries the add-to-do entry.
 */
public class AdapterCalendarRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RecordBean> dataList = new ArrayList<>();
    private boolean classEmpty;
    private IRecord iRecord;

    public AdapterCalendarRecord(Context context) {
        this.context = context;
    }

    public void setIRecord(IRecord iRecord) {
        this.iRecord = iRecord;
    }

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
        return dataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
            vh.llAll.setVisibility(schedule == null ? View.GONE : View.VISIBLE);
            vh.llAdd.setVisibility(schedule == null ? View.VISIBLE : View.GONE);
            vh.tvEmpty.setVisibility(schedule == null ? View.VISIBLE : View.GONE);
            if (schedule == null) {
                vh.tvEmpty.setText(classEmpty ? "还没有轮班，点击添加排班" : "当天没有班次，点击添加排班");
            } else {
                String name = schedule.getTypeName();
                if (!TextUtils.isEmpty(schedule.getStartTime()) && !TextUtils.isEmpty(schedule.getEndTime())) {
                    name += " " + schedule.getStartTime() + "-" + schedule.getEndTime();
                }
                vh.tvDefault.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(schedule.getColorName())))
                        .setTextInfo(name).build();
            }
            vh.llAdd.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickAddSchedule();
            });
            vh.tvModify.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickModify(bean, position);
            });
            vh.llAll.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickItem(bean, position);
            });
        } else {
            TodoVH vh = (TodoVH) holder;
            ToDoBean toDo = bean.getToDoBean();
            vh.llAll.setVisibility(toDo == null ? View.GONE : View.VISIBLE);
            vh.tvEmpty.setVisibility(toDo == null ? View.VISIBLE : View.GONE);
            vh.llAdd.setVisibility(position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
            if (toDo != null) {
                vh.tvTitle.setText(toDo.getContent());
                // The reminder's time of day, from "yyyy-MM-dd HH:mm:ss"
                vh.tvDefault.setText(TextUtils.isEmpty(toDo.getNoticeTime()) ? ""
                        : TimeUtils.millis2String(TimeUtils.string2Millis(toDo.getNoticeTime()), "HH:mm"));
            }
            vh.llAdd.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickAddToDo();
            });
            vh.llAll.setOnClickListener(v -> {
                if (iRecord != null) iRecord.clickItem(bean, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ScheduleVH extends RecyclerView.ViewHolder {
        private LinearLayout llAdd, llAll;
        private CornerTextView tvDefault;
        private TextView tvEmpty, tvModify;

        public ScheduleVH(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            llAll = itemView.findViewById(R.id.llAll);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvModify = itemView.findViewById(R.id.tvModify);
        }
    }

    public class TodoVH extends RecyclerView.ViewHolder {
        private LinearLayout llAdd, llAll;
        private TextView tvDefault, tvEmpty, tvTitle;

        public TodoVH(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            llAll = itemView.findViewById(R.id.llAll);
            tvDefault = itemView.findViewById(R.id.tvDefault);
            tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    public interface IRecord {
        void clickItem(RecordBean recordBean, int pos);

        void clickModify(RecordBean recordBean, int pos);

        void clickAddToDo();

        void clickAddSchedule();
    }
}
