/*
 * A compound view with a start row and an end row, each opening a picker and showing the chosen
 * value. Picks go into start and end and are passed together to the optional IViewDate callback.
 * Click listeners are attached only in initData, which runs only from setType, so the rows do
 * nothing until setType is called. In VIEW_DATE mode a year-month-day dialog is limited to the
 * range from now to one year ahead. In any other mode a time dialog from DialogUtil fills the row
 * with hour and minute.
 */
package com.dorvalia.schedule.widght;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.WheelUtil;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.util.DialogUtil;
import com.dorvalia.schedule.util.TimeUtil;
import com.dorvalia.schedule.view.dialog.DialogDatePick;
import com.dorvalia.schedule.view.dialog.DialogDateTime;
import com.dorvalia.schedule.view.dialog.IDialogDatePick;

import java.util.Calendar;

public class ViewDateTimeChoose extends FrameLayout {
    /**
     * Cast to Activity when a dialog is shown, so this view must be created with an Activity
     * context.
     */
    private Context context;

    private TextView tvTitle;
    private LinearLayout llStartDate, llEndDate;
    private TextView tvStart, tvEnd;
    private TextView tvStartTitle, tvEndTitle;

    /**
     * These mode values are public static fields that are not final, and they are compared by
     * value against type.
     */
    public static int VIEW_DATE = 1;//日期
    public static int VIEW_TIME = 2;//精确到分钟

    private int type = VIEW_DATE;

    /**
     * Null until the user confirms a pick or setTvStart/setTvEnd supplies a value.
     */
    private String start;
    private String end;

    public interface IViewDate {
        void onPick(String start, String end);
    }

    /**
     * Optional; when it is null, picks still update the labels but nobody is told.
     */
    private IViewDate iViewDate;

    public void setIViewDate(IViewDate iViewDate) {
        this.iViewDate = iViewDate;
    }

    public ViewDateTimeChoose(Context context) {
        this(context, null);
    }

    public ViewDateTimeChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with attach set to true, so the layout's views become children of this
        // FrameLayout and root is this view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_date_choose, this, true);

        tvTitle = root.findViewById(R.id.tvTitle);

        llStartDate = root.findViewById(R.id.llStartDate);
        tvStart = root.findViewById(R.id.tvStartDate);

        llEndDate = root.findViewById(R.id.llEndDate);
        tvEnd = root.findViewById(R.id.tvEndDate);

        tvStartTitle = root.findViewById(R.id.tvStartTitle);
        tvEndTitle = root.findViewById(R.id.tvEndTitle);
    }

    /**
     * Calling it again rebinds both row listeners, and in VIEW_TIME mode it also resets the labels
     * to their placeholders.
     */
    public void setType(int type) {
        this.type = type;
        initData();
    }

    private void initData() {
        // Only time mode rewrites the titles and placeholders; date mode keeps whatever text the
        // layout defines.
        if (type == VIEW_TIME) {
            tvStartTitle.setText("开始时间");
            tvStart.setText("选择时间");
            tvEndTitle.setText("结束时间");
            tvEnd.setText("选择时间");
        }

        llStartDate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // part 1 means the start row and part 2 the end row; the confirm callbacks use it
                // to pick which field to write.
                showDatePicker(1);
            }
        });

        llEndDate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDatePicker(2);
            }
        });

    }

    private void showDatePicker(final int part) {
        if (type == VIEW_DATE) {
            //年-月-日
            WheelUtil.setMaxAndMin(context.getResources().getDimension(R.dimen.y36), context.getResources().getDimension(R.dimen.y30));
            // A fresh dialog is built on every click, so no picker state survives between opens.
            DialogDateTime dialogDateTime = new DialogDateTime(context);

            int showType = Constant.Defination.DATE_PICK_YEAR_DATE;
            dialogDateTime.setShowType(showType);

            if (part == 1) {
                // The dialog opens on the date now shown in the row, parsed as yyyy-MM-dd.
                dialogDateTime.setDefaultMillisecond(TimeUtils.string2Millis(tvStart.getText().toString(), "yyyy-MM-dd"));
            } else {
                dialogDateTime.setDefaultMillisecond(TimeUtils.string2Millis(tvEnd.getText().toString(), "yyyy-MM-dd"));
            }

            //设置最小最大值
            dialogDateTime.setMinMillisecond(System.currentTimeMillis());
            // The upper bound is one calendar year after the present moment, and the lower bound
            // set above is the present moment.
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, 1);

            dialogDateTime.setMaxMillisecond(now.getTimeInMillis());

            //日期时间选择器显示
            dialogDateTime.setiDialogDatePick(new IDialogDatePick() {
                @Override
                public void onConfirm(String dateTime, String year, String month, String day, String hour, String minute) {
                    // Only the touched field changes. The callback still gets both values, so the
                    // field not picked yet arrives as null or as its last value.
                    if (part == 1) {
                        start = dateTime;
                        tvStart.setText(start);
                    } else {
                        end = dateTime;
                        tvEnd.setText(end);
                    }
                    //回调选择结果
                    if (iViewDate != null) {
                        iViewDate.onPick(start, end);
                    }
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onDismiss() {

                }
            });

            // Showing a dialog on the window of a finishing Activity fails, so it is skipped in
            // that case.
            if (!((Activity) context).isFinishing())
                dialogDateTime.show();
        } else {
            //时分
            WheelUtil.releaseMaxAndMin();
            int showType = Constant.Defination.DATE_PICK_TIME;

            // Here DialogUtil builds and shows the dialog itself, unlike the date branch, which
            // shows DialogDateTime directly.
            DialogDatePick dialogDate = DialogUtil.showDateDialog(((Activity) context), showType, new IDialogDatePick() {
                @Override
                public void onConfirm(String dateTime, String year, String month, String day, String hour, String minute) {
                    if (type == VIEW_TIME) {
                        if (part == 1) {
                            // The hour and minute strings are joined with a colon exactly as the
                            // dialog delivers them.
                            start = hour + ":" + minute;
                            tvStart.setText(start);
                        } else {
                            end = hour + ":" + minute;
                            tvEnd.setText(end);
                        }
                    } else {
                        // This branch serves only modes other than VIEW_TIME. A weekday suffix is
                        // cut at the last space, the year is prefixed, and the text is parsed and
                        // re-formatted through two TimeUtil.getDay calls. A failure is swallowed,
                        // which leaves the field unchanged, but the callback below still fires.
                        try {
                            if (day.contains("星期")) {
                                //2018年03月18日 星期日->2018-03-18
                                day = day.substring(0, day.lastIndexOf(" "));
                                String dateText = year + day;
                                day = TimeUtil.getDay(TimeUtil.getDay(dateText, "yyyy年MM月dd日"), "yyyy-MM-dd");
                            }

                            if (part == 1) {
                                start = day;
                                tvStart.setText(start);
                            } else {
                                end = day;
                                tvEnd.setText(end);
                            }

                        } catch (Exception ignored) {
                        }
                    }

                    //回调选择结果
                    if (iViewDate != null) {
                        iViewDate.onPick(start, end);
                    }
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
            // The title and showDateType are applied to the returned dialog after DialogUtil has
            // created it.
            dialogDate.setTitle("设置时间");
            dialogDate.showDateType(2);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Updates the label and the stored value together, so getStart returns what the row shows.
     */
    public void setTvStart(String tvStart) {
        this.tvStart.setText(tvStart);
        this.start = tvStart;
    }

    /**
     * Same as setTvStart, for the end row and getEnd.
     */
    public void setTvEnd(String tvEnd) {
        this.tvEnd.setText(tvEnd);
        this.end = tvEnd;
    }

    /**
     * 构建页面
     */
    public void build() {
        // Only requests a redraw; it neither binds listeners nor changes the data.
        invalidate();
    }
}
