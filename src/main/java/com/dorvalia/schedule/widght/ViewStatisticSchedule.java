/*
 * A card that shows per-schedule counts for one month as a row of bars scaled to the largest
 * count. It also has a month selector and a class menu. Neither control reloads data here: a
 * picked class or month is posted as an EventSetting on EventBus. The caller then supplies new
 * counts through setScheduleCountMap, which rebuilds the bars. The month label starts at the
 * current month in the form yyyy年MM月, and getShowDate turns it into yyyy-MM for queries.
 */
package com.dorvalia.schedule.widght;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.BasicConstant;
import com.dorvalia.common.util.LogUtil;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryCircleDataHelper;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventSetting;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.ActivityClass;
import com.dorvalia.schedule.view.dialog.DialogDateTime;
import com.dorvalia.schedule.view.dialog.IDialogDatePick;
import com.dorvalia.schedule.view.dialog.PopClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ViewStatisticSchedule extends FrameLayout {
    /**
     * Cast to Activity before the month dialog is shown, so this view must be created with an
     * Activity context.
     */
    private Context context;

    private TextView tvDate;
    private LinearLayout llContainer;
    private TextView tvEmpty;
    private AppCompatImageView ivMenu;

    //数据，日程类别
    private HashMap<ScheduleBean, Integer> scheduleCountMap = new HashMap<>();

    public ViewStatisticSchedule(Context context) {
        this(context, null);
    }

    public ViewStatisticSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View root = LayoutInflater.from(context).inflate(R.layout.view_statistic_schedule, this, true);
        tvDate = root.findViewById(R.id.tvDate);
        llContainer = root.findViewById(R.id.llContainer);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        ivMenu = root.findViewById(R.id.iv_menu);
        // Each tap builds a new popup listing every class from QueryClassDataHelper. Picking one
        // posts an EventSetting carrying that class id and logs an analytics event; clickAdd opens
        // ActivityClass in create mode, with the bundle under the BUNDLE key.
        ivMenu.setOnClickListener(v -> {
            PopClass pc = new PopClass(getContext());
            pc.setOutsideTouchable(true);
            pc.setBackgroundDrawable(null);
            pc.setMine(true);
            pc.showAdd(false);
            pc.setIPopSchedule(new PopClass.IPopSchedule() {
                @Override
                public void clickItem(ClassBean classBean) {
                    EventSetting event = new EventSetting();
                    event.setId(classBean.getCId());
                    EventBus.getDefault().post(event);
                    UMPostUtils.INSTANCE.onEvent(getContext(), "wdyqhpbbs");
                }

                @Override
                public void clickAdd() {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ActivityClass.class);
                    intent.putExtra(BasicConstant.IntentKeysBase.BUNDLE, bundle);
                    getContext().startActivity(intent);
                }
            });
            pc.setDataList(QueryClassDataHelper.getInstance().getAllClassList()).build();
            pc.showAsDropDown(ivMenu);
        });
        // The month dialog opens on the month shown in the label, parsed back from the yyyy年MM月
        // form.
        tvDate.setOnClickListener(v -> {
            DialogDateTime dialogDateTime = new DialogDateTime(context);
            int showType = Constant.Defination.DATE_PICK_YEAR_MONTH;
            dialogDateTime.setShowType(showType);
            dialogDateTime.setDefaultMillisecond(TimeUtils.string2Millis(tvDate.getText().toString(), "yyyy年MM月"));

            // Empty strings stand for "no range". The bounds below are applied only when the
            // chosen class has both a first and a last circle date, so without a chosen class the
            // picker is unbounded.
            String minDate = "";
            String maxDate = "";
            ClassBean bean = AppConfig.getChooseClass();
            if (bean != null) {
                minDate = QueryCircleDataHelper.getInstance().getFirstCircleDateByClassId(bean.getCId());
                maxDate = QueryCircleDataHelper.getInstance().getLastCircleDateByClassId(bean.getCId());
            }

            if (!TextUtils.isEmpty(minDate) && !TextUtils.isEmpty(maxDate)) {
                //设置最小最大值
                dialogDateTime.setMinMillisecond(TimeUtils.string2Millis(minDate, "yyyy-MM-dd"));
                dialogDateTime.setMaxMillisecond(TimeUtils.string2Millis(maxDate, "yyyy-MM-dd"));
            }

            //日期时间选择器显示
            dialogDateTime.setiDialogDatePick(new IDialogDatePick() {
                @Override
                public void onConfirm(String dateTime, String year, String month, String day, String hour, String minute) {
                    try {
                        UMPostUtils.INSTANCE.onEvent(getContext(), "wdytznys");
                        UMUtil.getInstance(context).functionAction("RL_QieHuanRiQi", "点击");

                        // The label keeps the yyyy年MM月 form, which the default-date parse above
                        // and getShowDate both rely on.
                        final String time = year + "年" + month + "月";
                        dateTime = year + "-" + month;
                        tvDate.setText(time);

                        EventSetting eb = new EventSetting();
                        eb.setTime(time);
                        // Posting the month is the only effect beyond the label; new counts must
                        // come back through setScheduleCountMap.
                        EventBus.getDefault().post(eb);
                    } catch (Exception e) {
                        // Any exception from analytics, formatting or posting is logged, and the
                        // dialog result is dropped.
                        LogUtil.e(AppConfig.APP_TAG + "getRecordYearsList", e.toString());
                    }
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onDismiss() {

                }
            });

            if (!((Activity) context).isFinishing())
                dialogDateTime.show();
        });

        //初始化时间
        tvDate.setText(TimeUtil.getDay(new Date(), "yyyy年MM月"));

    }

    //构建
    public void setScheduleCountMap(HashMap<ScheduleBean, Integer> scheduleCountMap) {
        // A null or empty map is accepted; loadData then shows the empty text instead of bars.
        this.scheduleCountMap = scheduleCountMap;
        loadData();
        invalidate();
    }

    /**
     * Old bars are removed first, so even an empty map leaves no stale bars behind.
     */
    private void loadData() {
        //清空原数据
        llContainer.removeAllViews();

        if (scheduleCountMap == null || scheduleCountMap.size() <= 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            tvEmpty.setVisibility(View.GONE);
        }

        //求得最大值
        int max = 0;
        // Finds the largest count; it starts at 0, so if every count is 0, max stays 0 and every
        // bar gets rate 0.
        for (Map.Entry<ScheduleBean, Integer> schedule : scheduleCountMap.entrySet()) {
            if (schedule.getValue() >= max) {
                max = schedule.getValue();
            }
        }

        //求得百分比
        for (Map.Entry<ScheduleBean, Integer> schedule : scheduleCountMap.entrySet()) {
            ScheduleBean bean = schedule.getKey();
            int dayCount = schedule.getValue();
            float showRate = 0;
            // A point as decimal separator whatever the device locale, so parseFloat can read it.
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            // Each rate is count / max rounded to two decimals, so with a max of 7 a count of 3
            // gives 0.43 and the largest entry gives 1.0. Bars appear in HashMap iteration order,
            // not sorted.
            if (max != 0)
                showRate = Float.parseFloat(df.format((double) dayCount / max));//四舍五入
            //展示数据
            ViewStatisticScheduleItem view = new ViewStatisticScheduleItem(context);
            view.setSchedule(bean, showRate).setDayText(dayCount + "").build();
            // Every bar gets the same fixed size from the y80 and y280 dimensions, whatever the
            // number of entries.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.y80),
                    (int) getResources().getDimension(R.dimen.y280));
            view.setLayoutParams(params);
            llContainer.addView(view);
        }

    }

    /**
     * 获取当前展示的月份
     */
    public String getShowDate() {
        // Converts the label from yyyy年MM月 to yyyy-MM. If tvDate is null, it falls back to the
        // current month in the same yyyy-MM form.
        if (tvDate != null) {
            return TimeUtils.millis2String(
                    TimeUtils.string2Millis(tvDate.getText().toString(), "yyyy年MM月"),
                    "yyyy-MM");
        } else {
            return TimeUtil.getDay(new Date(), "yyyy-MM");
        }
    }
}
