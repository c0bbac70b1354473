/*
 * Colour swatches for choosing a shift colour. The caller chains setDataList and setCheckedColor,
 * then calls build. Each swatch compares its resource id with checkedColor to decide whether it
 * shows the check mark. A tap stores the tapped id, redraws all rows and gives IColor the
 * position.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour swatches from colour resource ids. The checked colour carries the check mark; a tap moves
 * it there before the listener hears the position.
 */
public class AdapterScheduleColor extends RecyclerView.Adapter<AdapterScheduleColor.ColorVH> {
    private Context context;
    /**
     * Colour resource ids, not resolved colours; each is resolved at bind time.
     */
    private List<Integer> dataList = new ArrayList<>();
    /**
     * The chosen colour's resource id. It starts at 0, which matches no valid resource id, so
     * nothing is checked before setCheckedColor.
     */
    private int checkedColor;
    private IColor iColor;

    public AdapterScheduleColor(Context context) {
        this.context = context;
    }

    public AdapterScheduleColor setDataList(List<Integer> dataList) {
        this.dataList = dataList;
        return this;
    }

    public AdapterScheduleColor setCheckedColor(int colorResId) {
        this.checkedColor = colorResId;
        return this;
    }

    /**
     * The setters do not redraw, so this has to follow them.
     */
    public void build() {
        notifyDataSetChanged();
    }

    public void setIColor(IColor iColor) {
        this.iColor = iColor;
    }

    @NonNull
    @Override
    public ColorVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorVH holder, int position) {
        int colorResId = dataList.get(position);
        holder.tvCorner.setBgColor(context.getResources().getColor(colorResId)).build();
        // Compared by id, so if the same id appears twice, both swatches show as checked.
        boolean checked = colorResId == checkedColor;
        holder.rlAll.setSelected(checked);
        // INVISIBLE keeps the check mark's space, so swatches stay the same size whether checked
        // or not.
        holder.ivCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        holder.rlAll.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The tapped colour becomes the checked one before the redraw; the listener gets only
            // the position, and getting the id from it is left to the caller.
            checkedColor = dataList.get(pos);
            notifyDataSetChanged();
            if (iColor != null) iColor.clickItem(pos);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ColorVH extends RecyclerView.ViewHolder {
        private CornerTextView tvCorner;
        private ImageView ivCheck;
        private RelativeLayout rlAll;

        public ColorVH(View itemView) {
            super(itemView);
            tvCorner = itemView.findViewById(R.id.tvCorner);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            rlAll = itemView.findViewById(R.id.rlAll);
        }
    }

    public interface IColor {
        void clickItem(int position);
    }
}
