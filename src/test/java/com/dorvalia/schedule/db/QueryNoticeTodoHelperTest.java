/*
 * Checks the order and filtering of the QueryNoticeHelper and QueryTodoHelper queries on rows
 * saved through those helpers, with dates built relative to today through TimeUtil. The notices
 * differ in creation time and open flag. The to-dos differ in status and reminder time, and one of
 * them has no reminder time.
 */
package com.dorvalia.schedule.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ToDoBean;
import com.dorvalia.schedule.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/** Orders and filters of the alarm and to-do queries, on the app's database. */
@RunWith(RobolectricTestRunner.class)
public class QueryNoticeTodoHelperTest {

    private static String day(int offset) {
        // yyyy-MM-dd of the day offset days from today.
        return TimeUtil.getNextDayOfDate(new Date(), offset, "yyyy-MM-dd");
    }

    private static List<String> ids(List<NoticeBean> list) {
        List<String> ids = new ArrayList<>();
        for (NoticeBean bean : list) ids.add(bean.getNId());
        return ids;
    }

    /**
     * Stores a one-time 08:00 notice, open or not; its creation time decides where it sorts.
     */
    private static NoticeBean notice(String id, String createTime, int open, String noticeDay) {
        NoticeBean bean = new NoticeBean();
        bean.setNId(id);
        bean.setCreateTime(createTime);
        bean.setOpen(open);
        bean.setType(Constant.Defination.NOTICE_TYPE_NORMAL);
        bean.setRepeat(Constant.Defination.NOTICE_REPEAT_ONCE);
        bean.setNoticeDay(noticeDay);
        bean.setStartTime("08:00");
        QueryNoticeHelper.getInstance().modifyNotice(bean);
        return bean;
    }

    @Test
    public void noticesComeNewestFirst_andOnlyOpenOnesAreDue() {
        notice("old", "1700000000000", 1, day(1));
        notice("new", "1700000002000", 1, day(2));
        notice("off", "1700000001000", 0, day(1));
        NoticeBean weekly = notice("weekly", "1699999999999", 1, "[1,2,3,4,5,6,7]");
        // Saved again under the same id after the repeat change, and the lists below still hold
        // four notices, so modifyNotice replaces the row rather than adding one.
        weekly.setRepeat(Constant.Defination.NOTICE_REPEAT_ALWAYS);
        QueryNoticeHelper.getInstance().modifyNotice(weekly);

        // Newest creation time first, whatever the open flag.
        assertEquals(List.of("new", "off", "old", "weekly"), ids(QueryNoticeHelper.getInstance().getAllNotice()));
        // getLastNoticeTime drops the switched-off notice and keeps the same order.
        assertEquals(List.of("new", "old", "weekly"), ids(QueryNoticeHelper.getInstance().getLastNoticeTime()));

        QueryNoticeHelper.getInstance().deleteNotice("new");
        assertEquals(List.of("off", "old", "weekly"), ids(QueryNoticeHelper.getInstance().getAllNotice()));
    }

    private static void todo(String id, int status, String noticeTime) {
        ToDoBean bean = new ToDoBean();
        bean.setTdId(id);
        bean.setContent(id);
        bean.setStatus(status);
        bean.setNoticeTime(noticeTime);
        QueryTodoHelper.getInstance().save(bean);
    }

    @Test
    public void todosAreFilteredByStatusDayAndTime() {
        int open = Constant.Defination.TODO_UNCOMPLETE;
        todo("tomorrow", open, day(1) + " 09:30:00");
        todo("yesterday", open, day(-1) + " 09:30:00");
        // Counts as open but has no reminder time, so it is left out of every reminder query
        // below.
        todo("noTime", open, null);
        todo("done", Constant.Defination.TODO_COMPLETE, day(1) + " 09:30:00");
        QueryTodoHelper helper = QueryTodoHelper.getInstance();

        List<ToDoBean> done = helper.getTodoListByType(Constant.Defination.TODO_COMPLETE);
        assertEquals(1, done.size());
        // getCheck is true on the completed list and false on the open one.
        assertTrue(done.get(0).getCheck());
        assertFalse(helper.getTodoListByType(open).get(0).getCheck());
        // Three open to-dos, counting the one without a time.
        assertEquals(3, helper.getTodoListByType(open).size());

        // Only open to-dos with a reminder, by its day, its exact time, or still to come.
        assertEquals("tomorrow", helper.getTodoListByDate(day(1)).get(0).getTdId());
        assertEquals(1, helper.getTodoListByDate(day(1)).size());
        // Matches the exact date-time string, even for a time already past.
        assertEquals("yesterday", helper.getTodoListByDateTime(day(-1) + " 09:30:00").get(0).getTdId());
        List<ToDoBean> coming = helper.getTodoList();
        // Only tomorrow is still to come: yesterday is past, noTime has no time and done is
        // completed.
        assertEquals(1, coming.size());
        assertEquals("tomorrow", coming.get(0).getTdId());

        // yyyy-MM of tomorrow, which is next month when today is the last day of the month.
        String month = day(1).substring(0, 7);
        LinkedHashMap<String, List<ToDoBean>> map = helper.getTodoDateMap(month);
        // One key per day of the month, in date order from the 1st; tomorrow's key holds its
        // single to-do.
        assertEquals(TimeUtil.getDaysCountOfMonth(month + "-01"), map.size());
        assertEquals(month + "-01", map.keySet().iterator().next());
        assertEquals(1, map.get(day(1)).size());
    }
}
