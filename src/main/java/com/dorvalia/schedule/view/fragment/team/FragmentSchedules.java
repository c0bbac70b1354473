/*
 * Builds a table with one row per team member and one cell per day of the current week, and saves
 * that table as an image. Each time the fragment resumes it asks the presenter for members.
 * getMembers then runs setMonthDate once per member to append that member's week of calendar cells
 * to dataList, and it hands the row headers and cells to the table adapter on the main thread. The
 * save button renders the table into a bitmap and writes it to the photo album. Below Android Q,
 * it first requests the storage permission, and the result comes back through
 * onRequestPermissionsResult.
 */
package com.dorvalia.schedule.view.fragment.team;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.evrencoskun.tableview.TableView;
import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryScheduleHelper;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.tableview.TableViewAdapter;
import com.dorvalia.schedule.tableview.TableViewModel;
import com.dorvalia.schedule.tableview.model.Schedule;
import com.dorvalia.schedule.util.calendar.LunarSolarConverter;
import com.dorvalia.schedule.util.calendar.data.Lunar;
import com.dorvalia.schedule.util.calendar.data.Solar;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentTeam;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentTeam;
import com.tools.permissions.library.DOPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentSchedules extends BaseMvpFragment<PFragmentTeam, VFragmentTeam> implements VFragmentTeam {
    private TextView save;
    private FrameLayout container;
    private PFragmentTeam mPresenter;
    /**
     * One inner list per member, appended in member order by setMonthDate and cleared at the start
     * of each load, so row i of the cells matches member i.
     */
    private List<List<CalendarDataBean>> dataList = new ArrayList<>();
    private TableView mTableView;
    private TableViewModel tableViewModel;
    private TableViewAdapter tableViewAdapter;
    private List<List<Schedule>> cellList;

    @Override
    protected void init() {
        this.mTableView = getRootView().findViewById(R.id.tableView);
        this.container = getRootView().findViewById(R.id.container);
        this.save = getRootView().findViewById(R.id.save);
        initializeTableView();
        this.save.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Below Android Q, writing to the album needs the storage permission. Without it,
                // the permission is requested with code 11 and nothing is saved on this tap, so
                // the user has to tap again after granting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !DOPermissions.getInstance().hasPermission(requireContext(), storagePermissions)) {
                    DOPermissions.getInstance().getPermissions(requireParentFragment(), "保存图片功能需要存储权限", 11, storagePermissions);
                } else {
                    Bitmap bitmap = getTableViewBitmap(mTableView);
                    // save2Album returns null when the write fails, and that null picks the
                    // failure toast.
                    boolean saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
                    Toast.makeText(Utils.getApp(), saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the reload until after the current main-thread work. Because it runs on
        // every resume, the table refreshes whenever the fragment returns to the screen.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMembers();
            }
        });
    }

    private Bitmap getTableViewBitmap(View v) {
        // Measures with UNSPECIFIED instead of EXACTLY, so the view reports its own desired size
        // rather than being held to its on-screen bounds. It is then laid out at that size, and a
        // bitmap of the same size is drawn.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new android.graphics.Canvas(b);
        v.draw(c);
        // Request a fresh layout after drawing into the bitmap.
        v.requestLayout();
        return b;
    }

    private float scaleFactor = 1.f;
    private String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void getSchedules() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_schedules;

    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PFragmentTeam();
        return mPresenter;
    }

    @Override
    public void getMembers(List<TeamBean> list) {
        // Cleared first so rows from an earlier load do not pile up ahead of the new ones.
        dataList.clear();
        for(int i=0;i<list.size();i++){
            setMonthDate(list.get(i).getCId());
        }
        // Row headers come from the member list and cells from dataList, and both follow member
        // order, so headers and rows line up.
        List rowHeaderList = tableViewModel.getRowHeaderList(list);
        cellList = tableViewModel.getCellList(dataList);
        // The adapter update is posted to the UI thread, whichever thread the presenter calls back
        // on.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tableViewAdapter.setAllItems(tableViewModel.getColumnHeaderList(), rowHeaderList, cellList);
            }
        });
    }

    private void initializeTableView() {
        // The model is built before the adapter because the adapter is created from it.
        tableViewModel = new TableViewModel(mPresenter);
        // Create TableView Adapter
        tableViewAdapter = new TableViewAdapter(tableViewModel);
        mTableView.setAdapter(tableViewAdapter);
    }









    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome to DOPermissions, which matches it to the request made with
        // code 11.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    protected BaseView createView() {
        return this;
    }





    /**
     * Builds one member's row for the current week and appends it to dataList. Schedules are
     * looked up only for the current "yyyy-MM" month and matched to week days by their
     * "yyyy-MM-dd" key.
     */
    public void setMonthDate(String classId) {
        List<CalendarDataBean> list = new ArrayList<>();
        String currentTime = BasicTimeUtil.getDay();
        List<String> weekList = BasicTimeUtil.getDayListOfWeek(currentTime);
        LinkedHashMap<String, ScheduleBean> monthScheduleMap = QueryScheduleHelper.getInstance().getScheduleDateMap(classId,
                TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));

        if (monthScheduleMap != null && monthScheduleMap.size() != 0) {
            LinkedHashMap<String, ScheduleBean> weekScheduleMap = new LinkedHashMap<>();

            // For each week day in order, the month map is scanned for the same key, stopping at
            // the first match. The row therefore holds only the days that have a schedule, in week
            // order. For example, if two of the seven week days have schedules, this member's row
            // gets two cells.
            for (int i = 0; i < weekList.size(); i++) {
                Iterator<Map.Entry<String, ScheduleBean>> it = monthScheduleMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ScheduleBean> entry = it.next();
                    if (weekList.get(i).equals(entry.getKey())) {
                        weekScheduleMap.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }


            }
            String itemDate = "";
            for (Map.Entry<String, ScheduleBean> entry : weekScheduleMap.entrySet()) {
                itemDate = entry.getKey();
                Solar solar = new Solar();
                // Year, month and day are taken from characters 0–4, 5–7 and 8–10 of the
                // "yyyy-MM-dd" key and then converted to a lunar date.
                solar.solarYear = Integer.parseInt(itemDate.substring(0, 4));
                solar.solarMonth = Integer.parseInt(itemDate.substring(5, 7));
                solar.solarDay = Integer.parseInt(itemDate.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);
                String nowDate = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                int type;
                if (nowDate.equals(entry.getKey()))
                    type = Constant.Defination.CALENDAR_TYPE_NOW;
                else
                    type = Constant.Defination.CALENDAR_TYPE_COMMON;
                // The last argument is the day of the month parsed from characters 8–10, so a key
                // ending in "-07" gives 7. Today's date gets the "now" type, and every other day
                // gets the common type.
                CalendarDataBean calendarDataBean = new CalendarDataBean(itemDate, solar, lunar, type, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, Integer.parseInt(itemDate.substring(8, 10)));
                calendarDataBean.setScheduleBean(entry.getValue());
                list.add(calendarDataBean);
            }


        } else {
            // With no schedules this month, every week day gets a cell, and none of them carries a
            // ScheduleBean.
            String itemDate = "";
            for (int i = 0; i < weekList.size(); i++) {
                itemDate = weekList.get(i);
                Solar solar = new Solar();
                solar.solarYear = Integer.parseInt(itemDate.substring(0, 4));
                solar.solarMonth = Integer.parseInt(itemDate.substring(5, 7));
                solar.solarDay = Integer.parseInt(itemDate.substring(8, 10));
                Lunar lunar = LunarSolarConverter.SolarToLunar(solar);
                String nowDate = BasicTimeUtil.getDay(new Date(), "yyyy-MM-dd");
                int type;
                if (nowDate.equals(itemDate))
                    type = Constant.Defination.CALENDAR_TYPE_NOW;
                else
                    type = Constant.Defination.CALENDAR_TYPE_COMMON;
                list.add(new CalendarDataBean(itemDate, solar, lunar, type, Constant.Defination.CALENDAR_TEXT_TYPE_NOT_BELONG, Integer.parseInt(itemDate.substring(8, 10))));
            }
        }
        // Exactly one list is appended per call, so the number of rows equals the number of calls
        // made in getMembers.
        dataList.add(list);
    }

    /**
     * Returns the day of the week for a "yyyy-MM-dd" string, and an empty string means today.
     */
    private int getDayOfWeek(String date) {
        Calendar cal = Calendar.getInstance();// 获得一个日历
        if ("".equals(date))
            cal.setTime(new Date(System.currentTimeMillis()));
        else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsedDate = null;
            try {
                // If parsing fails, the stack trace is printed and the calendar keeps the current
                // time set when it was created.
                parsedDate = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsedDate != null)
                cal.setTime(new Date(parsedDate.getTime()));
        }

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }
}
