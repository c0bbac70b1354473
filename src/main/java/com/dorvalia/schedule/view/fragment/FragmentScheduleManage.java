/*
 * Lists shifts from the presenter and lets the user open the editor to create or modify them,
 * reorder them by dragging in edit mode, and delete them after a confirmation dialog. init
 * attaches the adapter and a MyItemTouchHelper, then requests all shifts. getAllScheduleList
 * replaces dataList and hands that same list to both the adapter and the drag helper. setEdit is
 * public and toggled from outside. Leaving edit mode writes the current order into each shift's
 * updateTime, saves them all and posts EventOperateSchedule, which this fragment also receives and
 * answers with a reload.
 */
package com.dorvalia.schedule.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.util.MyItemTouchHelper;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.ActivityScheduleOperate;
import com.dorvalia.schedule.view.activity.mvp.VActivityScheduleManage;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityScheduleManage;
import com.dorvalia.schedule.view.adapter.AdapterScheduleManage;
import com.dorvalia.schedule.view.dialog.MessageDialog;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.widght.CornerTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 班次管理界面
public class FragmentScheduleManage extends BaseMvpFragment<PActivityScheduleManage, VActivityScheduleManage> implements VActivityScheduleManage {

    private AdapterScheduleManage manageAdapter;
    private RecyclerViewNoScroll rvSchedule;
    private TextView tvBtn;
    private MyItemTouchHelper myItemTouchHelper;
    private ItemTouchHelper mItemTouchHelper;
    private PActivityScheduleManage mPresenter;
    /**
     * Starts empty so the drag helper can be built in init before data arrives. The list is
     * replaced by each loaded list.
     */
    private List<ScheduleBean> dataList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PActivityScheduleManage();
        return mPresenter;
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_schedule_manage;
    }

    @Override
    protected void init() {
        UMPostUtils.INSTANCE.onEvent(requireContext(), "ckbcgls");
        rvSchedule = getRootView().findViewById(R.id.rvSchedule);
        tvBtn = getRootView().findViewById(R.id.tvBtn);
        rvSchedule.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSchedule.setAdapter(manageAdapter = new AdapterScheduleManage(requireContext()));
        //给列表设置拖拽监听
        myItemTouchHelper = new MyItemTouchHelper(requireActivity(), dataList, manageAdapter);
        mItemTouchHelper = new ItemTouchHelper(myItemTouchHelper);
        mItemTouchHelper.attachToRecyclerView(rvSchedule);
        manageAdapter.setISchedule(new AdapterScheduleManage.ISchedule() {
            @Override
            public void clickItem(int position) {
                // Any exception from the lookup or the redirect, such as a stale position, becomes
                // a toast instead of a crash.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.IntentKeys.SCHEDULE_OPERATE, Constant.Defination.SCHEDULE_MODIFY);
                    // Only the shift id is passed, so the editor works from the id rather than a
                    // copied bean.
                    bundle.putString(Constant.IntentKeys.SCHEDULE_ID, dataList.get(position).getSId());
                    redirectTo(ActivityScheduleOperate.class, false, bundle);
                    UMUtil.getInstance(requireActivity()).functionAction("BCGL_BianJi", "编辑班次");
                } catch (Exception e) {
                    ToastUtil.showToast(requireContext(), "加载失败！");
                }
            }

            @Override
            public void deleteItem(int position, ScheduleBean bean, View view) {
                showDeleteDialog(position, bean, view);
            }
        });
        // This is requested only after the adapter and drag helper exist, since getAllScheduleList
        // uses both.
        mPresenter.getAllSchedule();


        tvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.SCHEDULE_OPERATE, Constant.Defination.SCHEDULE_CREATE);
                redirectTo(ActivityScheduleOperate.class, false, bundle);
                UMUtil.getInstance(requireActivity()).functionAction("BCGL_XinZeng", "新建班次");
                UMPostUtils.INSTANCE.onEvent(requireContext(), "bcglbjdjs_p");
            }
        });
    }

    @Override
    public void getAllScheduleList(List<ScheduleBean> list) {
        dataList = list;
        manageAdapter.setDataList(list);
        // The drag helper is updated with the new list; otherwise it would keep reordering the
        // list it had before the load.
        myItemTouchHelper.setData(list, manageAdapter);
    }


    @Subscribe
    public void onEvent(EventOperateSchedule eventOperateSchedule) {
        // Posted by other screens and by setEdit itself, so finishing an edit also reloads the
        // list here.
        mPresenter.getAllSchedule();
    }

    //设置是否开启编辑模式
    public void setEdit(boolean isEdit) {
        // The null checks let this run before init has built the adapter and helper.
        if (manageAdapter != null) {
            manageAdapter.setEdit(isEdit);
            manageAdapter.notifyDataSetChanged();
        }
        if (myItemTouchHelper != null)
            myItemTouchHelper.setDragEnabled(isEdit);

        if (!isEdit) {
            tvBtn.setVisibility(View.VISIBLE);
            //编辑完成后就要更新排班班次的顺序了
            for (int i = 0; i < dataList.size(); i++)
                dataList.get(i).setUpdateTime(dataList.size() - i + "");
            mPresenter.updateAllSchedule(dataList);
            EventBus.getDefault().post(new EventOperateSchedule());
        } else {
            // Creating a shift is hidden while reordering.
            tvBtn.setVisibility(View.GONE);
        }
    }


    //删除班次的确认弹窗
    private void showDeleteDialog(int position, ScheduleBean bean, View view) {
        final CornerTextView cornerView = new CornerTextView(requireContext());
        // The chip takes its color from the shift's color name, resolved to a color resource id.
        int colorId = ResourceUtil.getColorResourceIdByName(bean.getColorName());
        cornerView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        cornerView.setPadding((int) getResources().getDimension(R.dimen.y30), (int) getResources().getDimension(R.dimen.y15), (int) getResources().getDimension(R.dimen.y30), (int) getResources().getDimension(R.dimen.y15));
        cornerView.setBgColor(getResources().getColor(colorId)).setTextInfo(dataList.get(position).getTypeName())
                .setViewHeight((int) getResources().getDimension(R.dimen.y60)).build();

        MessageDialog dialog = new MessageDialog(requireContext());
        dialog.setChildView(cornerView);
        dialog.setMsgTxt("是否确认删除班次在日历中所有的信息？");

        dialog.setCommonDialog(new ICommonDialog() {
            @Override
            public void onSurePressed() {
                UMPostUtils.INSTANCE.onEvent(requireContext(), "scbcs");
                mPresenter.deleteSchedule(bean);
                ToastUtils.showShort("删除成功");
                // The row is removed locally by position instead of reloading. Because the adapter
                // gets the same list, what is shown and what the drag helper holds stay in step.
                dataList.remove(position);
                manageAdapter.setDataList(dataList);
            }

            @Override
            public void onCancelPressed() {

            }

            @Override
            public void onClosePressed() {

            }
        });

        // The dialog is not shown while the activity is finishing, since its window may already be
        // going away.
        if (!requireActivity().isFinishing())
            dialog.show();
    }


}
