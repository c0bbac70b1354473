/*
 * Lists shifts for single selection, each row showing a colored name badge and an optional time
 * range. The preselected row comes from chosenPosition and is marked selected on bind; a tap
 * reports its position to ISchedule, clears the selected state of the last marked view and marks
 * this row's check icon. setChosenPosition and setDataList return the adapter for chaining and do
 * not redraw; build applies them.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shift choice list; chosenPosition marks the preselected row.
 */
public class AdapterScheduleChoose extends RecyclerView.Adapter<AdapterScheduleChoose.ChooseVH> {
    private Context context;
    private List<ScheduleBean> dataList=new ArrayList<>();
    /**
     * An int field defaults to 0, so without setChosenPosition the first row is marked.
     */
    private int chosenPosition;
    /**
     * The last view set selected, either a row container from bind or a check icon from a tap; one
     * field serves all rows, so each tap clears only this one view.
     */
    private View lastChoseView;
    private ISchedule iSchedule;

    public AdapterScheduleChoose(Context context) {
        this.context = context;
    }

    public AdapterScheduleChoose setChosenPosition(int chosenPosition) {
        this.chosenPosition = chosenPosition;
        return this;
    }

    public AdapterScheduleChoose setDataList(List<ScheduleBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * Ends a setDataList or setChosenPosition chain by redrawing every row.
     */
    public void build(){
        notifyDataSetChanged();
    }

    public void setISchedule(ISchedule iSchedule) {
        this.iSchedule = iSchedule;
    }

    @Override
    public ChooseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_choose,null,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseVH holder, final int position) {
        // Resolves a color resource id from the bean's color name, then converts it to a color
        // value for the badge.
        int bgColor=ResourceUtil.getColorResourceIdByName(dataList.get(position).getColorName());
        holder.tvSchedule.setBgColor(context.getResources().getColor(bgColor))
                .setTextInfo(dataList.get(position).getTypeName()).build();
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSchedule!=null) iSchedule.clickItem(position);
                if (lastChoseView!=null)
                    lastChoseView.setSelected(false);
                holder.ivCheck.setSelected(true);
                lastChoseView=holder.ivCheck;
            }
        });
        // The time range appears only when both ends are set: 08:00 and 17:00 give "08:00~17:00",
        // and a missing end leaves the text blank.
        if (dataList.get(position).getStartTime()==null || dataList.get(position).getEndTime()==null){
            holder.tvTime.setText("");
        }else {
            holder.tvTime.setText(dataList.get(position).getStartTime()+"~"+dataList.get(position).getEndTime());
        }

        // Every bind sets the selected state explicitly, so a recycled holder never keeps a mark
        // from another position.
        if (chosenPosition==position){
            holder.rlAll.setSelected(true);
            lastChoseView=holder.rlAll;
        }else {
            holder.rlAll.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ChooseVH extends RecyclerView.ViewHolder{
        private CornerTextView tvSchedule;
        private TextView tvTime;
        private ImageView ivCheck;
        private RelativeLayout rlAll;
        public ChooseVH(View itemView) {
            super(itemView);
            tvSchedule=itemView.findViewById(R.id.tvSchedule);
            tvTime=itemView.findViewById(R.id.tvTime);
            ivCheck=itemView.findViewById(R.id.ivCheck);
            rlAll=itemView.findViewById(R.id.rlAll);
        }
    }

    /**
     * Called with the tapped position before the selection marks change.
     */
    public interface ISchedule{
        void clickItem(int position);
    }
}
