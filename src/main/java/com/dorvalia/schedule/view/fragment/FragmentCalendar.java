/*
 * Shows the calendar screen for the chosen class: a month calendar plus a list of records for the
 * selected day. That list holds the day's schedule row and its to-do rows. The selected day lives
 * in the static ViewCalendar.currentChooseCalendarDate. Calendar taps, dialogs and EventBus events
 * write that field, then call getRecordDataByDate, which rebuilds the list from presenter queries.
 * Schedule edits go through mPresenter.saveClassScheduleDateTemp; the presenter then calls back
 * saveClassScheduleDateTemp() on this view, and that callback refreshes the list. On resume, the
 * class title and circle list are reloaded, and a calendar reset flagged by EventRefreshCal is
 * applied once.
 */
package com.dorvalia.schedule.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.widght.RecyclerViewNoScroll;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.appwidget.AppWidgetUtils;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.RecordBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.event.EventNotice;
import com.dorvalia.schedule.event.EventNoticeArrow;
import com.dorvalia.schedule.event.EventOperateCircle;
import com.dorvalia.schedule.event.EventOperateClass;
import com.dorvalia.schedule.event.EventOperateSchedule;
import com.dorvalia.schedule.event.EventRefreshCal;
import com.dorvalia.schedule.event.EventTodo;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.ActivityClass;
import com.dorvalia.schedule.view.activity.ActivityScheduleManage;
import com.dorvalia.schedule.view.activity.ActivityToDoOperate;
import com.dorvalia.schedule.view.adapter.AdapterCalendarRecord;
import com.dorvalia.schedule.view.dialog.DialogScheduleChooseMain;
import com.dorvalia.schedule.view.dialog.PopClass;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentCalendar;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentCalendar;
import com.dorvalia.schedule.widght.calendar.AdapterCalendar;
import com.dorvalia.schedule.widght.calendar.ICalender;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP fragment that acts as its own view (createView returns this) and keeps a typed reference to
 * the presenter it creates.
 */
public class FragmentCalendar extends BaseMvpFragment<PFragmentCalendar, VFragmentCalendar> implements VFragmentCalendar {

    private ViewCalendar vCalender;
    private RecyclerViewNoScroll rvRecord;
    private TextView tvDate1, tvDate2, tvEmpty;
    private RelativeLayout rlContainer;
    private ImageView ivNoticeArrow;
    private ImageView icLeft, icRight;
    private TextView title, tvDate;
    /**
     * Set in createPresenter, which the base class is expected to call before init. Every
     * presenter query in this class goes through this field.
     */
    private PFragmentCalendar mPresenter;
    private AdapterCalendarRecord recordAdapter;
    /**
     * Starts empty but is replaced by whatever the presenter returns, so it may become null.
     * getRecordDataByDate treats null and empty alike.
     */
    private List<CircleBean> circleList = new ArrayList<>();
    /**
     * Set from EventRefreshCal and consumed once in onResume, so the calendar reset waits until
     * the fragment is visible again.
     */
    private boolean isRefresh;

    private TextView tvNewShift;
    private LinearLayout llAll;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PFragmentCalendar();
        return mPresenter;
    }

    /**
     * Finds the views first, because the three init steps that follow read them. The list is
     * filled only when a day was already selected, for example one kept from an earlier instance
     * through the static field.
     */
    @Override
    protected void init() {
        llAll = getRootView().findViewById(R.id.llAll);
        vCalender = getRootView().findViewById(R.id.vCalender);
        rvRecord = getRootView().findViewById(R.id.rvRecord);
        tvDate1 = getRootView().findViewById(R.id.tvDate1);
        tvDate2 = getRootView().findViewById(R.id.tvDate2);
        tvEmpty = getRootView().findViewById(R.id.tvEmpty);
        rlContainer = getRootView().findViewById(R.id.rlContainer);

        icLeft = getRootView().findViewById(R.id.icLeft);
        icRight = getRootView().findViewById(R.id.icRight);
        title = getRootView().findViewById(R.id.title);
        tvDate = getRootView().findViewById(R.id.tvDate);
        tvNewShift = getRootView().findViewById(R.id.tv_new_shift);

        initScheduleData();
        initRecyclerView();
        initCalender();

        if (ViewCalendar.currentChooseCalendarDate != null) {
            getRecordDataByDate();
        }
    }

    /**
     * Runs again on every resume and after each event, so the title and circleList follow the
     * current class. With no class chosen, both keep their previous values.
     */
    private void initScheduleData() {
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ClassBean chooseClass = AppConfig.getChooseClass();
        if (chooseClass != null) {
            title.setText(chooseClass.getClassName());
            circleList = mPresenter.getCircleListByClassId(chooseClass.getCId());
        }
    }

    /**
     * Wires the record list. The adapter's callbacks open the schedule chooser, to-do creation, or
     * shift creation for the selected day.
     */
    private void initRecyclerView() {
        recordAdapter = new AdapterCalendarRecord(getActivity());
        rvRecord.setAdapter(recordAdapter);
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter.setIRecord(new AdapterCalendarRecord.IRecord() {
            @Override
            public void clickItem(RecordBean recordBean, int pos) {

            }

            // Opens the schedule chooser only when there is a chosen class and at least one
            // schedule exists. classId is captured now, so later choices in the dialog save
            // against the class that was chosen when it opened.
            @Override
            public void clickModify(RecordBean recordBean, int pos) {
                ScheduleBean scheduleBean = recordBean.getScheduleBean();
                List<ScheduleBean> scheduleList = mPresenter.getAllScheduleList();
                ClassBean chooseClass = AppConfig.getChooseClass();
                if (chooseClass == null) {
                    return;
                }
                String classId = chooseClass.getCId();

                if (scheduleList != null && scheduleList.size() > 0) {
                    int chooseSchedulePosition = -1;
                    if (scheduleBean != null) {
                        for (int i = 0; i < scheduleList.size(); i++) {
                            if (scheduleBean.getSId().equals(scheduleList.get(i).getSId())) {
                                chooseSchedulePosition = i;
                                break;
                            }
                        }
                    }

                    DialogScheduleChooseMain dialogScheduleChooseMain = new DialogScheduleChooseMain(requireContext());
                    dialogScheduleChooseMain.setScheduleList(scheduleList)
                            .setIChoose(new DialogScheduleChooseMain.IDialogScheduleChoose() {
                                // Does nothing for a day without a schedule, and nothing when the
                                // same schedule is picked again (compared by sId). In those cases
                                // no save and no refresh happen.
                                @Override
                                public void onDismiss(int position) {
                                    if (scheduleBean != null) {
                                        if (scheduleBean.getSId().equals(scheduleList.get(position).getSId())) {
                                            return;
                                        }

                                        // The selected day takes the new schedule before saving,
                                        // so the refresh that follows in saveClassScheduleDateTemp
                                        // shows it instead of the old one.
                                        if (ViewCalendar.currentChooseCalendarDate != null) {
                                            ViewCalendar.currentChooseCalendarDate.setScheduleBean(scheduleList.get(position));
                                        }
                                        // The new temp row takes the record's date. That date is
                                        // set in getRecordDataByDate only when the day had a
                                        // schedule, and the scheduleBean guard above ensures that
                                        // here.
                                        ClassScheduleTempBean classScheduleTempBean = new ClassScheduleTempBean();
                                        classScheduleTempBean.setId(UUID.randomUUID().toString());
                                        classScheduleTempBean.setClassId(classId);
                                        classScheduleTempBean.setDate(recordBean.getDate());
                                        classScheduleTempBean.setScheduleId(scheduleList.get(position).getSId());
                                        classScheduleTempBean.setScheduleBean(scheduleList.get(position));
                                        mPresenter.saveClassScheduleDateTemp(classScheduleTempBean);
                                    }
                                }

                                @Override
                                public void onEdit(int position) {
                                    if (scheduleBean != null) {
                                        if (ViewCalendar.currentChooseCalendarDate != null) {
                                            ViewCalendar.currentChooseCalendarDate.setScheduleBean(scheduleList.get(position));
                                        }
                                        ClassScheduleTempBean classScheduleTempBean = new ClassScheduleTempBean();
                                        classScheduleTempBean.setId(UUID.randomUUID().toString());
                                        classScheduleTempBean.setClassId(classId);
                                        classScheduleTempBean.setDate(recordBean.getDate());
                                        classScheduleTempBean.setScheduleId(scheduleList.get(position).getSId());
                                        classScheduleTempBean.setScheduleBean(scheduleList.get(position));
                                        mPresenter.saveClassScheduleDateTemp(classScheduleTempBean);
                                        vCalender.editSchedule(scheduleList.get(position));
                                        AppWidgetUtils.updateWidgets(requireContext());
                                    }
                                }

                                @Override
                                public void onDelete(int position) {
                                    UMPostUtils.INSTANCE.onEvent(requireContext(), "syscpbdjs");
                                    if (ViewCalendar.currentChooseCalendarDate != null) {
                                        ClassScheduleTempBean classScheduleTempBean = new ClassScheduleTempBean();
                                        classScheduleTempBean.setId(UUID.randomUUID().toString());
                                        classScheduleTempBean.setClassId(classId);
                                        classScheduleTempBean.setDate(ViewCalendar.currentChooseCalendarDate.getDate());
                                        classScheduleTempBean.setScheduleId("-1");
                                        ViewCalendar.currentChooseCalendarDate.setScheduleBean(null);
                                        classScheduleTempBean.setScheduleBean(null);
                                        mPresenter.saveClassScheduleDateTemp(classScheduleTempBean);
                                        vCalender.deleteSchedule(null);
                                        AppWidgetUtils.updateWidgets(requireContext());
                                    }
                                }

                                @Override
                                public void onMore(int position) {
                                    redirectTo(ActivityScheduleManage.class);
                                }
                            })
                            .build();
                    // Skips showing the dialog while the host activity is finishing.
                    if (!requireActivity().isFinishing()) {
                        dialogScheduleChooseMain.show();
                    }
                }
            }

            @Override
            public void clickAddToDo() {
                try {
                    UMUtil.getInstance(getActivity()).functionAction("RL_LieBiao", "日历_列表_新增待办");
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.IntentKeys.TODO_OPERATE_TYPE, Constant.Defination.TODO_CREATE);
                    if (ViewCalendar.currentChooseCalendarDate != null) {
                        String dateTime = ViewCalendar.currentChooseCalendarDate.getDate();
                        bundle.putString(Constant.IntentKeys.TODO_OPERATE_DATE, dateTime);
                    }
                    redirectTo(ActivityToDoOperate.class, false, bundle);
                } catch (Exception e) {
                    LogUtil.e(AppConfig.APP_TAG + "clickAddToDo", e.toString());
                }
            }

            @Override
            public void clickAddSchedule() {
                UMUtil.getInstance(getActivity()).functionAction("RL_LieBiao", "日历_列表_新增排班");
                Bundle bundleAdd = new Bundle();
                bundleAdd.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE_CIRCLE);
                bundleAdd.putBoolean(Constant.IntentKeys.CIRCLE_SET_DATE, true);
                redirectTo(ActivityClass.class, false, bundleAdd);
                if (ivNoticeArrow != null) {
                    rlContainer.removeView(ivNoticeArrow);
                    ivNoticeArrow = null;
                    AppConfig.setFirstNoticeArrowShow(false);
                }
            }
        });
    }

    /**
     * Connects ViewCalendar to the presenter through ICalender. The calendar pulls its date range,
     * circle count, schedules and to-dos through these callbacks, and it reports taps and month
     * changes back.
     */
    private void initCalender() {
        vCalender.showShare(false);
        vCalender.setICalenderView(new ICalender() {
            @Override
            public void longClickItem(int position, CalendarDataBean bean) {
            }

            // The static selection is written before getRecordDataByDate, which reads it.
            // Afterwards, every cached month adapter has its highlight cleared. A failure in one
            // adapter is ignored so the rest are still cleared.
            @Override
            public void clickItem(int position, CalendarDataBean bean) {
                ViewCalendar.currentChooseCalendarDate = bean;
                getRecordDataByDate();
                for (Map.Entry<String, AdapterCalendar> entry : vCalender.getCalendarAdapterDateMap().entrySet()) {
                    AdapterCalendar adapter = entry.getValue();
                    if (adapter != null) {
                        try {
                            adapter.clearSelect();
                        } catch (Exception e) {
                        }
                    }
                }
                //友盟数据统计
                UMUtil.getInstance(getActivity()).functionAction("RL_RiLi", "选中日期_" + bean.getDate());
            }

            @Override
            public String getFirstRecord() {
                ClassBean chooseClass = AppConfig.getChooseClass();
                if (chooseClass != null) {
                    return mPresenter.getFirstCircleDateByClassId(chooseClass.getCId());
                }
                return null;
            }

            @Override
            public String getLastRecordDate() {
                ClassBean chooseClass = AppConfig.getChooseClass();
                if (chooseClass != null) {
                    return mPresenter.getLastCircleDateByClassId(chooseClass.getCId());
                }
                return null;
            }

            @Override
            public int getCircleCountByClassId() {
                ClassBean chooseClass = AppConfig.getChooseClass();
                if (chooseClass != null) {
                    return mPresenter.getAllCircleCountByClassId(chooseClass.getCId());
                }
                return 0;
            }

            @Override
            public List<String> getRecordYearsList() {
                return null;
            }

            @Override
            public List<ClassBean> getAllClassList() {
                return mPresenter.getAllClassList();
            }

            @Override
            public void addClass() {
                Bundle bundleAdd = new Bundle();
                bundleAdd.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE);
                redirectTo(ActivityClass.class, false, bundleAdd);
            }

            @Override
            public void chooseClass(ClassBean classBean) {
                onEvent(new EventOperateClass(classBean, 3));
            }

            @Override
            public LinkedHashMap<String, ScheduleBean> getScheduleDateMap(String datetime) {
                ClassBean chooseClass = AppConfig.getChooseClass();
                if (chooseClass != null) {
                    return mPresenter.getScheduleDateMap(chooseClass.getCId(), datetime);
                }
                return null;
            }

            @Override
            public LinkedHashMap<String, List<ToDoBean>> getToDoDateMap(String datetime) {
                return mPresenter.getToDoDateMap(datetime);
            }

            @Override
            public void onLoadNowDayFirst(CalendarDataBean calendarDataBean) {
                if (calendarDataBean != null) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getRecordDataByDate();
                            judgeNoticeArrow();
                        }
                    });
                }
            }
        }, new ViewCalendar.OnMonthChangedListener() {
            @Override
            public void onChanged(boolean isBigYear, boolean isMonth, String date) {
                FragmentCalendar.this.tvDate.setText(date);
            }
        });

        icLeft.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                vCalender.last();
            }
        });

        icRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                vCalender.next();
            }
        });

        // Same launch as clickAddSchedule in the record list, but without the notice-arrow
        // cleanup.
        tvNewShift.setOnClickListener(v -> {
            UMPostUtils.INSTANCE.onEvent(requireContext(), "syxjlbdjs");
            Bundle bundleAdd = new Bundle();
            bundleAdd.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE_CIRCLE);
            bundleAdd.putBoolean(Constant.IntentKeys.CIRCLE_SET_DATE, true);
            redirectTo(ActivityClass.class, false, bundleAdd);
        });

        // Shows a drop-down of all classes anchored under the title. Picking one goes through the
        // class-switch event path, and the add item opens class creation.
        title.setOnClickListener(v -> {
            PopClass popClass = new PopClass(requireContext());
            popClass.setOutsideTouchable(true);
            popClass.setBackgroundDrawable(null);
            popClass.setIPopSchedule(new PopClass.IPopSchedule() {
                @Override
                public void clickItem(ClassBean classBean) {
                    onEvent(new EventOperateClass(classBean, 3));
                    UMPostUtils.INSTANCE.onEvent(requireContext(), "syqhpbbs");
                }

                @Override
                public void clickAdd() {
                    Bundle bundleAdd = new Bundle();
                    bundleAdd.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE);
                    redirectTo(ActivityClass.class, false, bundleAdd);
                }
            });
            popClass.setDataList(mPresenter.getAllClassList()).build();
            popClass.showAsDropDown(title);
        });

        tvDate.setOnClickListener(v -> {
            vCalender.selectDate();
        });
    }

    @Override
    public void getAllClassList(List<ClassBean> classList) {

    }

    private void getRecordDataByDate() {
        CalendarDataBean chooseCalendarDate = ViewCalendar.currentChooseCalendarDate;
        // The selection is a static field on ViewCalendar, so it is null after a class switch.
        // Every refresh path relies on this early return.
        if (chooseCalendarDate == null) {
            return;
        }
        Date date = BasicTimeUtil.getDay(chooseCalendarDate.getDate(), "yyyy-MM-dd");
        tvDate1.setText(BasicTimeUtil.getDayOfWeek(chooseCalendarDate.getDate()));
        tvDate2.setText(BasicTimeUtil.getDay(date, "yyyy.MM.dd"));

        ScheduleBean scheduleBean = chooseCalendarDate.getScheduleBean();

        List<RecordBean> resultList = new ArrayList<>();
        RecordBean recordBean = new RecordBean();
        recordBean.setId(UUID.randomUUID().toString());
        if (scheduleBean != null) {
            recordBean.setScheduleId(scheduleBean.getSId());
            recordBean.setScheduleBean(scheduleBean);
            recordBean.setDate(chooseCalendarDate.getDate());
        }
        recordBean.setType(Constant.Defination.RECORD_TYPE_SCHEDULE);
        resultList.add(recordBean);

        List<ToDoBean> toDoList = mPresenter.getTodoListByDate(chooseCalendarDate.getDate());

        if (toDoList != null && toDoList.size() > 0) {
            for (int i = 0; i < toDoList.size(); i++) {
                RecordBean todoRecord = new RecordBean();
                todoRecord.setId(UUID.randomUUID().toString());
                todoRecord.setToDoId(toDoList.get(i).getTdId());
                todoRecord.setToDoBean(toDoList.get(i));
                todoRecord.setDate(chooseCalendarDate.getDate());
                todoRecord.setType(Constant.Defination.RECORD_TYPE_TODO);
                resultList.add(todoRecord);
            }
        } else {
            RecordBean todoRecord = new RecordBean();
            todoRecord.setId(UUID.randomUUID().toString());
            todoRecord.setType(Constant.Defination.RECORD_TYPE_TODO);
            resultList.add(todoRecord);
        }

        // Without a chosen class the adapter is not updated, so the previous list stays on screen.
        ClassBean chooseClass = AppConfig.getChooseClass();
        if (chooseClass != null) {
            //排班列表
            circleList = mPresenter.getCircleListByClassId(chooseClass.getCId());
            // Null or empty circle lists both count as empty. With three circles, for example, the
            // adapter gets the list with the class-empty flag false.
            boolean isEmptySchedule = circleList == null || circleList.size() == 0;
            getCalendarDataByDay(resultList, isEmptySchedule);
        }
    }

    @Override
    public void getAllCalendarDataCount(int circleCount) {
        judgeEmpty(circleCount == 0);
    }

    @Override
    public void getCircleListByClassId(List<CircleBean> circleList) {
        this.circleList = circleList;
    }

    /**
     * Presenter callback. It always passes false for the empty flag, unlike the local path, which
     * derives the flag from circleList.
     */
    @Override
    public void getCalendarDataByDay(List<RecordBean> list) {
        getCalendarDataByDay(list, false);
    }

    /**
     * Shared sink for both paths. The adapter receives the list and the empty flag before build.
     */
    public void getCalendarDataByDay(List<RecordBean> list, boolean isEmptySchedule) {
        recordAdapter.setDataList(list)
                .setClassEmpty(isEmptySchedule)

                .build();
    }

    @Override
    public void getScheduleDateMap(LinkedHashMap<String, ScheduleBean> scheduleMap) {

    }

    @Override
    public void getTodoDateMap(LinkedHashMap<String, List<ToDoBean>> toDoDateMap) {

    }

    @Override
    public void getTodoListByDate(List<ToDoBean> list) {

    }

    /**
     * Called by the presenter once a temp schedule row is saved, so every dialog action in
     * clickModify ends in a list refresh.
     */
    @Override
    public void saveClassScheduleDateTemp() {
        getRecordDataByDate();
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(requireContext(), "首页");
    }

    /**
     * The calendar reset requested by EventRefreshCal runs here only once, because the flag is
     * cleared first. The class title and circle list are then reloaded so changes made on other
     * screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            vCalender.setCurrentItemIsOne();
        }
        initScheduleData();
        UMPostUtils.INSTANCE.onFragmentResume(requireContext(), "首页");
        UMUtil.getInstance(getActivity()).pageAction("SY_Page", "进入");
    }

    @Subscribe
    public void onEvent(EventOperateClass classEvent) {
        if ((classEvent.getType() == 1 || classEvent.getType() == 3)
                && classEvent.getClassBean() != null) {
            AppConfig.setChooseClass(classEvent.getClassBean());
            ViewCalendar.currentChooseCalendarDate = null;
            vCalender.notifyView();
        }
        initScheduleData();
        getRecordDataByDate();
        judgeNoticeArrow();
    }

    @Subscribe
    public void onEvent(EventOperateCircle circleEvent) {
        vCalender.notifyView();
        initScheduleData();
        getRecordDataByDate();
        vCalender.setCurrentItemIsOne();
    }

    @Subscribe
    public void onEvent(EventRefreshCal calEvent) {
        isRefresh = calEvent.isRefresh();
        vCalender.notifyView();
        initScheduleData();
        getRecordDataByDate();
    }

    @Subscribe
    public void onEvent(EventOperateSchedule scheduleEvent) {
        vCalender.notifyView();
        initScheduleData();
        getRecordDataByDate();
    }

    @Subscribe
    public void onEvent(EventTodo todoEvent) {
        if (todoEvent.getToDoBean() != null) {
            initScheduleData();
            getRecordDataByDate();
        }
    }

    @Subscribe
    public void onEvent(EventNotice eventNotice) {
    }

    @Subscribe
    public void onEvent(EventNoticeArrow eventNoticeArrow) {
        judgeNoticeArrow();
    }

    public void judgeEmpty(boolean isEmpty) {
    }

    private void judgeNoticeArrow() {
    }

    @Override
    public void getScheduleDataByMonth(List<ScheduleBean> list) {

    }

    @Override
    public void getFirstCircleDateByClassId(String date) {

    }

    @Override
    public void getLastCircleDateByClassId(String date) {

    }

    /**
     * Returns this fragment as the MVP view, so presenter callbacks land on the methods above.
     */
    @Override
    protected BaseView createView() {
        return this;
    }
}
