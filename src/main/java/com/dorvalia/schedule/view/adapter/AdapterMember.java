/*
 * Lists team members where row 0 is the current user's own entry in a fixed layout without swipe,
 * and every later row is a swipe row with edit and delete actions. Row taps and action taps go to
 * an OnItemChildClickListener by position. A single ViewBinderHelper is keyed by each bean's team
 * id: bind registers a row's swipe layout under that id and the edit action closes it by the same
 * id. getDataList returns the same list the adapter draws from.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.widght.recyclerview.SwipeRevealLayout;
import com.dorvalia.schedule.widght.recyclerview.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterMember extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private Context context;
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * View-type values; getItemViewType returns MEMBER_MY for position 0 and MEMBER_OTHER for
     * every other position.
     */
    private int MEMBER_MY=1;
    private int MEMBER_OTHER=2;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    private List<TeamBean> dataList=new ArrayList<>();
    /**
     * Shared by all swipe rows; bind and closeLayout both use the bean's team id as the key, so
     * rows with equal ids share one key.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public AdapterMember(Context context) {
        this.context = context;
    }

    public void setDataList(List<TeamBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself, not a copy, so changes the caller makes to it show after the next
     * notify.
     */
    public List<TeamBean> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Position 0 gets the no-swipe layout; both layouts are inflated against the parent with
        // attachToRoot false so the parent's layout params apply.
        if (viewType==MEMBER_MY)
            return new ViewHolderNoScroll(LayoutInflater.from(context).inflate(R.layout.item_team_member_noscroll,parent,false));
        else
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_team_member,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TeamBean bean=dataList.get(position);
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            // Registers this row's swipe layout under its team id before the edit listener below
            // closes it by that id.
            binderHelper.bind(viewHolder.swipeRevealLayout,bean.getTeamId());
            viewHolder.name.setText(bean.getName());

            viewHolder.delete.setOnClickListener(v -> {
                if (onItemChildClickListener!=null)
                    onItemChildClickListener.clickDelete(position);
            });
            viewHolder.edit.setOnClickListener(v -> {
                // Closes the swipe row before reporting the edit, so the revealed actions are
                // hidden again before the listener runs.
                binderHelper.closeLayout(bean.getTeamId());
                if (onItemChildClickListener!=null)
                    onItemChildClickListener.clickEdit(position);
            });
        }else{
            ViewHolderNoScroll viewHolderNoScroll= (ViewHolderNoScroll) holder;
            // TextUtils.isEmpty is true for null or empty, so a user without a name sees a prompt
            // to enter one instead of a blank row.
            if (TextUtils.isEmpty(bean.getName()))
                viewHolderNoScroll.name.setText("请输入你的姓名");
            else
                viewHolderNoScroll.name.setText(bean.getName());
            viewHolderNoScroll.itemView.setOnClickListener(v -> {
                if (onItemChildClickListener!=null)
                    onItemChildClickListener.clickItem(position);
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Three members give types MY, OTHER, OTHER; an empty list produces no rows at all,
        // including no own-entry row.
        if (position==0)
            return MEMBER_MY;
        else
            return MEMBER_OTHER;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        SwipeRevealLayout swipeRevealLayout;
        TextView delete, edit, name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            delete = itemView.findViewById(R.id.tv_delete);
            edit = itemView.findViewById(R.id.tv_edit);
            swipeRevealLayout =itemView.findViewById(R.id.swipe_layout);
        }
    }

    public class ViewHolderNoScroll extends RecyclerView.ViewHolder{
        TextView name;
        public ViewHolderNoScroll(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemChildClickListener{
        void clickDelete(int position);
        void clickEdit(int position);
        void clickItem(int position);
    }
}
