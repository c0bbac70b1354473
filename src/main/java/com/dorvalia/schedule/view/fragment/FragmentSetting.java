/*
 * Builds the settings ("我的") tab: init binds the views, wires each row to a management activity,
 * an in-app web page, a feedback email, a market rating page or a notice dialog, and logs
 * analytics events along the way. The shared field cId holds the class id used for the monthly
 * schedule statistics. It is refreshed from AppConfig's chosen class in init and onResume, or from
 * an EventSetting id, and each of these then calls initStatistic. That method asks the presenter
 * for counts, which come back through getStatisticSchedule and are handed to the statistic view.
 * initStatistic dereferences mPresenter, so it depends on createPresenter having run first.
 */
package com.dorvalia.schedule.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.utils.Utils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.BasicWebUtil;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.appwidget.DesktopWidgetActivity;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.event.EventSetting;
import com.dorvalia.schedule.util.DialogUtil;
import com.dorvalia.schedule.util.SdkUtil;
import com.dorvalia.schedule.util.StringUtil;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.util.WebUtil;
import com.dorvalia.schedule.view.activity.ActivityCircleManage;
import com.dorvalia.schedule.view.activity.ActivityClassManage;
import com.dorvalia.schedule.view.activity.ActivityScheduleManage;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentSetting;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentSetting;
import com.dorvalia.schedule.widght.ViewStatisticSchedule;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class FragmentSetting extends BaseMvpFragment<PFragmentSetting, VFragmentSetting> implements VFragmentSetting {

    /**
     * Same instance that createPresenter returns, kept typed as PFragmentSetting so statistics can
     * be requested directly.
     */
    private PFragmentSetting mPresenter;

    private ImageView ivBack;
    private TextView tvNormalTitle;

    private RelativeLayout rlClass;
    private RelativeLayout rlSkin;
    private RelativeLayout rlSchedule;
    private RelativeLayout rlCircle;

    private LinearLayout llFeedBack;
    private LinearLayout llRate;

    private LinearLayout llAbout;
    private TextView tvAgreement;

    private ViewStatisticSchedule vStatistic;

    private LinearLayout llPlugin;
    private RelativeLayout rlPush;
    private TextView tvPush;

    /**
     * Class id whose statistics are shown; stays "0" until a chosen class or a non-empty event id
     * replaces it.
     */
    private String cId = "0";

    private RelativeLayout rlYinsi;
    private RelativeLayout rlXieyi;
    private RelativeLayout rlWeight;

    private TextView caseNumber;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new PFragmentSetting();
        return mPresenter;
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected void init() {
        ivBack = getRootView().findViewById(R.id.ivBack);
        tvNormalTitle = getRootView().findViewById(R.id.tvNormalTitle);
        rlClass = getRootView().findViewById(R.id.rlClass);
        rlSkin = getRootView().findViewById(R.id.rlSkin);
        rlSchedule = getRootView().findViewById(R.id.rlSchedule);
        rlCircle = getRootView().findViewById(R.id.rlCircle);

        llFeedBack = getRootView().findViewById(R.id.llFeedBack);
        llRate = getRootView().findViewById(R.id.llRate);
        llAbout = getRootView().findViewById(R.id.llAbout);

        tvAgreement = getRootView().findViewById(R.id.tvAgreement);

        vStatistic = getRootView().findViewById(R.id.vStatistic);
        llPlugin = getRootView().findViewById(R.id.llPlugin);

        rlPush = getRootView().findViewById(R.id.rlPush);
        tvPush = getRootView().findViewById(R.id.tvPush);

        rlYinsi = getRootView().findViewById(R.id.rlYinsi);
        rlXieyi = getRootView().findViewById(R.id.rlXieyi);
        rlWeight = getRootView().findViewById(R.id.rlWeight);

        caseNumber = getRootView().findViewById(R.id.case_number);
        // Html.fromHtml turns the <u> tag into an underline span, so the number reads like a link;
        // the click handler set below opens ICPActivity.
        caseNumber.setText(Html.fromHtml("备案号：<u>京ICP备18060885号-27A</u>"));


        ivBack.setVisibility(View.GONE);
        tvNormalTitle.setText("我的");

        // With no chosen class, cId keeps its current value, which on first init is "0".
        ClassBean classBean = AppConfig.getChooseClass();
        if (classBean != null)
            cId = classBean.getCId();
        // Statistics are requested before the click handlers are wired; this only needs cId and
        // vStatistic, both set above.
        initStatistic();
        initClass();
        initSkin();
        initSchedule();
        initCircle();
        initCommonBtn();
        initPush();
        rlYinsi.setOnClickListener(v -> {
            // The privacy page URL is not a constant but is looked up under the
            // PRIVACY_CHANNEL_URL key, so it can vary by build channel.
            String privacy = SdkUtil.getMetaDataInApp("PRIVACY_CHANNEL_URL");
            Bundle bundle = new Bundle();
            bundle.putString(Constant.IntentKeys.TITLE, "隐私声明");
            bundle.putString(Constant.IntentKeys.WEB_URL, privacy);
            // Privacy and agreement pages open through BasicWebUtil, while the about page and push
            // links use the app's own WebUtil.
            BasicWebUtil.redirect2WebX5(requireContext(), bundle);
        });
        rlXieyi.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.IntentKeys.TITLE, "用户协议");
            bundle.putString(Constant.IntentKeys.WEB_URL, Constant.AGREEMENT_SERVICE);
            BasicWebUtil.redirect2WebX5(requireContext(), bundle);
        });
        rlWeight.setOnClickListener(view -> {
            redirectTo(DesktopWidgetActivity.class);
            UMPostUtils.INSTANCE.onEvent(requireContext(), "wdyzmzjdjs");
        });

        caseNumber.setOnClickListener(view -> startActivity(new Intent(requireContext(), ICPActivity.class)));
    }

    private void initAgreement() {
        StringUtil.initAgreement(getActivity(), tvAgreement);
    }

    private void initCommonBtn() {
        // All rows in this method use OnMultiClickListener, whose onMultiClick holds the action.
        llFeedBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens an email compose flow to the feedback address with subject "建议反馈".
                Utils.INSTANCE.sendEmail(requireContext(), "feedback@mail.example", "建议反馈");
                UMUtil.getInstance(getActivity()).functionAction("SZ_JianYiFanKui", "建议反馈");
            }
        });

        llRate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logs under the same event id as feedback, told apart only by the "好评" label.
                UMUtil.getInstance(getActivity()).functionAction("SZ_JianYiFanKui", "好评");
                WebUtil.jumpMarketRate(getActivity());
            }
        });

        //关于我们
        llAbout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.IntentKeys.TITLE, "关于我们");
                bundle.putString(Constant.IntentKeys.WEB_URL, Constant.SETTING_ABOUT);
                WebUtil.redirect2WebX5(getActivity(), bundle);

                UMUtil.getInstance(getActivity()).functionAction("SZ_GuanYuWoMen", "关于我们");
            }
        });
    }

    private void initCircle() {
        rlCircle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(getActivity()).functionAction("SZ_LunBan", "点击轮班管理");
                redirectTo(ActivityCircleManage.class);
                UMPostUtils.INSTANCE.onEvent(requireContext(), "wdywdlbdjs");
            }
        });
    }

    private void initSchedule() {
        rlSchedule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(getActivity()).functionAction("SZ_BanCi", "点击班次管理");
                redirectTo(ActivityScheduleManage.class);
            }
        });
    }

    private void initSkin() {
        rlSkin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(getActivity()).functionAction("SZ_PiFu", "点击换皮肤");
                // Skin switching is not navigated anywhere; the tap only logs and shows a
                // single-button "敬请期待" notice.
                DialogUtil.showCommonNoticeSingle(getActivity(), "敬请期待", null);
            }
        });
    }

    private void initClass() {
        rlClass.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(getActivity()).functionAction("SZ_PaiBanBiao", "点击排班表");
                redirectTo(ActivityClassManage.class);
                UMPostUtils.INSTANCE.onEvent(requireContext(), "wdypbbmcxgs");
            }
        });
    }

    private void initDesktopPlugin() {
        llPlugin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(getActivity()).functionAction("SZ_ZuJian", "点击桌面组件");
                DialogUtil.showCommonNoticeSingle(getActivity(), "敬请期待", null);
            }
        });
    }

    private void initStatistic() {
        // Asks for counts for the month the statistic view currently displays; the result arrives
        // via getStatisticSchedule rather than as a return value.
        mPresenter.getStatisticByMonthDate(cId, vStatistic.getShowDate());
    }

    private void initPush() {
        // Hides the push row outright, so its click target is never reachable from this screen.
        rlPush.setVisibility(View.GONE);
    }

    @Override
    public void getStatisticSchedule(HashMap<ScheduleBean, Integer> scheduleCountMap) {
        // Hands the per-schedule counts (schedule → number of occurrences) to the view, which
        // renders them.
        vStatistic.setScheduleCountMap(scheduleCountMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a class chosen on another screen shows up when this tab
        // returns to the front.
        ClassBean classBean = AppConfig.getChooseClass();
        if (classBean != null)
            cId = classBean.getCId();
        initStatistic();
        // Paired with onFragmentPause in onPause under the same "设置" page name, so the page's time
        // is tracked between the two calls.
        UMPostUtils.INSTANCE.onFragmentResume(requireContext(), "设置");
        UMUtil.getInstance(getActivity()).pageAction("SZ_Page", "进入");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(requireContext(), "设置");
    }

    @Subscribe
    public void onEvent(EventSetting event) {
        // A null or empty id keeps the current cId, but the statistics are still reloaded; for
        // example, an event with id "" refreshes the counts for the class already shown.
        if (!TextUtils.isEmpty(event.getId()))
            cId = event.getId();
        initStatistic();
    }
}
