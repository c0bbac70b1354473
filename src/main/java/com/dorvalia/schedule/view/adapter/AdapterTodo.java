/*
 * Lists to-do entries and ends with an add row. getItemViewType treats the last element of the
 * list as the add entry, so the caller's list must carry a placeholder at its end; a list of one
 * shows only the add row, and an empty list shows nothing. Normal rows show the content, struck
 * through when complete, plus an optional date and a check icon. Tapping the icon flips the bean's
 * check flag, may start a sleeping thread kept on the holder, reports through ITodo.clickCheck,
 * then refreshes all rows.
 */
package com.dorvalia.schedule.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ToDoBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterTodo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private int TODO_NORMAL = 1;
    private int TODO_ADD = 2;
    private List<ToDoBean> dataList = new ArrayList<>();
    private ITodo iTodo;

    public AdapterTodo(Context context) {
        this.context = context;
    }

    public void setITodo(ITodo iTodo) {
        this.iTodo = iTodo;
    }

    /**
     * Replaces the list and redraws every row; the last element renders as the add row, whatever
     * it holds.
     */
    public void setTodoList(List<ToDoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public interface ITodo {
        void clickAdd();

        void clickItem(int position);

        void clickCheck(ToDoBean todoBean, boolean isCheck);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TODO_NORMAL) {
            return new TodoVH(LayoutInflater.from(context).inflate(R.layout.item_to_do, null, false));
        } else {
            return new TodoAddVH(LayoutInflater.from(context).inflate(R.layout.item_to_do_add, null, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodoVH) {
            TodoVH todoVH = (TodoVH) holder;
            todoVH.toDoBean = dataList.get(position);
            todoVH.tvName.setText(todoVH.toDoBean.getContent());
            if (todoVH.toDoBean.getStatus() == Constant.Defination.TODO_COMPLETE) {
                todoVH.tvName.setPaintFlags(todoVH.tvName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Recycled holders may still carry the strike-through, so it is cleared here.
                todoVH.tvName.setPaintFlags(todoVH.tvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                todoVH.tvName.invalidate();
            }
            // A null date hides the time view; a later bind with a date makes it visible again.
            if (todoVH.toDoBean.getDate() != null) {
                todoVH.tvTime.setText(todoVH.toDoBean.getDate());
                todoVH.tvTime.setVisibility(View.VISIBLE);
            } else {
                todoVH.tvTime.setVisibility(View.GONE);
            }
            // The icon's selected state mirrors the bean's check flag, so the click handler
            // changes the bean and refreshes instead of toggling the icon directly.
            todoVH.ivCheck.setSelected(todoVH.toDoBean.getCheck());
            todoVH.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the opposite of what the icon shows now. Checking an
                    // uncompleted item starts the thread and reports true, and checking a
                    // completed item interrupts any pending thread. Unchecking an uncompleted item
                    // also interrupts, while unchecking a completed item starts the thread and
                    // reports false.
                    boolean isCheck = !todoVH.ivCheck.isSelected();
                    todoVH.toDoBean.setCheck(isCheck);
                    if (isCheck) {
                        if (todoVH.toDoBean.getStatus() == Constant.Defination.TODO_UNCOMPLETE) {
                            startCheckThread(isCheck);
                        } else {
                            todoVH.toDoBean.setCheck(true);
                            stopCheckThread();
                        }
                    } else {
                        if (todoVH.toDoBean.getStatus() == Constant.Defination.TODO_UNCOMPLETE) {
                            todoVH.toDoBean.setCheck(false);
                            stopCheckThread();
                        } else {
                            startCheckThread(isCheck);
                        }
                    }
                    // Rebinding every row redraws the icon from the bean's new check flag and
                    // reapplies the strike-through from its status.
                    notifyDataSetChanged();
                }

                // Interrupts the holder's thread only if one was started and is still alive; the
                // interrupt lands in run's catch, which prints the trace and lets the thread end.
                private void stopCheckThread() {
                    if (todoVH.deleteThread != null && todoVH.deleteThread.isAlive()) {
                        todoVH.deleteThread.interrupt();
                    }
                }

                // Replaces the holder's thread with a new one that only sleeps DELETE_TIME_LENGTH.
                // clickCheck is called right after start, without waiting for that sleep.
                private void startCheckThread(boolean isCheck) {
                    todoVH.deleteThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(TodoVH.DELETE_TIME_LENGTH);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    todoVH.deleteThread.start();
                    if (iTodo != null) {
                        iTodo.clickCheck(todoVH.toDoBean, isCheck);
                    }
                }
            });
            // Reports the position given at this bind.
            todoVH.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iTodo != null) {
                        iTodo.clickItem(position);
                    }
                }
            });
        } else if (holder instanceof TodoAddVH) {
            TodoAddVH addVH = (TodoAddVH) holder;
            addVH.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iTodo != null) {
                        iTodo.clickAdd();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is chosen by position alone: with four elements, index 3 is the add row and
        // indices 0 to 2 are to-dos.
        if (position == dataList.size() - 1) {
            return TODO_ADD;
        } else {
            return TODO_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class TodoVH extends RecyclerView.ViewHolder {
        /**
         * 2 * 1000 = 2000 ms, the sleep length of the holder's thread.
         */
        private static final int DELETE_TIME_LENGTH = 2 * 1000;
        private long DELETE_TIME = 0;
        private ConstraintLayout rlAll;
        private TextView tvName;
        private TextView tvTime;
        private ImageView ivCheck;
        private ToDoBean toDoBean;
        /**
         * Holds the latest started thread so a later tap on the same holder can interrupt it.
         */
        private Thread deleteThread;

        public TodoVH(@NonNull View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rlAll);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    /**
     * Holder for the trailing add row; only its container responds to taps.
     */
    public class TodoAddVH extends RecyclerView.ViewHolder {
        private RelativeLayout rlAll;

        public TodoAddVH(@NonNull View itemView) {
            super(itemView);
            rlAll = itemView.findViewById(R.id.rlAll);
        }
    }
}
