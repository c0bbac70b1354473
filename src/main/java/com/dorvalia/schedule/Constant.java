/*
 * Collects the app's shared constants: asset page addresses for ActivityWebView, ad position ids,
 * a preference key, intent extra keys and the integer codes that screens and records use to pick a
 * mode or type. A code is only unique within its own group, since several groups reuse 0, 1 and 2,
 * so a value means something only beside the key or field that carries it.
 */
package com.dorvalia.schedule;

import com.dorvalia.common.BasicConstant;

public class Constant {

    // Web pages opened in ActivityWebView (the app's own pages in assets)
    public static final String AGREEMENT_SERVICE = "file:///android_asset/agreement.html";
    public static final String AGREEMENT_PRIVATE = "file:///android_asset/privacy.html";
    public static final String SETTING_ABOUT = "file:///android_asset/about.html";
    public static final String NOTICE_HELP = "file:///android_asset/notice_help.html";

    // Ad positions (the ads are off)
    public static final String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static final String TT_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static final String TT_FETCH_ID = "YOUR_TT_FETCH_ID";

    public static class SharedPreferencesKey {
        /**
         * Stored int 1 marks the privacy agreement as accepted; AppConfig.isFirstStart reads it
         * with default 0.
         */
        public static final String sp_first_launch = "sp_first_launch";
    }

    /**
     * BUNDLE, TITLE and WEB_URL come from IntentKeysBase, so the common module reads the same
     * keys.
     */
    public static class IntentKeys extends BasicConstant.IntentKeysBase {
        /**
         * Sender and receiver must use the same constant, and within one intent each key has to
         * differ from the others.
         */
        public static final String CHOOSE_DATA = "choose_data";
        public static final String CHOOSE_DATA_LIST = "choose_data_list";
        public static final String CHOOSE_POSITION = "choose_position";
        public static final String CHOOSE_TYPE = "choose_type";
        public static final String CIRCLE_BEAN = "circle_bean";
        public static final String CIRCLE_SET_DATE = "circle_set_date";
        public static final String CLASS_BEAN = "class_bean";
        public static final String CLASS_OPERATE_TYPE = "class_operate_type";
        public static final String NOTICE_BEAN = "notice_bean";
        public static final String NOTICE_LIST = "notice_list";
        public static final String NOTICE_OPERATE_TYPE = "notice_operate_type";
        public static final String SCHEDULE_ID = "schedule_id";
        public static final String SCHEDULE_LIST = "schedule_list";
        public static final String SCHEDULE_OPERATE = "schedule_operate";
        public static final String SCHEDULE_POSITION = "schedule_position";
        public static final String TODO_BEAN = "todo_bean";
        public static final String TODO_LIST = "todo_list";
        public static final String TODO_OPERATE_DATE = "todo_operate_date";
        public static final String TODO_OPERATE_TYPE = "todo_operate_type";
    }

    public static class Defination {
        // 排班表界面的操作
        public static final int CLASS_CREATE = 1;
        /**
         * These share value 1 with CLASS_ADD just below, so the two sets must not be mixed in one
         * field.
         */
        public static final int CLASS_CREATE_CIRCLE = 2;
        public static final int CLASS_MODIFY_CIRCLE = 3;
        // 排班表列表中的"添加"项 (real rosters keep type 0)
        public static final int CLASS_ADD = 1;
        // 轮班规则: every day advances / weekends off
        public static final int CLASS_RULE_SUCCESSIVE = 0;
        public static final int CLASS_RULE_WEEKEND = 1;

        // 闹钟
        public static final int NOTICE_TYPE_NORMAL = 0;
        public static final int NOTICE_TYPE_SCHEDULE = 1;
        public static final int NOTICE_REPEAT_ONCE = 0;
        public static final int NOTICE_REPEAT_ALWAYS = 1;
        public static final int NOTICE_VIBRATE_CLOSE = 0;
        public static final int NOTICE_VIBRATE_OPEN = 1;
        /**
         * CREATE is 1 and MODIFY is 2 in the alarm, to-do and shift groups alike; the roster group
         * instead runs from 1 to 3.
         */
        public static final int NOTICE_CREATE = 1;
        public static final int NOTICE_MODIFY = 2;

        // 待办
        public static final int TODO_UNCOMPLETE = 0;
        /**
         * Completion state of a to-do is 0 or 1 and is separate from the create and modify codes
         * below, which reuse value 1.
         */
        public static final int TODO_COMPLETE = 1;
        public static final int TODO_CREATE = 1;
        public static final int TODO_MODIFY = 2;

        // 班次
        public static final int SCHEDULE_CREATE = 1;
        public static final int SCHEDULE_MODIFY = 2;

        // 选择页
        public static final int CHOOSE_SINGLE = 0;
        /**
         * Chooser mode: 0 lets one item be picked, 1 several.
         */
        public static final int CHOOSE_MULTIPLY = 1;

        // 日期选择器
        public static final int DATE_PICK_TIME = 0;
        /**
         * Which fields the date picker offers: time, year with date, or year with month.
         */
        public static final int DATE_PICK_YEAR_DATE = 1;
        public static final int DATE_PICK_YEAR_MONTH = 2;

        // 日历格子
        public static final int CALENDAR_TYPE_COMMON = 0;
        /**
         * Cell background states; the text states below are a separate set.
         */
        public static final int CALENDAR_TYPE_NOW = 1;
        public static final int CALENDAR_TYPE_NOT_BELONG = 2;
        public static final int CALENDAR_TYPE_CHOOSE = 3;

        /**
         * The text set has an extra SPECIAL code at 3, so from 3 on the two sets no longer line
         * up: CHOOSE is 3 for the background but 4 for the text.
         */
        public static final int CALENDAR_TEXT_TYPE_COMMON = 0;
        public static final int CALENDAR_TEXT_TYPE_NOW = 1;
        public static final int CALENDAR_TEXT_TYPE_NOT_BELONG = 2;
        public static final int CALENDAR_TEXT_TYPE_SPECIAL = 3;
        public static final int CALENDAR_TEXT_TYPE_CHOOSE = 4;

        // 记录列表
        public static final int RECORD_TYPE_SCHEDULE = 0;
        /**
         * Record list entry kind: shift records are 0, to-do records 1.
         */
        public static final int RECORD_TYPE_TODO = 1;
    }
}
