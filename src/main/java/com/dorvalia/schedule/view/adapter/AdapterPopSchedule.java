/*
 * Lists classes in a popup list where any element whose type equals CLASS_ADD is drawn as an add
 * row and all others as named rows. Tapping a named row reports its position through
 * IPop.clickItem; tapping an add row calls clickAdd with no position. The view type is decided per
 * element from the data, so an add entry can sit at any position, and setDataList redraws every
 * row.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterPopSchedule extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassBean> dataList = new ArrayList<>();
    private IPop iPop;
    /**
     * View-type values chosen in getItemViewType from each ClassBean's type.
     */
    private int ITEM_TYPE_NORMAL = 1, ITEM_TYPE_ADD = 2;

    public AdapterPopSchedule(Context context) {
        this.context = context;
    }

    public void setIPop(IPop iPop) {
        this.iPop = iPop;
    }

    public void setDataList(List<ClassBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ADD)
            return new PopAddVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_pop_add, null));
        else
            return new PopVH(LayoutInflater.from(context).inflate(R.layout.item_schedule_pop, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopVH) {
            PopVH popVH = ((PopVH) holder);
            // Reports the position bound here; the add row below reports no position at all.
            popVH.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPop != null)
                        iPop.clickItem(position);
                }
            });
            popVH.tvName.setText(dataList.get(position).getClassName());
        } else if (holder instanceof PopAddVH) {
            // Only the click is wired for the add row; its tvName keeps whatever the layout
            // defines.
            PopAddVH addVH = (PopAddVH) holder;
            addVH.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPop != null)
                        iPop.clickAdd();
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
        // Reads the bean at each position, so every element must be a non-null ClassBean.
        if (dataList.get(position).getType() == Constant.Defination.CLASS_ADD)
            return ITEM_TYPE_ADD;
        return ITEM_TYPE_NORMAL;
    }

    public class PopVH extends RecyclerView.ViewHolder {
        private RelativeLayout rlAll;
        private TextView tvName;

        public PopVH(View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rlAll);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public class PopAddVH extends RecyclerView.ViewHolder {
        private RelativeLayout rlAll;
        private TextView tvName;

        public PopAddVH(View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rlAll);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface IPop {
        void clickItem(int position);

        void clickAdd();
    }
}
