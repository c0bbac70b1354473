/*
 * Shows the alarm list, lets the user create or edit alarms in ActivityNoticeOperate, toggles them
 * on and off, and re-arms alarms through AlarmUtils after every list load or change. init finds
 * the views, wires the two add buttons, builds the adapter and asks the presenter for all notices.
 * The list arrives through the view callback getAllNotice(List), which swaps between the empty
 * placeholder and the RecyclerView. noticeList is shared state: every adapter callback indexes
 * into it by position. Event-bus events trigger reloads, and EventNotice can set isRefresh so that
 * the next onResume reloads once more.
 */
package com.dorvalia.schedule.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dotools.dtcommon.utils.DevicesUtils_MIUI;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.BasicDialogUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.event.EventNoticeOperate;
import com.dorvalia.schedule.util.AlarmUtils;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.ActivityNoticeOperate;
import com.dorvalia.schedule.view.adapter.AdapterNotice;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentNotice;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentNotice;
import com.dorvalia.schedule.widght.clock.DevicesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FragmentNotice extends BaseMvpFragment<PFragmentNotice, VFragmentNotice> implements VFragmentNotice{

    private LinearLayout llEmpty;
    private TextView tvAdd;
    private ImageView ivAdd;
    private RecyclerView rvNotice;
    /**
     * Adapter positions index into this list. getAllNotice replaces it with the received list,
     * trailing blank entry included, but leaves it unchanged when the result is empty.
     */
    private List<NoticeBean> noticeList=new ArrayList<>();
    private AdapterNotice noticeAdapter;
    private PFragmentNotice mPresenter;
    private TextView tvNormalTitle;
    /**
     * Set from EventNotice and consumed once in the next onResume.
     */
    private boolean isRefresh = false;

    @Override
    protected BasePresenter createPresenter() {
        // A typed reference is kept so the fragment can call PFragmentNotice methods directly,
        // without casting the BasePresenter it returns.
        mPresenter=new PFragmentNotice();
        return mPresenter;
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void init() {
        tvNormalTitle=getRootView().findViewById(R.id.tvNormalTitle);
        ivAdd=getRootView().findViewById(R.id.ivRightIcon);
        llEmpty=getRootView().findViewById(R.id.llEmpty);
        tvAdd=getRootView().findViewById(R.id.tvAdd);
        rvNotice=getRootView().findViewById(R.id.rvNotice);

        tvNormalTitle.setText("排班闹钟");

        initAdd();
        initAdapter();

        // The flag is set before checking, so the background-popup prompt is attempted at most
        // once while the flag stays set, even on devices that are not MIUI.
        if (!AppConfig.isCheckBackstagePop()){
            AppConfig.setCheckBackstagePop(true);
            checkPermission();
        }

    }

    //检查权限
    private void checkPermission() {
        // The dialog appears only on MIUI, and only when the background popup check fails.
        if (DevicesUtils_MIUI.isMIUI()){
            if (!DevicesUtils_MIUI.checkBackstagePop(requireContext())) {
                BasicDialogUtil.showCommonNotice(requireContext(), "重要!闹钟功能需要允许“后台弹出界面”,才可正常使用", new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        DevicesUtils_MIUI.openMiuiPermissionsActivity(requireContext(), 44);
                    }

                    @Override
                    public void onCancelPressed() {
                    }

                    @Override
                    public void onClosePressed() {
                    }
                });
            }
        }
    }




    private void initAdapter() {
        rvNotice.setAdapter(noticeAdapter=new AdapterNotice(getActivity()));
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeAdapter.setINotice(new AdapterNotice.INotice() {
            @Override
            public void clickItem(int position) {
                UMUtil.getInstance(getActivity()).functionAction("NZ_BianJi","编辑闹钟");
                // Editing passes the tapped bean itself, so ActivityNoticeOperate receives its
                // serialized state.
                redirect2Operate(Constant.Defination.NOTICE_MODIFY,noticeList.get(position));
            }

            @Override
            public void switchBtn(int position,boolean isChecked) {

                NoticeBean bean=noticeList.get(position);
                // The open state is stored as 1 for on and 0 for off.
                bean.setOpen(isChecked?1:0);

                //判断闹钟是否已过时间
                //已过时间的单次闹钟,日期顺延到下次响铃的那天
                if (isChecked && bean.getRepeat()==Constant.Defination.NOTICE_REPEAT_ONCE){
                    String noticeTime=bean.getNoticeDay()+" "+bean.getStartTime();
                    String now=TimeUtil.getDay(new Date(),"yyyy-MM-dd HH:mm");
                    // A one-time alarm counts as past when isDateOneBigger(now, noticeTime) is
                    // positive. It then moves to today if today's start time is still ahead of
                    // now, otherwise to tomorrow. For example, with now at 09:30, a start of 18:00
                    // keeps today and a start of 08:00 moves to tomorrow.
                    if (TimeUtil.isDateOneBigger(now,noticeTime,"yyyy-MM-dd HH:mm")>0)
                        bean.setNoticeDay(TimeUtil.isDateOneBigger(TimeUtil.getDay()+" "+bean.getStartTime(),now,"yyyy-MM-dd HH:mm")>0
                                ? TimeUtil.getDay() : TimeUtil.getNextDayOfDate(new Date(),1,"yyyy-MM-dd"));
                }

                UMUtil.getInstance(getActivity()).functionAction("NZ_KaiGuan","主动操作闹钟开启状态");
                // The bean was changed in place, so the presenter's modifyNotice callback only has
                // to refresh the adapter and re-arm the alarms.
                mPresenter.modifyNoticeBean(bean);
            }

            @Override
            public String getNoticeTime(int position) {
                NoticeBean bean=noticeList.get(position);
                return mPresenter.getNoticeStartTime(bean);
            }

            @Override
            public RecyclerView getRecycleView() {
                return rvNotice;
            }
        });

        // This runs after the adapter and its callbacks are set, because getAllNotice(List) writes
        // into noticeAdapter.
        mPresenter.getAllNotice();
    }

    private void initAdd() {

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                UMUtil.getInstance(getActivity()).functionAction("NZ_XinZeng","新增闹钟_头部标题栏");
                // Both add buttons need the overlay permission. Without it they show the
                // explanation dialog instead of opening the editor. This button logs its analytics
                // event before the check, so the event is counted even when the user is blocked.
                if (!DevicesUtils.checkWindowPermission(requireContext())){
                    checkFloatPermission();
                    return;
                }

                redirect2Operate(Constant.Defination.NOTICE_CREATE,null);
            }
        });

        ivAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                if (!DevicesUtils.checkWindowPermission(requireContext())){
                    checkFloatPermission();
                    return;
                }

                redirect2Operate(Constant.Defination.NOTICE_CREATE,null);
                UMUtil.getInstance(getActivity()).functionAction("NZ_XinZeng","新增闹钟_首次新增");
            }
        });
    }


    private void checkFloatPermission() {
        BasicDialogUtil.showCommonNotice(requireContext(), "重要!悬浮窗为必要权限，如果不开启闹钟将无法响铃", new ICommonDialog() {
            @Override
            public void onSurePressed() {
                // Only the settings screen is opened and no result is read, so the permission is
                // checked again on the next tap.
                DevicesUtils.openWindowPermission(requireContext());
            }

            @Override
            public void onCancelPressed() {

            }

            @Override
            public void onClosePressed() {

            }
        });
    }

    /**
     * type selects create or modify. A null bean, as in create, leaves NOTICE_BEAN out of the
     * bundle.
     */
    private void redirect2Operate(int type,NoticeBean noticeBean){
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.IntentKeys.NOTICE_OPERATE_TYPE, type);
        if (noticeBean!=null)
            bundle.putSerializable(Constant.IntentKeys.NOTICE_BEAN,noticeBean);
        redirectTo(ActivityNoticeOperate.class,false,bundle);
    }


    @Override
    public void getAllNotice(List<NoticeBean> beanList) {
        //如果无数据的展示界面
        if (beanList==null || beanList.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            rvNotice.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            rvNotice.setVisibility(View.VISIBLE);
            this.noticeList=beanList;
            // The blank entry is appended to the received list itself. Its size becomes the real
            // count plus one, and the adapter sees that last position too.
            beanList.add(new NoticeBean());//末尾添加一个空项

            noticeAdapter.setDataList(beanList);
        }
        //每次查询后重新设置闹钟
        AlarmUtils.getInstance(requireContext()).setAlarm();
    }

    @Override
    public void modifyNotice() {
        // Beans are changed in place, so a full refresh of the same list is enough.
        noticeAdapter.notifyDataSetChanged();
        AlarmUtils.getInstance(requireContext()).setAlarm();
    }


    @Subscribe
    public void onEvent(EventNoticeOperate eventNoticeOperate){
        mPresenter.getAllNotice();
    }

    @Subscribe
    public void onEvent(EventNotice eventNotice) {
        // The flag is kept before the immediate reload, so a true value causes one more reload at
        // the next onResume.
        isRefresh = eventNotice.isRefresh();
        mPresenter.getAllNotice();
        noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh){
            // The flag is cleared before reloading, so each true value triggers only one resume
            // reload.
            isRefresh=false;
            mPresenter.getAllNotice();
        }
        UMPostUtils.INSTANCE.onFragmentResume(requireContext(),"闹钟");
        UMUtil.getInstance(getActivity()).pageAction("NZ_Page","进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onFragmentResume under the same page name, so the page's time is tracked
        // between resume and pause.
        UMPostUtils.INSTANCE.onFragmentPause(requireContext(),"闹钟");
    }


}
