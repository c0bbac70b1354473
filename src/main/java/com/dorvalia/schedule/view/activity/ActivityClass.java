/*
 * Screen for building a repeating shift rotation (a circle) and saving it in one of three modes
 * read from the intent bundle: a new schedule table with its first circle, another circle appended
 * to an existing table, or an edit of an existing circle. The user taps shifts from the full list
 * into an ordered rotation, reorders them by long-press drag, removes them, picks today's shift
 * and sets a date range. schedulePositionToday indexes into chooseList and is kept in step with
 * every add, delete and move. Saving runs through the presenter, and the view callbacks saveClass,
 * saveCircle and saveScheduleToCircle carry the flow from table to circle to shift links to
 * closing the screen.
 */
package com.dorvalia.schedule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.common.util.KeyboardUtil;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.CircleChooseBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventNoticeArrow;
import com.dorvalia.schedule.event.EventOperateCircle;
import com.dorvalia.schedule.event.EventOperateClass;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.util.DialogUtil;
import com.dorvalia.schedule.util.ResourceUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityClass;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityClass;
import com.dorvalia.schedule.view.adapter.AdapterSchedule;
import com.dorvalia.schedule.view.adapter.AdapterSchedulePick;
import com.dorvalia.schedule.view.dialog.DialogScheduleChoose;
import com.dorvalia.schedule.widght.CornerTextView;
import com.dorvalia.schedule.widght.ViewDateTimeChoose;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 周期创建
 */
public class ActivityClass extends BaseMVPActivity<PActivityClass, VActivityClass> implements VActivityClass {

    private LinearLayout llManage, llClass;
    private LinearLayout llCheck, llCreate, llNow;
    private ClearEditText edClassName;
    private TextView tvEmpty, tvName, tvNormalTitle, tvDefaultTitle;
    private Vibrator vibrator; //进入长按震动
    private RelativeLayout rlDefault;
    private ViewDateTimeChoose viewDateTimeChoose;
    private AdapterSchedulePick chooseAdapter;
    private AdapterSchedule defaultAdapter;
    private RecyclerViewNoScroll rvScheduleChoose;
    private RecyclerViewNoScroll rvScheduleDefault;
    private CornerTextView tvDefault;
    /**
     * Long-press drag helper for the rotation list, built and attached to rvScheduleChoose in
     * initAdapter.
     */
    private ItemTouchHelper chooseItemTouchHelper;

    // 默认显示班次、选择班次
    private List<ScheduleBean> chooseList = new ArrayList<>(), defaultList = new ArrayList<>();
    //保存：开始时间和结束时间
    private String startDate, endDate; //yyyy-MM-dd
    //今天班次，选择范围
    private int schedulePositionToday = -1;
    //显示时从入口区分流程
    private int operateFrom = Constant.Defination.CLASS_CREATE;


    /**
     * Stays null in the create modes until createCircle runs, and saveCircle and
     * saveScheduleToCircle do nothing while it is null.
     */
    private CircleBean circleBean;//新建过程中给周期赋值，修改过程给变量赋值
    /**
     * Comes from the bundle. In CLASS_CREATE it is replaced by a new bean on save. In
     * CLASS_CREATE_CIRCLE it falls back to AppConfig.getChooseClass() when the bundle held none.
     */
    private ClassBean classBean;
    /**
     * Typed copy of the presenter handed to the base class, so init() and the listeners can call
     * presenter methods without a cast.
     */
    private PActivityClass mPresenter;

    private String TAG = AppConfig.APP_TAG + "ActivityCircle";
    /**
     * Set after the first drag ends, so the SX_TuoDong event fires once per activity instance
     * while the other drag event fires on every drag.
     */
    private boolean loadUmLoop; //集合拖动友盟数据只加载一次

    @Override
    protected PActivityClass createPresenter() {
        mPresenter = new PActivityClass();
        return mPresenter;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_class_new;
    }

    @Override
    protected VActivityClass createView() {
        // The activity implements VActivityClass itself, so the presenter's results arrive as
        // calls to the overridden methods below.
        return this;
    }

    @Override
    protected void init() {
        tvDefault = findViewById(R.id.tvDefault);
        edClassName = findViewById(R.id.edScheduleName);
        rvScheduleChoose = findViewById(R.id.rvScheduleChoose);
        rvScheduleDefault = findViewById(R.id.rvScheduleDefault);
        tvNormalTitle = findViewById(R.id.tvNormalTitle);
        llManage = findViewById(R.id.llManage);
        llCheck = findViewById(R.id.llCheck);
        llCreate = findViewById(R.id.llCreate);
        llNow = findViewById(R.id.llNow);
        tvEmpty = findViewById(R.id.tvEmpty);
        viewDateTimeChoose = findViewById(R.id.vDateTimeChoose);
        llClass = findViewById(R.id.llClassName);
        tvName = findViewById(R.id.tvName);
        tvDefaultTitle = findViewById(R.id.tvDefaultTitle);
        rlDefault = findViewById(R.id.rlDefault);

        // With no bundle the screen closes right after the toast, and no listener or adapter is
        // set up.
        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle == null) {
            ToastUtil.showToast(this, "加载失败！");
            back();
        } else {
            operateFrom = bundle.getInt(Constant.IntentKeys.CLASS_OPERATE_TYPE);
            classBean = (ClassBean) bundle.getSerializable(Constant.IntentKeys.CLASS_BEAN);
            circleBean = (CircleBean) bundle.getSerializable(Constant.IntentKeys.CIRCLE_BEAN);
            tvNormalTitle.setText("周期轮班");
            // Adapters must exist before initModifyToday, which fills chooseAdapter in modify
            // mode.
            initAdapter();
            // Only table creation shows the name field and asks the presenter for a default name.
            if (operateFrom == Constant.Defination.CLASS_CREATE) {
                initEdit();
                tvDefaultTitle.setText("确认今日班次");
            }
            // initDatePicker and initModifyToday read circleBean in modify mode, so that mode
            // depends on the bundle carrying a circle.
            initDatePicker();
            initWeekend();
            initCreate();
            initVibrate();
            initModifyToday();
            initScheduleManage();
            // Fills the full shift list asynchronously through the getAllScheduleList callback.
            mPresenter.getAllSchedule();
        }
    }

    /***
     * 进入班次管理
     */
    private void initScheduleManage() {
        llManage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMPostUtils.INSTANCE.onEvent(ActivityClass.this, "bcglbjdjs");
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_BanCiGuanLi",
                        "进入班次管理");
                redirectTo(ActivityScheduleManage.class);
            }
        });
    }

    /**
     * Sets startDate and endDate before any user input, so judge() only fails on the range when
     * the picker later clears a value.
     */
    private void initDatePicker() {
        viewDateTimeChoose.setTitle("轮班日期范围");
        viewDateTimeChoose.setType(ViewDateTimeChoose.VIEW_DATE);
        // Each pick overwrites both bounds together.
        viewDateTimeChoose.setIViewDate(new ViewDateTimeChoose.IViewDate() {
            @Override
            public void onPick(String start, String end) {
                startDate = start;
                endDate = end;
                UMPostUtils.INSTANCE.onEvent(ActivityClass.this, "szlbrqfws");
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_LunBanRiQi",
                        "选择轮班日期");
            }
        });
        //添加时间回显
        if (operateFrom == Constant.Defination.CLASS_MODIFY_CIRCLE) {
            viewDateTimeChoose.setTvStart(circleBean.getStartDate());
            viewDateTimeChoose.setTvEnd(circleBean.getEndDate());
            startDate = circleBean.getStartDate();
            endDate = circleBean.getEndDate();
            // Restores the skip-weekend toggle from the saved rule, and initCreate reads it back
            // on save.
            llCheck.setSelected(circleBean.getRule() == Constant.Defination.CLASS_RULE_WEEKEND);
        } else {//默认时间区间为今天到一年后
            // Start comes from BasicTimeUtil.getDay() while the end is computed from the current
            // Calendar one year on, so the same month and day next year (a Feb 29 start rolls to
            // Feb 28).
            String today = BasicTimeUtil.getDay();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            startDate = today;
            endDate = TimeUtils.millis2String(calendar.getTimeInMillis(),"yyyy-MM-dd");
            viewDateTimeChoose.setTvStart(today);
            viewDateTimeChoose.setTvEnd(endDate);
        }
        viewDateTimeChoose.setVisibility(View.VISIBLE);
    }

    /***
     * 初始化修改今天班次
     */
    private void initModifyToday() {
        //点击选择今日班次
        rlDefault.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_QiShiBanCi", "选择起始班次");
                //设置过，直接展示
                if (schedulePositionToday != -1) {
                    // Both branches store the dialog's chosen index and redraw the chip. The only
                    // difference is the starting index: the current choice, or 0 when none was
                    // made.
                    DialogUtil.showScheduleChooseDialog(ActivityClass.this, schedulePositionToday, chooseList, new DialogScheduleChoose.IDialogScheduleChoose() {
                        @Override
                        public void onDismiss(int position) {
                            schedulePositionToday = position;
                            showDefault();
                        }
                    });
                } else {
                    //没有设置过，但设置过班次周期
                    if (chooseList == null || chooseList.size() == 0) {
                        ToastUtil.showToast(ActivityClass.this, "请先设置轮班班次");
                        return;
                    }
                    DialogUtil.showScheduleChooseDialog(ActivityClass.this, 0, chooseList, new DialogScheduleChoose.IDialogScheduleChoose() {
                        @Override
                        public void onDismiss(int position) {
                            schedulePositionToday = position;
                            showDefault();
                        }
                    });
                }
            }
        });
        //回显判断：修改的时候需要赋值 今日班次数据到chooseAdapter
        if (operateFrom == Constant.Defination.CLASS_MODIFY_CIRCLE) {
            // The circle is reloaded by id, so the later update in initCreate writes onto this
            // fresh bean and not the bundle copy.
            String cId = circleBean.getCId();
            //重新赋值
            circleBean = mPresenter.getCircleById(cId);
            // chooseList now refers to the circle's own schedule list, and later adds, deletes and
            // drags act on it.
            chooseList = circleBean.getScheduleList();
            if (chooseList != null && chooseList.size() > 0) {
                chooseAdapter.setDataList(chooseList);
                int position = circleBean.getFirstSchedulePosition();
                //当前班次不存在时，不需操作
                if (position >= chooseList.size()) return;
                ScheduleBean scheduleBean = chooseList.get(position);
                int colorId = ResourceUtil.getColorResourceIdByName(scheduleBean.getColorName());
                tvDefault.setTextInfo(scheduleBean.getTypeName())
                        .setBgColor(getResources().getColor(colorId)).build();
                isEmptyToday(false);
                schedulePositionToday = circleBean.getFirstSchedulePosition();
            }
        }
    }

    /**
     * Runs only when judge() passes, and any exception from the chosen branch is reported as a
     * failed save.
     */
    private void initCreate() {
        llCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (judge()) {
                    try {
                        // The table is saved first. The circle itself is created later in the
                        // saveClass callback with number 1.
                        if (operateFrom == Constant.Defination.CLASS_CREATE) {
                            classBean = new ClassBean();
                            classBean.setCId(UUID.randomUUID().toString());
                            String className = edClassName.getText().toString();
                            // judge() already rejected an empty name in this mode.
                            classBean.setClassName(className); //校验为空
                            classBean.setCreateTime(System.currentTimeMillis() + "");
                            mPresenter.saveClass(classBean);
                            UMUtil.getInstance(ActivityClass.this).functionAction("LB_BaoCunPaiBanBiao",
                                    "保存排班表");
                        } else if (operateFrom == Constant.Defination.CLASS_CREATE_CIRCLE) {//在默认排班表基础上追加周期
                            // Appends after the table's highest circle number, so a last number of
                            // 2 gives circle 3 named 轮班周期-3.
                            if (classBean == null) {
                                classBean = AppConfig.getChooseClass();
                            }
                            String classId = classBean.getCId();
                            int lastNumberOfCircle = mPresenter.getLastNumOfCircle(classId);
                            createCircle(startDate, endDate, classId, lastNumberOfCircle + 1);
                        } else if (operateFrom == Constant.Defination.CLASS_MODIFY_CIRCLE) {//修改周期
                            // The edit keeps the circle's id, number and name and changes only the
                            // rule, dates and today's shift index.
                            circleBean.setRule(llCheck.isSelected() ? Constant.Defination.CLASS_RULE_WEEKEND
                                    : Constant.Defination.CLASS_RULE_SUCCESSIVE);
                            circleBean.setStartDate(startDate);
                            circleBean.setFirstSchedulePosition(schedulePositionToday);
                            circleBean.setEndDate(endDate);
                            //修改完后默认选中刚修改完的排班： 排班id和周期id
                            AppConfig.setChooseCircle(new CircleChooseBean(circleBean.getClassId(), circleBean.getCId()));
                            mPresenter.updateCircle(circleBean);
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(ActivityClass.this, "保存失败！");
                    }

                }
            }
        });
    }

    /***
     * 切换是否跳过周末
     */
    private void initWeekend() {
        llCheck.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!llCheck.isSelected()) {
                    // The event is sent only when the flag is turned on.
                    UMUtil.getInstance(ActivityClass.this).functionAction("LB_TiaoGouZhouMo", "选中跳过周末");
                }
                llCheck.setSelected(llCheck.isSelected() ? false : true);
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false, so the user
     * sees one problem at a time.
     */
    private boolean judge() {
        if (operateFrom == Constant.Defination.CLASS_CREATE && TextUtils.isEmpty(edClassName.getText())) {
            ToastUtil.showToast(this, "请输入排班表名称");
            return false;
        }
        if (startDate == null || endDate == null) {
            ToastUtil.showToast(this, "请完整填写轮班日期范围");
            return false;
        }
        //判断：结束日期是否不晚于起始日期
        if (TimeUtil.isDateOneBigger(endDate, startDate) <= 0) {
            ToastUtil.showToast(this, "结束日期不能早于起始日期");
            return false;
        }
        if (chooseList == null || chooseList.size() == 0) {
            ToastUtil.showToast(this, "请设置轮班周期");
            return false;
        }
        //判断：起止时间间隔 必须大于等于 轮班周期
        int days = TimeUtil.getDistanceCountOfTwoDate(startDate, endDate);
        // The span must cover at least one full rotation. With 4 shifts, getDistanceCountOfTwoDate
        // must return 4 or more.
        if (days < chooseList.size()) {
            ToastUtil.showToast(this, "起始日期和结束日期间隔必须大于一个轮班周期");
            return false;
        }
        if (schedulePositionToday == -1) {
            ToastUtil.showToast(this, "请选择今日班次");
            return false;
        }
        return true;
    }

    /**
     * Each RecyclerView gets its own FlexboxLayoutManager, because a LayoutManager can be attached
     * to only one RecyclerView. Both wrap rows starting from the left.
     */
    private void initAdapter() {
        rvScheduleChoose.setAdapter(chooseAdapter = new AdapterSchedulePick(this));
        rvScheduleDefault.setAdapter(defaultAdapter = new AdapterSchedule(this));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvScheduleChoose.setLayoutManager(flexboxLayoutManager);
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvScheduleDefault.setLayoutManager(flexboxLayoutManager);
        // Tapping a shift in the full list appends it to the rotation, and the same shift may be
        // added more than once. While no today shift is set, the chip previews the first entry,
        // but schedulePositionToday stays -1, so judge() still requires a choice.
        defaultAdapter.setIScheduleChoose(new AdapterSchedule.IScheduleChoose() {
            @Override
            public void clickItem(int position) {
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_BanCiXuanZe", "选择班次");
                // position indexes defaultList, which getAllScheduleList replaces whenever the
                // full list reloads.
                chooseList.add(defaultList.get(position));
                chooseAdapter.setDataList(chooseList);
                if (schedulePositionToday == -1) {
                    tvDefault.setTextInfo(chooseList.get(0).getTypeName())
                            .setBgColor(getResources().getColor(ResourceUtil.getColorResourceIdByName(chooseList.get(0).getColorName()))).build();
                }
                llNow.setVisibility(View.VISIBLE);
            }
        });
        // Deleting keeps schedulePositionToday on the same shift. With today at 2, deleting index
        // 0 moves it to 1, and deleting index 2 clears it.
        chooseAdapter.setIScheduleChoose(new AdapterSchedulePick.IScheduleChoose() {
            @Override
            public void deleteItem(int position) {
                // With an empty rotation the state is reset and nothing is removed.
                if (chooseList == null || chooseList.size() <= 0) {
                    schedulePositionToday = -1;
                    isEmptyToday(true);
                    UMUtil.getInstance(ActivityClass.this).functionAction("LB_BanCiXuanZe_ShanChu",
                            "删除选择班次");
                    return;
                }
                //删除当前班次，赋值当前班次为空
                if (schedulePositionToday == position) {
                    schedulePositionToday = -1;
                    isEmptyToday(true);
                } else if (position < schedulePositionToday) {
                    //删除前面的班次，当前班次前移一位
                    schedulePositionToday--;
                }
                chooseList.remove(position);
                chooseAdapter.setDataList(chooseList);
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_BanCiXuanZe_ShanChu",
                        "删除选择班次");
            }

            @Override
            public void clickItem(int position) { }
        });
        //拖拽
        chooseItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag works in all four directions because the flexbox rows wrap, and the swipe
                // flags are 0 so rows cannot be swiped away.
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                LogUtil.i(AppConfig.APP_TAG, "before:" + viewHolder.getAdapterPosition() + "after:" + target.getAdapterPosition());
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Removing first shifts later items down, so the moved shift ends at index to.
                // With today at 2, a drag from 0 to 3 moves today to 1.
                chooseList.add(to, chooseList.remove(from));
                // Today's shift keeps pointing at the same shift: it moves with the drag, or one
                // step back or forward when the dragged shift passes over it.
                if (schedulePositionToday == from) {
                    schedulePositionToday = to;
                } else if (from < schedulePositionToday && to >= schedulePositionToday) {
                    schedulePositionToday--;
                } else if (from > schedulePositionToday && to <= schedulePositionToday) {
                    schedulePositionToday++;
                }
                // Returning false stops ItemTouchHelper from calling onMoved, since the list and
                // adapter were already updated here.
                chooseAdapter.notifyItemMoved(from, to);
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) { }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Entering drag vibrates for 200 ms when a vibrator is available and dims the row,
                // and clearView restores full opacity when the gesture ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    if (vibrator != null) vibrator.vibrate(200); //进入拖动状态
                    viewHolder.itemView.setAlpha(0.6f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1.0f);
                if (!loadUmLoop)
                    UMUtil.getInstance(ActivityClass.this).functionAction("SX_TuoDong", "拖动顺序");
                loadUmLoop = true;
                //拖动集合离开埋点
                UMUtil.getInstance(ActivityClass.this).functionAction("LB_BanCiXuanZe_TuoDong",
                        "拖动选择班次");
            }
        });
        chooseItemTouchHelper.attachToRecyclerView(rvScheduleChoose);
    }

    /**
     * Shows either the today-shift chip or the empty placeholder, never both.
     */
    private void isEmptyToday(boolean isEmpty) {
        tvDefault.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void initVibrate() {
        // May return null on devices without a vibrator, which the drag callback checks before
        // use.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Sets up the table-name field for create mode. The text watcher has empty bodies, so only the
     * editor action has an effect.
     */
    private void initEdit() {
        edClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //完成输入
        edClassName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME action buttons can deliver a null event, and then false is returned so the
                // default handling runs. Only an Enter key-down hides the keyboard and consumes
                // the event.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtil.closeKeyboard(edClassName, ActivityClass.this);
                    edClassName.clearFocus();
                    return true;
                }
                return false;
            }
        });

        llClass.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        // The name arrives later through getDefaultClassName.
        mPresenter.getDefaultName(null);
    }

    @Override
    public void getAllScheduleList(List<ScheduleBean> list) {
        // Replaces the list object, so positions from defaultAdapter always index the latest load.
        defaultList = list;
        defaultAdapter.setDataList(defaultList);
    }

    /**
     * Presenter callback after the new table is stored. It notifies listeners of the table,
     * creates its first circle numbered 1 with the current range, then posts EventNoticeArrow.
     */
    @Override
    public void saveClass() {
        if (classBean == null) {
            ToastUtil.showToast("保存失败！");
            LogUtil.e(TAG, "classBean 不能为空");
            return;
        }
        EventBus.getDefault().post(new EventOperateClass(classBean, 1));
        createCircle(startDate, endDate, classBean.getCId(), 1);
        //通知关闭mainChooseClassArrow
        EventBus.getDefault().post(new EventNoticeArrow());
    }

    /***
     * 获取延后月份最后一天的日期
     *
     * @param start
     * @return
     */
    private String getDayDelayDefault(String start) {
        String day;
        int lastDay;
        String delayDay = BasicTimeUtil.getMonthNearBy(start, "yyyy-MM-dd", 2, true);
        lastDay = BasicTimeUtil.getDaysCountOfMonth(delayDay);
        day = delayDay.substring(0, 7);
        day += ("-" + (lastDay < 10 ? ("0" + lastDay) : lastDay));
        return day;
    }

    /**
     * In the create modes a new circle with a random UUID is made. Otherwise the existing
     * circleBean is reused, so it must not be null. Rule, range, today index, number, name and
     * table id are all taken from current screen state.
     */
    private void createCircle(String startDate, String endDate,
                              String classId, int circleNum) {
        if (operateFrom == Constant.Defination.CLASS_CREATE_CIRCLE || operateFrom == Constant.Defination.CLASS_CREATE) {
            circleBean = new CircleBean();
            circleBean.setCId(UUID.randomUUID().toString());
        }
        circleBean.setRule(llCheck.isSelected() ? Constant.Defination.CLASS_RULE_WEEKEND : Constant.Defination.CLASS_RULE_SUCCESSIVE);
        circleBean.setStartDate(startDate);
        circleBean.setFirstSchedulePosition(schedulePositionToday);
        circleBean.setEndDate(endDate);
        circleBean.setNumber(circleNum);
        circleBean.setName("轮班周期-" + circleNum);
        circleBean.setClassId(classId);
        //保存完后默认选中刚保存完的排班： 排班id和周期id
        AppConfig.setChooseCircle(new CircleChooseBean(classId, circleBean.getCId()));
        // The presenter saves the circle and then calls back into saveCircle(), which writes the
        // shift links and tells the calendar, so the circle is chosen before.
        mPresenter.saveCircle(circleBean);
        UMUtil.getInstance(this).functionAction("LB_BaoCunLunBan",
                "保存轮班");
        UMPostUtils.INSTANCE.onEvent(this, "xjlbscdrls");
    }

    /***
     * 创建周期+班次
     */
    @Override
    public void saveCircle() {
        //修改周期需要删除原班次关联
        if (circleBean != null) {
            try {
                List<JoinScheduleToCircle> list = mPresenter.getScheduleRelationListByCircleId(circleBean.getCId());
                mPresenter.deleteSchedules(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<JoinScheduleToCircle> scheduleToCircles = new ArrayList<>();
            String circleId = circleBean.getCId();
            for (int i = 0; i < chooseList.size(); i++) {
                JoinScheduleToCircle scheduleToCircle = new JoinScheduleToCircle();
                scheduleToCircle.setId(UUID.randomUUID().toString());
                scheduleToCircle.setCircleId(circleId);
                scheduleToCircle.setScheduleId(chooseList.get(i).getSId());
                scheduleToCircle.setCreateTime(System.currentTimeMillis() + "");
                scheduleToCircles.add(scheduleToCircle);
            }
            mPresenter.saveScheduleCircle(scheduleToCircles);
        }
    }

    /***
     * 返回默认班次名字
     *
     * @param name
     */
    @Override
    public void getDefaultClassName(String name) {
        edClassName.setText(name);
    }

    /**
     * Final step of a save. It deletes the temporary schedule entries that fall in the circle's
     * date range, then announces the new start date and leaves the screen.
     */
    @Override
    public void saveScheduleToCircle() {
        if (circleBean != null) {
            List<ClassScheduleTempBean> tempScheduleBeanList = mPresenter.getClassScheduleByDate(circleBean.getStartDate(),
                    circleBean.getEndDate());
            if (tempScheduleBeanList != null) mPresenter.deleteClassSchedule(tempScheduleBeanList);
        }
        ToastUtil.showToast(this, "保存成功！");
        EventOperateCircle eventOperateCircle = new EventOperateCircle();
        eventOperateCircle.setStartDate(startDate);
        // Cleared before posting, so a subscriber delivered on this thread during post already
        // sees null.
        ViewCalendar.currentChooseCalendarDate = null;
        EventBus.getDefault().post(eventOperateCircle);
        back();
    }

    /**
     * Recreates the circle under classBean's id with the next number after circleBean's. It needs
     * both beans to be non-null.
     */
    @Override
    public void deleteScheduleToCircle() {
        String id = classBean.getCId();
        int num = circleBean.getNumber();
        createCircle(startDate, endDate, id, num + 1);
    }

    /**
     * Hands the fetched link list straight back to the presenter for deletion.
     */
    @Override
    public void getScheduleRelationListByCircleId(List<JoinScheduleToCircle> scheduleToCircles) {
        mPresenter.deleteScheduleCircle(scheduleToCircles);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads the full shift list when shifts change elsewhere and redraws the rotation, whose
     * entries may show the changed shifts.
     */
    @Subscribe
    public void onEvent(EventOperateSchedule eventOperateSchedule) {
        mPresenter.getAllSchedule();
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1 and data is handled. A missing extra falls back
        // to index 0.
        if (requestCode == 100 && resultCode == 1 && data != null) {
            schedulePositionToday = data.getIntExtra(Constant.IntentKeys.SCHEDULE_POSITION, 0);
            showDefault();
        }
    }

    /***
     * 展示默认班次
     */
    private void showDefault() {
        ScheduleBean scheduleBean = chooseList.get(schedulePositionToday);
        isEmptyToday(false);
        tvDefault.setTextInfo(scheduleBean.getTypeName())
                .setBgColor(getResources().getColor(ResourceUtil.getColorResourceIdByName(scheduleBean.getColorName()))).build();
    }

    @Override
    protected String getTvTitle() {
        return "轮班周期";
    }
}
