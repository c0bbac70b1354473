/*
 * Shows and manages the shifts (CircleBean) of one schedule class, taken from the launching bundle
 * or else from the class chosen in AppConfig. The presenter loads shifts by class id and hands
 * them back through getCircleList, which feeds the adapter. Tapping a shift or the add button
 * opens ActivityClass in modify or create mode with the class bean. Deleting a shift, once
 * confirmed, first removes the class's schedule entries dated inside the shift's range and then
 * the shift itself. The presenter's deleteCircle callback posts EventOperateCircle, which onEvent
 * turns into a reload. The title dropdown switches the current class, broadcasts the change and
 * reloads the list for the new class.
 */
package com.dorvalia.schedule.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.event.EventOperateCircle;
import com.dorvalia.schedule.event.EventOperateClass;
import com.dorvalia.schedule.util.DialogUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityCircleManage;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityCircleManage;
import com.dorvalia.schedule.view.adapter.AdapterCircleChildManage;
import com.dorvalia.schedule.view.dialog.PopClass;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 功能：轮班列表管理界面
 */
public class ActivityCircleManage extends BaseMVPActivity<PActivityCircleManage, VActivityCircleManage>
        implements VActivityCircleManage {

    /**
     * Same instance that createPresenter returns, kept with its concrete type so the activity can
     * call its data methods directly.
     */
    private PActivityCircleManage mPresenter;
    private TextView tvClass;       //排班表名称
    private LinearLayout llClass;   //计划名字下拉选项
    private TextView tvChange;      //切换
    private RecyclerView rvCircle;  //圈子列表
    private TextView tvBtn;         //新增
    private AdapterCircleChildManage circleAdapter; //圈子列表适配器
    /**
     * Class whose shifts are listed; set from the launching bundle or AppConfig in init, and
     * replaced when the user picks another class in the dropdown.
     */
    private ClassBean classBean;    //当前选中的课表

    /**
     * Shift list shown by the adapter; getCircleList hands the same list object to the adapter, so
     * adapter positions index it directly in the click callbacks.
     */
    private List<CircleBean> dataList = new ArrayList<>();    //轮班 list
    private RelativeLayout rlTitleAll;

    @Override
    protected int setLayout() {
        return R.layout.activity_circle_manage;
    }

    @Override
    protected BasePresenter createPresenter() {
        return mPresenter = new PActivityCircleManage();
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected void init() {
        tvClass = findViewById(R.id.tvClassName);
        llClass = findViewById(R.id.llClass);
        tvChange = findViewById(R.id.tvChange);
        rvCircle = findViewById(R.id.rvCircle);
        tvBtn = findViewById(R.id.tvBtn);
        rlTitleAll = findViewById(R.id.rlTitleAll);

        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            classBean = (ClassBean) bundle.getSerializable(Constant.IntentKeys.CLASS_BEAN);

            if (classBean != null)
                tvClass.setText(classBean.getClassName());
        }

        // Without a bean in the launching bundle, falls back to the class stored in AppConfig, so
        // the screen can open with no extras.
        if (classBean == null)
            classBean = AppConfig.getChooseClass();

        // classBean has to be resolved before this point, because initChange reads its name and
        // the list load below uses its id.
        initChange();   //切换点击
        initRecycleView();  //列表
        initBtn();      //增加点击

        // Asks the presenter for this class's shifts; they come back through getCircleList.
        mPresenter.getCircleListByClassId(classBean.getCId());
    }

    /**
     * 列表初始化
     */
    private void initRecycleView() {
        rvCircle.setLayoutManager(new LinearLayoutManager(this));   //vertical
        circleAdapter = new AdapterCircleChildManage(this);
        rvCircle.setAdapter(circleAdapter);

        circleAdapter.setICircle(new AdapterCircleChildManage.ICircle() {
            @Override
            public void clickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_MODIFY_CIRCLE);
                bundle.putSerializable(Constant.IntentKeys.CLASS_BEAN, classBean);
                // Passes the tapped shift together with its class, so ActivityClass opens in
                // modify-shift mode on that shift.
                bundle.putSerializable(Constant.IntentKeys.CIRCLE_BEAN, dataList.get(position));
                redirectTo(ActivityClass.class, false, bundle);
                UMUtil.getInstance(ActivityCircleManage.this).functionAction("PBB_BianJi", "编辑轮班");
            }

            @Override
            public void clickDelete(final int position) {
                DialogUtil.showCommonNotice(ActivityCircleManage.this, "确定要删除该排班吗？", new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        UMUtil.getInstance(ActivityCircleManage.this).functionAction("PBB_ShanChu", "删除轮班");
                        // Fetches this class's schedule entries keyed by date string, so the ones
                        // inside the shift's date range can be removed along with it.
                        HashMap<String, ClassScheduleTempBean> scheduleMap = mPresenter.getScheduleListByClassId(classBean.getCId());
                        List<ClassScheduleTempBean> deleteList = new ArrayList<>();
                        CircleBean circleBean = dataList.get(position);
                        try {
                            for (Map.Entry<String, ClassScheduleTempBean> entry : scheduleMap.entrySet()) {
                                // An entry is collected when both isDateOneBigger checks return
                                // zero or more, which bounds its key by the shift's start and end
                                // dates, ends included.
                                if (TimeUtil.isDateOneBigger(entry.getKey(), circleBean.getStartDate()) >= 0 &&
                                        TimeUtil.isDateOneBigger(circleBean.getEndDate(), entry.getKey()) >= 0) {
                                    deleteList.add(entry.getValue());
                                }
                            }

                            if (deleteList.size() > 0)
                                mPresenter.deleteClassSchedule(deleteList);//删当前的课表
                        } catch (Exception e) {

                        } finally {
                            // Runs in finally, so the shift is deleted even when collecting or
                            // deleting its schedule entries throws; that exception is dropped.
                            mPresenter.deleteCircle(dataList.get(position).getCId());
                        }
                    }

                    @Override
                    public void onCancelPressed() {

                    }

                    @Override
                    public void onClosePressed() {

                    }
                });
            }
        });
    }

    private void initBtn() {
        tvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constant.IntentKeys.CLASS_BEAN, classBean);
                // Unlike the edit path, no circle bean is passed here, only the class and the
                // create-shift operate type.
                bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE_CIRCLE);
                redirectTo(ActivityClass.class, false, bundle);
                UMUtil.getInstance(ActivityCircleManage.this).functionAction("PBB_XinZeng", "新增轮班");
            }
        });
    }

    /**
     * 计划切换
     */
    private void initChange() {
        // Needs classBean already set; shows its name in the title row.
        tvClass.setText(classBean.getClassName());

        tvChange.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityCircleManage.this).functionAction("PBB_QieHuan", "切换排班表_标题栏右侧按钮");
                changeClass();
            }
        });
    }

    /**
     * 更换计划
     */
    private void changeClass() {
        PopClass pc = new PopClass(this);
        pc.setOutsideTouchable(true);   //点击外部消失
        pc.setBackgroundDrawable(null);
        pc.setIPopSchedule(new PopClass.IPopSchedule() {
            @Override
            public void clickItem(ClassBean classBean) {
                // Replaces the activity's current class before reloading, so later edits, deletes
                // and event-driven reloads use the new class id.
                ActivityCircleManage.this.classBean = classBean;
                // Broadcasts the switch as an EventOperateClass carrying the new class, with 3 as
                // its second argument, to screens listening on the bus.
                EventBus.getDefault().post(new EventOperateClass(classBean, 3));       //发送切换消息
                mPresenter.getCircleListByClassId(classBean.getCId());
                tvClass.setText(classBean.getClassName());
            }

            @Override
            public void clickAdd() {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE);
                redirectTo(ActivityClass.class, false, bundle);
            }
        });
        pc.showAsDropDown(rlTitleAll);
        // The dropdown lists every class from the presenter and offers an add entry, whose
        // clickAdd opens ActivityClass in create mode without any class bean.
        pc.setDataList(mPresenter.getAllClassList()).showAdd(true).build();
    }

    @Override
    public void getCircleList(List<CircleBean> list) {
        dataList = list;
        circleAdapter.setDataList(dataList);
    }

    @Override
    public void getAllClassList(List<ClassBean> classBeans) {
    }

    @Override
    public void deleteCircle(String id) {
        ToastUtil.showToast(this, "删除成功！");
        // Clears the static calendar selection held by ViewCalendar, then posts
        // EventOperateCircle, which this activity's own onEvent handles by reloading the list.
        ViewCalendar.currentChooseCalendarDate = null;
        EventBus.getDefault().post(new EventOperateCircle());
    }

    @Subscribe
    public void onEvent(EventOperateCircle eocc) {
        // Reloads with the current classBean id, so after a class switch the refreshed list
        // belongs to the newly chosen class.
        mPresenter.getCircleListByClassId(classBean.getCId());      //更新列表
    }
}
