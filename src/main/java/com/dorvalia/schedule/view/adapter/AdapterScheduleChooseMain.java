/*
 * Lists schedule types to choose from, followed by two extra rows that setDataList appends: one
 * named 删除 and one named 更多. Callers set the data, call build to refresh, and register an
 * ISchedule to receive clicks. getItemViewType classifies each row by its type name.
 * onCreateViewHolder then picks a colored-tag layout for schedule rows and one plain text layout
 * for both extra rows. onBindViewHolder sends taps to clickItem, clickDelete or clickMore, using
 * the same name test.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

public class AdapterScheduleChooseMain extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<ScheduleBean> dataList = new ArrayList<ScheduleBean>();
    /**
     * View type codes returned by getItemViewType; only TAG_TYPE_SCHEDULE gets its own layout, and
     * the other two share one.
     */
    private int TAG_TYPE_SCHEDULE = 1;
    private int TAG_TYPE_DELETE = 2;
    private int TAG_TYPE_MORE = 3;
    private ISchedule iSchedule;

    public AdapterScheduleChooseMain(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself and appends the two extra beans to it, so the caller's list
     * grows by two on every call. With three schedules, the delete row lands at position 3 and the
     * more row at 4. Returns this so build can be chained; nothing is redrawn until build runs.
     */
    public AdapterScheduleChooseMain setDataList(List<ScheduleBean> dataList) {
        this.dataList = dataList;
        // 增加删除，更多选项
        ScheduleBean deleteBean = new ScheduleBean();
        deleteBean.setTypeName("删除");
        ScheduleBean moreBean = new ScheduleBean();
        moreBean.setTypeName("更多");
        dataList.add(deleteBean);
        dataList.add(moreBean);
        return this;
    }

    public void build() {
        notifyDataSetChanged();
    }

    public void setISchedule(ISchedule iSchedule) {
        this.iSchedule = iSchedule;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TAG_TYPE_SCHEDULE) {
            return new ChooseVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_choose_main, parent, false));
        }
        // Both the delete and more types reach here and share the text-only layout.
        return new ChooseMoreVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_choose_main_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ScheduleBean bean = dataList.get(position);
        if (holder instanceof ChooseVH) {
            ChooseVH cHolder = (ChooseVH) holder;
            // The bean's color name is mapped to a color resource id, which is resolved against
            // the context to tint the tag background.
            int colorResourceIdByName = ResourceUtil.getColorResourceIdByName(bean.getColorName());
            cHolder.tvSchedule
                    .setBgColor(context.getResources().getColor(colorResourceIdByName))
                    .setTextInfo(bean.getTypeName())
                    .build();
            // For schedule items the whole row is clickable, and the listener reports the position
            // given at this bind.
            cHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iSchedule != null)
                        iSchedule.clickItem(position);
                }
            });
        } else {
            ChooseMoreVH chooseMoreVH = (ChooseMoreVH) holder;
            chooseMoreVH.textView.setText(bean.getTypeName());
            // Extra rows react only on the text view, and the type name decides which callback
            // fires, matching the test in getItemViewType.
            chooseMoreVH.textView.setOnClickListener(view -> {
                if ("删除".equals(bean.getTypeName())) {
                    if (iSchedule != null)
                        iSchedule.clickDelete(position);
                } else if ("更多".equals(bean.getTypeName())) {
                    if (iSchedule != null)
                        iSchedule.clickMore(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are classified by type name, not by position, so any bean named 删除 or 更多 gets the
        // extra-row layout and callbacks.
        if ("删除".equals(dataList.get(position).getTypeName())) {
            return TAG_TYPE_DELETE;
        } else if ("更多".equals(dataList.get(position).getTypeName())) {
            return TAG_TYPE_MORE;
        }
        return TAG_TYPE_SCHEDULE;
    }

    public interface ISchedule {
        void clickItem(int position);

        void clickDelete(int position);

        void clickMore(int position);
    }

    public class ChooseVH extends RecyclerView.ViewHolder {
        private CornerTextView tvSchedule;

        public ChooseVH(@NonNull View itemView) {
            super(itemView);
            tvSchedule = itemView.findViewById(R.id.tvSchedule);
        }
    }

    //新增删除，更多选项后需要新加一个view
    public class ChooseMoreVH extends RecyclerView.ViewHolder {
        private TextView textView;//显示删除或者更多

        public ChooseMoreVH(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvSchedule);
        }
    }

}
