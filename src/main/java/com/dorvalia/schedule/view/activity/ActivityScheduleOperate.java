/*
 * Android screen for creating or editing a shift: a name of at most 3 characters, a color picked
 * from a grid, and a start and end time, shown together in a live preview badge. init reads the
 * intent bundle, and in modify mode asks the presenter to load the shift by id; getScheduleById
 * then fills the fields. Two save controls, the title-bar text and the bottom button, validate
 * with judge, then build or update scheduleBean and pass it to the presenter. The save callback
 * toasts, posts EventOperateSchedule and closes the screen. startTime, endTime, lastCheckColor and
 * the name field are shared state, and initPreview reads them all.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.KeyboardUtil;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventEmpty;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.util.StringUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityScheduleOperate;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityScheduleOperate;
import com.dorvalia.schedule.view.adapter.AdapterScheduleColor;
import com.dorvalia.schedule.widght.CornerTextView;
import com.dorvalia.schedule.widght.ViewDateTimeChoose;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityScheduleOperate extends BaseMVPActivity<PActivityScheduleOperate,VActivityScheduleOperate> implements VActivityScheduleOperate {
    private TextView tvNormalTitle;
    private TextView tvBtn;
    private ClearEditText edScheduleName;
    private RecyclerViewNoScroll rvColor;
    private AdapterScheduleColor colorAdapter;
    private ViewDateTimeChoose viewDateTimeChoose;
    private CornerTextView tvSchedule;

    /**
     * Kept from createPresenter so the click handlers and init can call save and getScheduleById
     * directly.
     */
    private PActivityScheduleOperate mPresenter;
    /**
     * Null until save builds one in create mode or getScheduleById delivers one in modify mode.
     */
    private ScheduleBean scheduleBean;
    /**
     * Compared against SCHEDULE_CREATE and SCHEDULE_MODIFY; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int operateType;//判断编辑或创建
    private String scheduleId;

    /**
     * Color resource ids in the order of R.array.schedule_color_array; an adapter position indexes
     * straight into this list.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Holds a color resource id, not a resolved color value; it is turned into a resource name for
     * storage and for the preview.
     */
    private int lastCheckColor;

    private String startTime;// 开始时间
    private String endTime;// 结束时间
    /**
     * Halved to give the color grid 10 columns.
     */
    private int defaultColumnNum=20;
    @Override
    protected BasePresenter createPresenter() {
        return mPresenter = new PActivityScheduleOperate();
    }



    @Override
    protected String getTvTitle() {
        // The title depends on whether an id was passed, not on operateType.
        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        String id = bundle.getString(Constant.IntentKeys.SCHEDULE_ID);
        if (!TextUtils.isEmpty(id)){
            return "编辑班次";
        }else {
            return "新建班次";
        }
    }

    @Override
    protected void initTvRightText(TextView tvRight) {
        super.initTvRightText(tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#007AFF"));
        // Same save steps as the bottom button in initSave, except that this path sends no
        // UMPostUtils event.
        tvRight.setOnClickListener(v -> {
            if (!judge()) return;
            // Create mode gets a fresh bean with a random UUID and the current time in
            // milliseconds as a string. The block below then sets the editable fields again,
            // harmlessly.
            if (operateType == Constant.Defination.SCHEDULE_CREATE){
                scheduleBean = new ScheduleBean();
                scheduleBean.setSId(UUID.randomUUID().toString());
                scheduleBean.setColorName(ResourceUtil.getResourceNameById(lastCheckColor));
                scheduleBean.setStartTime(startTime);
                scheduleBean.setEndTime(endTime);
                scheduleBean.setCreateTime(System.currentTimeMillis()+"");
                scheduleBean.setTypeName(edScheduleName.getText().toString());
            }

            // In modify mode this updates only name, times and color on the loaded bean, so its
            // sId and createTime are kept.
            if (scheduleBean != null){
                scheduleBean.setTypeName(edScheduleName.getText().toString());
                scheduleBean.setStartTime(startTime);
                scheduleBean.setEndTime(endTime);
                scheduleBean.setColorName(ResourceUtil.getResourceNameById(lastCheckColor));
            }

            mPresenter.save(scheduleBean);
            UMUtil.getInstance(this).functionAction("BCGL_BaoCun","点击保存班次");

        });
    }

    @Override
    protected void init() {

        tvNormalTitle = findViewById(R.id.tvNormalTitle);
        tvBtn = findViewById(R.id.tvBtn);

        edScheduleName = findViewById(R.id.edScheduleName);
        rvColor = findViewById(R.id.rvColor);
        viewDateTimeChoose = findViewById(R.id.vDateTimeChoose);
        tvSchedule = findViewById(R.id.tvSchedule);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(Constant.IntentKeys.BUNDLE);
        // Without a bundle the screen cannot tell create from modify, so it toasts and closes.
        if (bundle != null){
            // initAdapter must run before getScheduleById and initColor, because both use
            // colorAdapter.
            initAdapter();
            initTimePicker();

            operateType = bundle.getInt(Constant.IntentKeys.SCHEDULE_OPERATE);
            if (operateType == Constant.Defination.SCHEDULE_MODIFY){
                scheduleId = bundle.getString(Constant.IntentKeys.SCHEDULE_ID);
                mPresenter.getScheduleById(scheduleId);
            }
            initEdit();
            initColor();
            initSave();
            // Draws the first preview; before any input that is the default color and an empty
            // name.
            initPreview();
        }else {
            ToastUtil.showToast(ActivityScheduleOperate.this,"加载失败！");
            back();
        }
    }

    private void initEdit() {
        edScheduleName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down closes the keyboard and consumes the action. IME actions
                // that arrive with a null event return false and get default handling.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                    // 隐藏虚拟键盘
                    KeyboardUtil.closeKeyboard(edScheduleName,ActivityScheduleOperate.this);
                    // 释放焦点
                    edScheduleName.clearFocus();
                    return true;
                }
                return false;
            }
        });

        edScheduleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a warning: the text is not cut, so the toast repeats on every edit while
                // the name is over 3 characters, and judge is what blocks saving.
                if (s.length() > 3){
                    ToastUtil.showToast("班次名称不能超过3个字符");
                }
                // Redraws the preview on every text change, including the setText in
                // getScheduleById.
                initPreview();
            }
        });

        StringUtil.setEditTextInput(edScheduleName);
    }

    private void initAdapter() {
        lastCheckColor = R.color.schedule_1;
        colorAdapter = new AdapterScheduleColor(this);
        rvColor.setAdapter(colorAdapter);
        // 20 / 2 = 10 columns.
        rvColor.setLayoutManager(new GridLayoutManager(this,defaultColumnNum /2));
        colorAdapter.setIColor(new AdapterScheduleColor.IColor() {
            @Override
            public void clickItem(int position) {

                // Assumes initColor has already filled colorList, because the click position
                // indexes it.
                lastCheckColor = colorList.get(position);
                UMUtil.getInstance(ActivityScheduleOperate.this).functionAction("BCGL_YanSe","点击选择颜色");
                initPreview();

                UMPostUtils.INSTANCE.onEvent(ActivityScheduleOperate.this, "szbcsds_p");
            }
        });
    }

    private void initColor() {
        // The array is read twice: as a TypedArray to get the resource id of each item, and as an
        // int array only for its length. getResourceId returns 0 for an item that is not a
        // resource reference.
        TypedArray array_color =  getResources().obtainTypedArray(R.array.schedule_color_array);
        int[] array = getResources().getIntArray(R.array.schedule_color_array);
        colorList.clear();
        for (int i = 0; i < array.length; i++) {
            colorList.add(array_color.getResourceId(i,0));
        }
        // A TypedArray has to be recycled after use so it can be reused.
        array_color.recycle();
        colorAdapter.setDataList(colorList).build();

        // Only create mode preselects the first color; modify mode sets the check in
        // getScheduleById from the stored color name.
        if (operateType == Constant.Defination.SCHEDULE_CREATE){
            colorAdapter.setCheckedColor(colorList.get(0)).build();
        }
    }

    private void initTimePicker() {
        //时间选择器
        viewDateTimeChoose.setTitle("班次时段");
        // Time-only picker, so start and end are times of day.
        viewDateTimeChoose.setType(ViewDateTimeChoose.VIEW_TIME);
        viewDateTimeChoose.setIViewDate(new ViewDateTimeChoose.IViewDate() {
            @Override
            public void onPick(String start, String end) {
                // Both ends arrive together, so the preview never shows only one of them.
                startTime = start;
                endTime = end;
                initPreview();
                UMUtil.getInstance(ActivityScheduleOperate.this).functionAction("BCGL_ShiJian","点击时间选择");

                UMPostUtils.INSTANCE.onEvent(ActivityScheduleOperate.this, "szbcsds");
            }
        });
    }

    private void initSave() {
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!judge()) return;
                if (operateType == Constant.Defination.SCHEDULE_CREATE){
                    scheduleBean = new ScheduleBean();
                    scheduleBean.setSId(UUID.randomUUID().toString());
                    scheduleBean.setColorName(ResourceUtil.getResourceNameById(lastCheckColor));
                    scheduleBean.setStartTime(startTime);
                    scheduleBean.setEndTime(endTime);
                    scheduleBean.setCreateTime(System.currentTimeMillis()+"");
                    scheduleBean.setTypeName(edScheduleName.getText().toString());
                }

                if (scheduleBean != null){
                    scheduleBean.setTypeName(edScheduleName.getText().toString());
                    scheduleBean.setStartTime(startTime);
                    scheduleBean.setEndTime(endTime);
                    scheduleBean.setColorName(ResourceUtil.getResourceNameById(lastCheckColor));
                }

                mPresenter.save(scheduleBean);
                UMUtil.getInstance(ActivityScheduleOperate.this).functionAction("BCGL_BaoCun","点击保存班次");

                UMPostUtils.INSTANCE.onEvent(ActivityScheduleOperate.this, "bcbcs");
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. Example: "夜班" (2
     * chars) with both times set passes; a 4-character name fails at the length check. No check
     * compares the start with the end.
     */
    private boolean judge(){
        if (TextUtils.isEmpty(edScheduleName.getText())){
            ToastUtil.showToast(ActivityScheduleOperate.this, "请填写班次名称");
            return false;
        }

        if (edScheduleName.getText().length() > 3){
            ToastUtil.showToast(ActivityScheduleOperate.this, "班次名称不能超过3个字符");
            return false;
        }

        if (TextUtils.isEmpty(startTime)){
            ToastUtil.showToast(ActivityScheduleOperate.this, "请设置班次开始时间");
            return false;
        }

        if (TextUtils.isEmpty(endTime)){
            ToastUtil.showToast(ActivityScheduleOperate.this, "请设置结束开始时间");
            return false;
        }

        return true;
    }

    private void initPreview(){
        // The id is mapped to a name and back to an id, so the preview resolves the color the same
        // way a stored colorName is resolved.
        String resourceNameById = ResourceUtil.getResourceNameById(lastCheckColor);
        int colorResourceIdByName = ResourceUtil.getColorResourceIdByName(resourceNameById);
        String name = edScheduleName.getText().toString();
        // Times are appended only when both are set; e.g. name "早", start "08:00", end "17:00"
        // gives "早 08:00-17:00".
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            name += (" "+startTime+"-"+endTime);
        }
        tvSchedule.setBgColor(getResources().getColor(colorResourceIdByName))
                .setTextInfo(name)
                .build();
    }
    @Override
    public void getScheduleById(ScheduleBean bean) {
        // Presenter callback for the lookup made in init; it copies the stored shift into the
        // screen state.
        scheduleBean = bean;
        colorAdapter.setCheckedColor(ResourceUtil.getColorResourceIdByName(bean.getColorName())).build();
        // setText fires the TextWatcher, which redraws the preview before the times and color
        // below are assigned.
        edScheduleName.setText(bean.getTypeName());
        startTime = bean.getStartTime();
        endTime = bean.getEndTime();
        lastCheckColor = ResourceUtil.getColorResourceIdByName(bean.getColorName());
        // Only non-null times are pushed into the picker labels.
        if (startTime != null){
            viewDateTimeChoose.setTvStart(startTime);
        }
        if (endTime != null){
            viewDateTimeChoose.setTvEnd(endTime);
        }
    }

    @Override
    public void save(ScheduleBean bean) {
        // Presenter callback after a save; EventBus subscribers to EventOperateSchedule are
        // notified before this screen closes.
        ToastUtil.showToast(this,"保存成功");
        EventBus.getDefault().post(new EventOperateSchedule());
        back();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_schedule_operate;
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Subscribe()
    public void onEvent(EventEmpty eventEmpty){}
}
