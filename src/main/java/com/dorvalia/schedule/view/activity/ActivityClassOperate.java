/*
 * Edits the name of one schedule class passed in the launching bundle. The Save text in the title
 * bar checks the field, writes the name into the bean and asks the presenter to save it. The
 * presenter answers through saveClass, which toasts, posts EventOperateClass with the bean and 2,
 * and closes the screen.
 */
package com.dorvalia.schedule.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.widght.ClearEditText;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.event.EventEmpty;
import com.dorvalia.schedule.event.EventOperateClass;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityClassOperate;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityClassOperate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 功能：修改排班表名称
 */
public class ActivityClassOperate extends BaseMVPActivity<PActivityClassOperate, VActivityClassOperate>
        implements VActivityClassOperate {

    private PActivityClassOperate mPresenter;
    private ClearEditText edClassName;      //名字
    /**
     * Null when the bundle carries no bean; Save then still validates the field but saves nothing,
     * and the screen stays open.
     */
    private ClassBean classBean;    //当前正在编辑的课表

    @Override
    protected BasePresenter createPresenter() {
        return mPresenter = new PActivityClassOperate();
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected String getTvTitle() {
        return "修改排班表名称";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_class_operate;
    }

    @Override
    protected void init() {
        edClassName = findViewById(R.id.edClassName);

        Bundle bundle = getIntent().getBundleExtra(Constant.IntentKeys.BUNDLE);
        if (bundle != null) {
            classBean = (ClassBean) bundle.getSerializable(Constant.IntentKeys.CLASS_BEAN);
            if (classBean != null)
                edClassName.setText(classBean.getClassName());
        }
    }

    @Override
    public void saveClass() {
        ToastUtil.showToast(this, "保存成功！");
        // Posting lets screens subscribed to EventOperateClass, such as the class manager, reload
        // and show the new name.
        EventBus.getDefault().post(new EventOperateClass(classBean, 2));
        back();
    }

    @Override
    protected void initTvRightText(TextView tvRightText) {
        super.initTvRightText(tvRightText);
        tvRightText.setText("保存");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMUtil.getInstance(ActivityClassOperate.this).functionAction("PBB_BianJi", "保存排班表");
                // TextUtils.isEmpty rejects only null or zero-length text, so a name made of
                // spaces is accepted and saved.
                if (TextUtils.isEmpty(edClassName.getText())) {
                    ToastUtil.showToast(ActivityClassOperate.this, "请输入排班表名称");
                    return;
                }
                if (classBean != null) {
                    // Writes the new name into the same bean that saveClass later posts on the
                    // bus.
                    classBean.setClassName(edClassName.getText().toString());
                    mPresenter.save(classBean);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EventEmpty empty) {
    }
}
