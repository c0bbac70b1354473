package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvalia.schedule.R;

/**
 * The shifts of a rotation in order, each with a remove mark. The caller reorders its own list and
 * tells the adapter, so taps report the row's current position.
 */
public class AdapterSchedulePick extends AdapterSchedule {
    private IScheduleChoose iScheduleChoose;

    public AdapterSchedulePick(Context context) {
        super(context);
    }

    public void setIScheduleChoose(IScheduleChoose iScheduleChoose) {
        super.setIScheduleChoose(iScheduleChoose);
        this.iScheduleChoose = iScheduleChoose;
    }

    @NonNull
    @Override
    public ScheduleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_cycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleVH holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.ivClose).setOnClickListener(v -> {
            if (iScheduleChoose != null) iScheduleChoose.deleteItem(holder.getAdapterPosition());
        });
    }

    public interface IScheduleChoose extends AdapterSchedule.IScheduleChoose {
        void deleteItem(int position);
    }
}
