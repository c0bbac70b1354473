/*
 * Builds the header and cell lists for the team week table. The columns are the days of the
 * current week as yyyy-MM-dd strings. The rows take each member's name in the given order. Each
 * member's calendar entries are placed into the cells by matching dates.
 */
package com.dorvalia.schedule.tableview;

import com.dorvalia.common.util.BasicTimeUtil;
import com.dorvalia.schedule.db.bean.CalendarDataBean;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.tableview.model.Schedule;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队周表的数据：列头为本周七天（yyyy-MM-dd），行头为成员姓名，格子为每人每天的班次
 */
public class TableViewModel {
    private PFragmentTeam mPresenter;
    /**
     * Replaced on every getColumnHeaderList call, including the one inside getCellList.
     */
    private List<String> weekList;

    public TableViewModel(PFragmentTeam presenter) {
        this.mPresenter = presenter;
    }

    public List<String> getColumnHeaderList() {
        // Always uses the week containing today, so the columns change when the day moves into a
        // new week.
        weekList = BasicTimeUtil.getDayListOfWeek(BasicTimeUtil.getDay());
        return weekList;
    }

    /**
     * One name per member in the input order; the rows from getCellList must use the same order or
     * names and cells will not line up.
     */
    public List getRowHeaderList(List<TeamBean> members) {
        List<String> list = new ArrayList<>();
        for (TeamBean bean : members) {
            list.add(bean.getName());
        }
        return list;
    }

    /**
     * 每行按列头的日期对齐，某天没有数据时该格为空班次
     */
    public List<List<Schedule>> getCellList(List<List<CalendarDataBean>> rows) {
        // Recomputes the week rather than reusing weekList, so the cells match what the column
        // headers just returned.
        List<String> days = getColumnHeaderList();
        List<List<Schedule>> list = new ArrayList<>();
        for (List<CalendarDataBean> row : rows) {
            List<Schedule> cells = new ArrayList<>();
            for (String day : days) {
                // Starts as an empty cell for this day; days without a matching bean stay empty.
                Schedule schedule = new Schedule(day, null);
                for (CalendarDataBean bean : row) {
                    // Every bean is checked, so if two beans share the date the later one wins;
                    // with beans for days A, B and A, column A gets the third bean's schedule.
                    if (day.equals(bean.getDate()))
                        schedule = new Schedule(day, bean.getScheduleBean());
                }
                cells.add(schedule);
            }
            list.add(cells);
        }
        return list;
    }
}
