/*
 * Loads the to-dos of the selected status from QueryTodoHelper into one list shared with
 * AdapterTodo, and sends adds and edits to ActivityToDoOperate in a bundle. Checking a row writes
 * the new status, re-arms the alarms and posts EventTodo. The fragment is itself subscribed, so
 * that event, or one posted elsewhere, reloads the current tab and the checked row moves to the
 * other tab. The subscription lasts from onCreateView to onDestroyView.
 */
package com.dorvalia.schedule.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.databinding.FragmentToDoBinding;
import com.dorvalia.schedule.db.QueryTodoHelper;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventTodo;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.view.activity.ActivityToDoOperate;
import com.dorvalia.schedule.view.adapter.AdapterTodo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待办：未完成和已完成两个标签共用一个列表。AdapterTodo把最后一行画成“添加”行，所以每个列表末尾补一个空事项
 */
public class FragmentTodo extends Fragment {

    private FragmentToDoBinding binding;
    private AdapterTodo adapterTodo;
    /**
     * Replaced on each load and handed to the adapter as the same object, so a position from the
     * adapter indexes the rows on screen.
     */
    private List<ToDoBean> dataList = new ArrayList<>();
    /**
     * Remembered so that event-driven reloads stay on the tab the user picked.
     */
    private int status = Constant.Defination.TODO_UNCOMPLETE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentToDoBinding.inflate(inflater, container, false);
        adapterTodo = new AdapterTodo(requireContext());
        adapterTodo.setITodo(new AdapterTodo.ITodo() {
            @Override
            public void clickAdd() {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.TODO_OPERATE_TYPE, Constant.Defination.TODO_CREATE);
                redirectTo(bundle);
            }

            @Override
            public void clickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.TODO_OPERATE_TYPE, Constant.Defination.TODO_MODIFY);
                bundle.putSerializable(Constant.IntentKeys.TODO_BEAN, dataList.get(position));
                redirectTo(bundle);
            }

            @Override
            public void clickCheck(ToDoBean todoBean, boolean isCheck) {
                todoBean.setStatus(isCheck ? Constant.Defination.TODO_COMPLETE : Constant.Defination.TODO_UNCOMPLETE);
                QueryTodoHelper.getInstance().modify(todoBean);
                // 完成的事项不再提醒
                AlarmUtils.getInstance(requireContext()).setAlarm();
                // This fragment receives its own event and reloads the list from the database.
                EventBus.getDefault().post(new EventTodo(todoBean));
            }
        });
        binding.rvTodo.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvTodo.setAdapter(adapterTodo);
        binding.vUnComplete.setOnClickListener(v -> loadList(Constant.Defination.TODO_UNCOMPLETE));
        binding.vComplete.setOnClickListener(v -> loadList(Constant.Defination.TODO_COMPLETE));
        // Needs binding and the adapter in place, since loadList writes to both.
        loadList(status);
        // Registered only after binding exists, because onEvent calls loadList, which touches the
        // views.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    private void loadList(int status) {
        this.status = status;
        binding.vUnComplete.setSelected(status == Constant.Defination.TODO_UNCOMPLETE);
        binding.vComplete.setSelected(status == Constant.Defination.TODO_COMPLETE);
        dataList = new ArrayList<>(QueryTodoHelper.getInstance().getTodoListByType(status));
        dataList.add(new ToDoBean());
        adapterTodo.setTodoList(dataList);
    }

    private void redirectTo(Bundle bundle) {
        Intent intent = new Intent(requireContext(), ActivityToDoOperate.class);
        intent.putExtra(Constant.IntentKeys.BUNDLE, bundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(EventTodo eventTodo) {
        loadList(status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView so no event reaches a destroyed view.
        EventBus.getDefault().unregister(this);
    }
}
