package com.dorvalia.schedule;

import com.dorvalia.common.util.SharedPreferenceUtil;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.CircleChooseBean;
import com.dorvalia.schedule.db.bean.ClassBean;

/**
 * The app's stored state: the chosen roster and, per roster, the chosen rotation, and the
 * first-start and prompt flags. Everything lives in SharedPreferenceUtil's file, so widgets and
 * services read it too.
 */
public class AppConfig {

    public static final String APP_TAG = "Schedule_";

    private static final String CHOOSE_CLASS_ID = "choose_class_id";
    private static final String CHOOSE_CLASS_NAME = "choose_class_name";
    private static final String CHOOSE_CIRCLE_ID = "choose_circle_id_";
    private static final String CHECK_BACKSTAGE_POP = "check_backstage_pop";
    private static final String FIRST_NOTICE_ARROW_SHOW = "first_notice_arrow_show";
    private static final String IS_SPLASH_OPEN = "is_splash_open";

    /**
     * True until the privacy agreement is accepted, which stores 1 under sp_first_launch.
     */
    public static boolean isFirstStart() {
        return (int) SharedPreferenceUtil.getParam(Constant.SharedPreferencesKey.sp_first_launch, 0) != 1;
    }

    /**
     * The chosen roster as stored now; the user's own roster "0" until another is chosen. Null when
     * it no longer exists.
     */
    public static ClassBean getChooseClass() {
        String cId = (String) SharedPreferenceUtil.getParam(CHOOSE_CLASS_ID, "0");
        return QueryClassDataHelper.getInstance().getClassById(cId);
    }

    public static void setChooseClass(ClassBean bean) {
        SharedPreferenceUtil.setParam(CHOOSE_CLASS_ID, bean == null ? "0" : bean.getCId());
    }

    public static void setChooseClassName(String name) {
        SharedPreferenceUtil.setParam(CHOOSE_CLASS_NAME, name);
    }

    /**
     * The rotation chosen for the roster classId, or null if none was chosen.
     */
    public static CircleChooseBean getChooseCircle(String classId) {
        String circleId = (String) SharedPreferenceUtil.getParam(CHOOSE_CIRCLE_ID + classId, "");
        return circleId.isEmpty() ? null : new CircleChooseBean(classId, circleId);
    }

    public static void setChooseCircle(CircleChooseBean bean) {
        SharedPreferenceUtil.setParam(CHOOSE_CIRCLE_ID + bean.getClassId(), bean.getcId());
    }

    public static boolean isCheckBackstagePop() {
        return (boolean) SharedPreferenceUtil.getParam(CHECK_BACKSTAGE_POP, false);
    }

    public static void setCheckBackstagePop(boolean checked) {
        SharedPreferenceUtil.setParam(CHECK_BACKSTAGE_POP, checked);
    }

    public static void setFirstNoticeArrowShow(boolean show) {
        SharedPreferenceUtil.setParam(FIRST_NOTICE_ARROW_SHOW, show);
    }

    public static void setIsSplashOpen(boolean open) {
        SharedPreferenceUtil.setParam(IS_SPLASH_OPEN, open);
    }
}
