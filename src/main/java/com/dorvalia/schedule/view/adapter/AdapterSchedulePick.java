package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shifts of a rotation in order, each with a remove mark. The caller reorders its own list and
 * tells the adapter, so taps report the row's current position.
 */
public class AdapterSchedulePick extends RecyclerView.Adapter<AdapterSchedulePick.PickVH> {
    private Context context;
    private List<ScheduleBean> dataList = new ArrayList<>();
    private IScheduleChoose iScheduleChoose;

    public AdapterSchedulePick(Context context) {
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
    public PickVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_cycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickVH holder, int position) {
        ScheduleBean bean = dataList.get(position);
        holder.tvName.setBgColor(context.getResources().getColor(ResourceUtil.getColorResourceIdByName(bean.getColorName())))
                .setTextInfo(bean.getTypeName()).build();
        holder.tvName.setOnClickListener(v -> {
            if (iScheduleChoose != null) iScheduleChoose.clickItem(holder.getAdapterPosition());
        });
        holder.ivClose.setOnClickListener(v -> {
            if (iScheduleChoose != null) iScheduleChoose.deleteItem(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class PickVH extends RecyclerView.ViewHolder {
        private CornerTextView tvName;
        private ImageView ivClose;

        public PickVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivClose = itemView.findViewById(R.id.ivClose);
        }
    }

    public interface IScheduleChoose {
        void deleteItem(int position);

        void clickItem(int position);
    }
}
