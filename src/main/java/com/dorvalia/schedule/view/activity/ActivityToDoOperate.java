package com.dorvalia.schedule.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.KeyboardUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventTodo;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityToDo;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityToDo;
import com.dorvalia.schedule.view.dialog.DialogDateTimeTodo;
import com.dorvalia.schedule.view.dialog.IDialogDatePick;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityToDoOperate extends BaseMVPActivity<PActivityToDo, VActivityToDo> implements VActivityToDo{

    private String title;
    private int operateType;
    /**
     * In modify mode this is the bean passed in the bundle; in create mode it stays null until the
     * save click builds a new one, which is what judge relies on.
     */
    private ToDoBean toDoBean;

    /**
     * Kept from createPresenter so the save click can call the presenter directly.
     */
    private PActivityToDo mPresenter;

    private ClearEditText edName;
    private RelativeLayout rlTime;
    private TextView tvTime;
    private LinearLayout llSave;
    private TextView tvNormalTitle;
    private LinearLayout llCheck;

    /**
     * Reminder as "yyyy-MM-dd HH:mm:ss". It stays null in create mode when no date was passed or
     * the date is before today, and then save leaves the bean's reminder and date unset.
     */
    private String noticeDateTime;
    /**
     * Whole days from today to the selected date; 0 means today and triggers the hour bump in
     * initDate.
     */
    private int noticeDayOffset;
    private boolean isFirstLoadDate;

    @Override
    protected BasePresenter createPresenter() {
        // Stores the presenter in mPresenter and also returns it to the base class.
        return mPresenter=new PActivityToDo();
    }

    @Override
    protected void init() {
        edName=findViewById(R.id.edName);
        rlTime=findViewById(R.id.rlTime);
        tvTime=findViewById(R.id.tvTime);
        llSave=findViewById(R.id.llSave);
        tvNormalTitle=findViewById(R.id.tvNormalTitle);
        llCheck=findViewById(R.id.llCheck);
        // Without a bundle nothing is wired up; a toast is shown and the screen closes.
        Bundle bundle=getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle!=null){
            operateType=bundle.getInt(Constant.IntentKeys.TODO_OPERATE_TYPE);
            String selectDate=bundle.getString(Constant.IntentKeys.TODO_OPERATE_DATE);
            if (operateType==Constant.Defination.TODO_MODIFY){
                title="编辑事项";
                // A modify request whose bean is missing ends here, before any init step can read
                // the null bean.
                toDoBean=(ToDoBean)bundle.getSerializable(Constant.IntentKeys.TODO_BEAN);
                if (toDoBean==null){
                    ToastUtil.showToast(this,"加载失败！");
                    back();
                    return;
                }
                initCheck();
            }else {
                initDate(selectDate);
                title="添加事项";
            }
            initEdit();
            initTimePicker();
            initSave();
        }else {
            ToastUtil.showToast(this,"加载失败！");
            back();
        }
    }

    @Override
    protected String getTvTitle() {
        return title;
    }

    /*
     * @Description: 只判断跳转日期类型的，当天好配置
     * @param: [selectDate]
     * @return: void
    */
    private void initDate(String selectDate) {
        // Fills a default only when a date was passed and the comparison with today gives at most
        // zero; otherwise tvTime stays empty and noticeDateTime stays null.
        if (selectDate!=null){
            String today= TimeUtil.getDay();
            if (TimeUtil.isDateOneBigger(today,selectDate)<=0){
                noticeDayOffset=(int) TimeUtil.getDistanceCountOfTwoDate(today,selectDate);
                TimeUtil.getDay(TimeUtil.getDay(selectDate,"yyyy-MM-dd"),"M月d日");
                // For a later day the current hour is kept, so at 14:05:30 with a date three days
                // ahead the text is "<selectDate> 14:05:30".
                int hour=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // For today, the default hour is one past the current hour, so at 14:05:30 the
                // text reads "<selectDate> 15:05:30". Hour 23 wraps to 00 of the next day.
                if (noticeDayOffset==0){
                    hour=Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+1==24?0:Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+1;
                    // Once the hour wraps to 0, the date moves to tomorrow so the default stays in
                    // the future.
                    if (hour==0) selectDate=TimeUtil.getNextDayOfDate(new Date(),1,"yyyy-MM-dd");
                }
                // Minutes and seconds always come from the current clock, whatever date was
                // chosen.
                String minuteSecond=TimeUtils.millis2String(System.currentTimeMillis(),"mm:ss");
                // Pads the hour to two digits, so 9 becomes "09" and the string matches the
                // HH:mm:ss layout.
                String hourStr=hour<10?"0"+hour:hour+"";
                tvTime.setText(selectDate+" "+hourStr+":"+minuteSecond);
                noticeDateTime=selectDate+" "+hourStr+":"+minuteSecond;
            }
        }
    }

    private void initCheck() {
        llCheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only the view's selected state changes here; the save click reads it to set the
                // status.
                llCheck.setSelected(!llCheck.isSelected());
            }
        });
        llCheck.setSelected(toDoBean.getStatus()==Constant.Defination.TODO_COMPLETE?true:false);
        llCheck.setVisibility(View.VISIBLE);
    }

    private void initSave() {
        llSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (judge()){
                    // A new bean gets a creation timestamp in milliseconds, a random UUID id and
                    // the uncompleted status. An existing bean only has its status copied from the
                    // check toggle.
                    if (operateType==Constant.Defination.TODO_CREATE){
                        toDoBean=new ToDoBean();
                        toDoBean.setCreateTime(""+System.currentTimeMillis());
                        toDoBean.setTdId(UUID.randomUUID().toString());
                        toDoBean.setStatus(Constant.Defination.TODO_UNCOMPLETE);
                    }else {
                        toDoBean.setStatus(llCheck.isSelected() ? Constant.Defination.TODO_COMPLETE : Constant.Defination.TODO_UNCOMPLETE);
                    }
                    toDoBean.setContent(edName.getText().toString());
                    // Reminder and date are written only together. The date is the displayed text,
                    // so it follows the picker or the default.
                    if (noticeDateTime!=null){
                        toDoBean.setNoticeTime(noticeDateTime);
                        toDoBean.setDate(tvTime.getText().toString());
                    }
                    UMUtil.getInstance(ActivityToDoOperate.this).functionAction("DB_BaoCun", "保存待办事件");
                    UMPostUtils.INSTANCE.onEvent(ActivityToDoOperate.this,"tjdbs");
                    // The presenter persists the bean; the save() callback below then finishes the
                    // flow.
                    mPresenter.save(toDoBean);
                }
            }
        });
    }

    /*
     * @Description: 判断是否可以添加
     * @param: []
     * @return: boolean
    */
    private boolean judge(){
        // Rejects empty names and names that are only whitespace.
        if (!TextUtils.isEmpty(edName.getText())&&!"".equals(edName.getText().toString().trim())){
            if (noticeDateTime!=null){
                // Formats now in the same pattern as noticeDateTime so that both strings parse
                // alike in the comparison.
                String now= TimeUtil.getDay(new Date(),"yyyy-MM-dd HH:mm:ss");
                if (TimeUtil.isDateOneBigger(now,noticeDateTime,"yyyy-MM-dd HH:mm:ss")>=0){
                    // The toast is shown even when the edit branch below still accepts an
                    // unchanged reminder.
                    ToastUtil.showToast(this,"提醒时间已过期，请重新选择提醒时间");
                    // An edited to-do may keep the reminder it already had; a new past time is refused.
                    if (toDoBean==null||!noticeDateTime.equals(toDoBean.getNoticeTime())) return false;
                }
            }
            return true;
        }else {
            ToastUtil.showToast(this,"请输入事项名称");
            return false;
        }
    }

    /*
     * @Description: 设置日期选择器
     * @param: []
     * @return: void
    */
    private void initTimePicker() {
        // In modify mode the stored date and reminder seed the display and noticeDateTime before
        // any picking.
        if (operateType== Constant.Defination.TODO_MODIFY){
            tvTime.setText(toDoBean.getDate());
            noticeDateTime=toDoBean.getNoticeTime();
        }
        rlTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityToDoOperate.this).functionAction("DB_ShiJian", "打开时间选择器");
                DialogDateTimeTodo mDateTimePicker=new DialogDateTimeTodo(ActivityToDoOperate.this);
                mDateTimePicker.setShowType(Constant.Defination.DATE_PICK_TIME);
                // The picker starts at the displayed time, parsed with the library's default
                // pattern; when nothing is displayed it keeps its own default.
                if (!TextUtils.isEmpty(tvTime.getText().toString())){
                    mDateTimePicker.setDefaultMillisecond(TimeUtils.string2Millis(tvTime.getText().toString()));
                }
                mDateTimePicker.setiDialogDatePick(new IDialogDatePick() {
                    @Override
                    public void onConfirm(String dateTime, String year, String month, String day, String hour, String minute) {
                        // Confirming updates the stored reminder and the display together, so
                        // judge and save see the same value.
                        noticeDateTime=dateTime;
                        tvTime.setText(dateTime);
                        UMUtil.getInstance(ActivityToDoOperate.this).functionAction("DB_ShiJian", "确认时间选择");
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                mDateTimePicker.setTitle("设置提醒时间");
                mDateTimePicker.show();
            }
        });
    }

    /*
     * @Description: 编辑框相关设定
     * @param: []
     * @return: void
    */
    private void initEdit() {
        // The keyboard opens on entry so the name can be typed at once.
        KeyboardUtil.openKeyboard(edName,this);
        if (operateType==Constant.Defination.TODO_MODIFY){
            edName.setText(toDoBean.getContent());
        }
        edName.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a hardware Enter key-down closes the keyboard and consumes the event.
                // Soft-keyboard actions arrive with a null event and return false.
                if(event!=null) {
                    if(KeyEvent.KEYCODE_ENTER== event.getKeyCode()&& KeyEvent.ACTION_DOWN== event.getAction()) {
                        KeyboardUtil.closeKeyboard(edName,ActivityToDoOperate.this);
                        edName.clearFocus();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void save() {
        ToastUtil.showToast(this,"保存成功");
        EventBus.getDefault().post(new EventTodo(toDoBean));
        back();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard through three helpers when the screen loses focus, for example when a
        // picker opens or the user leaves.
        KeyboardUtil.closeKeyboard(edName,this);
        KeyboardUtil.hideKeyboard(this);
        KeyboardUtil.hideInput(this);
    }

    @Subscribe
    public void onEvent(EventTodo eventTodo){

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_todo_operate;
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
