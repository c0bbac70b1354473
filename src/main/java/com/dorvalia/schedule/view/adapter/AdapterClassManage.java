/*
 * A swipeable list of rosters. setDataList swaps the list and redraws at once. Each bind keys the
 * row's swipe layout to the roster id through ViewBinderHelper. The edit and delete taps close
 * that same key before calling IClass, and the row tap calls it directly. Listeners receive the
 * position captured at bind time.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.widght.recyclerview.SwipeRevealLayout;
import com.dorvalia.schedule.widght.recyclerview.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rosters; swiping a row reveals edit and delete (none on the user's own roster "0"), which close
 * the row before the listener hears them.
 */
public class AdapterClassManage extends RecyclerView.Adapter<AdapterClassManage.ClassVH> {
    private Context context;
    /**
     * Held as the caller's list; it starts empty, so there are no rows before setDataList.
     */
    private List<ClassBean> dataList = new ArrayList<>();
    /**
     * One helper for all rows, keyed by roster id, so bind and closeLayout point to the same row.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private IClass iClass;

    public AdapterClassManage(Context context) {
        this.context = context;
    }

    public void setDataList(List<ClassBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setIClass(IClass iClass) {
        this.iClass = iClass;
    }

    @NonNull
    @Override
    public ClassVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassVH(LayoutInflater.from(context).inflate(R.layout.item_class_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassVH holder, int position) {
        ClassBean bean = dataList.get(position);
        // Binding by roster id rather than by position keeps a swipe state with its roster when
        // holders are reused.
        binderHelper.bind(holder.swipeLayout, bean.getCId());
        holder.tvClass.setText(bean.getClassName());
        // Hides the divider on the last row only.
        holder.vLine.setVisibility(position == dataList.size() - 1 ? View.GONE : View.VISIBLE);
        // Only the delete panel hides for id "0"; the edit text stays visible.
        holder.layoutDelete.setVisibility("0".equals(bean.getCId()) ? View.GONE : View.VISIBLE);
        holder.rlAll.setOnClickListener(v -> {
            if (iClass != null) iClass.clickItem(position);
        });
        holder.tvEdit.setOnClickListener(v -> {
            // Closes the revealed actions before the listener runs, so the row is not left open
            // after an edit or delete.
            binderHelper.closeLayout(bean.getCId());
            if (iClass != null) iClass.clickEdit(position);
        });
        holder.tvDelete.setOnClickListener(v -> {
            binderHelper.closeLayout(bean.getCId());
            if (iClass != null) iClass.clickDelete(position);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ClassVH extends RecyclerView.ViewHolder {
        private SwipeRevealLayout swipeLayout;
        private RelativeLayout rlAll;
        private FrameLayout layoutDelete;
        private TextView tvClass, tvEdit, tvDelete;
        private View vLine;

        public ClassVH(View itemView) {
            super(itemView);
            // The root of item_class_manage must itself be a SwipeRevealLayout, or this cast
            // throws.
            swipeLayout = (SwipeRevealLayout) itemView;
            rlAll = itemView.findViewById(R.id.rlAll);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            layoutDelete = itemView.findViewById(R.id.layout_delete);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }

    public interface IClass {
        void clickItem(int position);

        void clickDelete(int position);

        void clickEdit(int position);
    }
}
