/*
 * Lists every schedule class (ClassBean) loaded by the presenter and lets the user open, rename,
 * delete or add one. Tapping a class opens ActivityCircleManage with that bean. Delete asks for
 * confirmation in a MessageDialog, then deletes by id and reloads. Edit renames through a
 * DialogInput, saves, reloads, and also updates the name in AppConfig when the edited class is the
 * currently chosen one. Any EventOperateClass posted elsewhere triggers a full reload through
 * onEvent.
 */
package com.dorvalia.schedule.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dotools.umlibrary.UMPostUtils;
import com.dorvalia.common.util.OnMultiClickListener;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.Constant;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.event.EventOperateClass;
import com.dorvalia.schedule.util.UMUtil;
import com.dorvalia.schedule.view.activity.base.BaseMVPActivity;
import com.dorvalia.schedule.view.activity.mvp.VActivityClassManage;
import com.dorvalia.schedule.view.activity.mvp.presenter.PActivityClassManage;
import com.dorvalia.schedule.view.adapter.AdapterClassManage;
import com.dorvalia.schedule.view.dialog.DialogInput;
import com.dorvalia.schedule.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 * 功能：课表列表管理界面
 */
public class ActivityClassManage extends BaseMVPActivity<PActivityClassManage, VActivityClassManage>
        implements VActivityClassManage {

    private PActivityClassManage mPresenter;
    private RecyclerView rvClass;   //排班表列表
    private TextView tvBtn;         //新增
    private AdapterClassManage manageAdapter;

    /**
     * Classes last delivered by getAllClassList; adapter callbacks index it by position, so it has
     * to stay the list the adapter is showing.
     */
    private List<ClassBean> classList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return mPresenter = new PActivityClassManage();
    }

    @Override
    protected BaseView createView() {
        return this;
    }

    @Override
    protected String getTvTitle() {
        return "我的排班表";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_class_manage;
    }

    @Override
    protected void init() {
        rvClass = findViewById(R.id.rvClass);
        tvBtn = findViewById(R.id.tvBtn);

        initRecycleView();  //列表
        initBtn();          //增加点击
    }

    /**
     * 新增按钮
     */
    private void initBtn() {
        tvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.IntentKeys.CLASS_OPERATE_TYPE, Constant.Defination.CLASS_CREATE);
                redirectTo(ActivityClass.class, false, bundle);
                UMUtil.getInstance(ActivityClassManage.this).functionAction("PBB_XinZeng", "新增排班表");
            }
        });
    }

    /**
     * 列表初始化
     */
    private void initRecycleView() {
        rvClass.setLayoutManager(new LinearLayoutManager(this));   //vertical
        manageAdapter = new AdapterClassManage(this);
        rvClass.setAdapter(manageAdapter);

        manageAdapter.setIClass(new AdapterClassManage.IClass() {
            @Override
            public void clickItem(int position) {
                Bundle bundle = new Bundle();
                // Opens the shift manager for the tapped class, which reads the bean from this
                // bundle instead of falling back to the class stored in AppConfig.
                bundle.putSerializable(Constant.IntentKeys.CLASS_BEAN, classList.get(position));
                redirectTo(ActivityCircleManage.class, false, bundle);
                UMUtil.getInstance(ActivityClassManage.this).functionAction("SZ_LunBan", "点击轮班管理");
                UMPostUtils.INSTANCE.onEvent(ActivityClassManage.this,"wdywdlbdjs");
            }

            @Override
            public void clickDelete(final int position) {
                MessageDialog dialog = new MessageDialog(ActivityClassManage.this);
                dialog.setMsgTxt("排班表一旦删除，\n不可复原，请慎重");
                dialog.setCommonDialog(new ICommonDialog() {
                    @Override
                    public void onSurePressed() {
                        // Deletes by class id, then immediately requests a fresh list; the success
                        // toast is shown without checking any result from the presenter.
                        mPresenter.delete(classList.get(position).getCId());
                        mPresenter.getAllClassList();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void onCancelPressed() {

                    }

                    @Override
                    public void onClosePressed() {

                    }
                });
                dialog.show();
            }

            @Override
            public void clickEdit(int position) {
                showInputDialog(classList.get(position));
                UMUtil.getInstance(ActivityClassManage.this).functionAction("PBB_BianJi", "编辑排班表");
            }
        });

        // The first load runs here, after the adapter exists, because the getAllClassList callback
        // writes straight into manageAdapter.
        mPresenter.getAllClassList();
    }

    @Override
    public void getAllClassList(List<ClassBean> classBeans) {
        classList = classBeans;
        manageAdapter.setDataList(classList);
    }

    @Subscribe
    public void onEvent(EventOperateClass eoc) {
        // Any EventOperateClass, such as a rename from ActivityClassOperate or a class switch in
        // the shift manager, triggers a full reload.
        mPresenter.getAllClassList();       //更新列表
    }

    private void showInputDialog(final ClassBean classBean) {
        DialogInput dialog = new DialogInput(this);
        dialog.setType(1);
        dialog.setHint(classBean.getClassName(), "请输入排班表名称");
        dialog.setOnInputListener(new DialogInput.OnInputListener() {
            @Override
            public void onInput(String input) {
                // Renames the bean object held in classList in place, then saves it and reloads
                // the list.
                classBean.setClassName(input);
                mPresenter.save(classBean);
                mPresenter.getAllClassList();

                //修改当前选中的
                ClassBean clsBean = AppConfig.getChooseClass();
                // Only when the edited class matches, by id, the one stored as chosen in AppConfig
                // is the stored name updated as well; other classes leave AppConfig untouched.
                if (clsBean != null && clsBean.getCId().equals(classBean.getCId())) {
                    AppConfig.setChooseClassName(classBean.getClassName());
                }
                UMUtil.getInstance(ActivityClassManage.this).functionAction("PBB_BianJi", "保存排班表");
                UMPostUtils.INSTANCE.onEvent(ActivityClassManage.this,"wdypbbmcxgs");
            }
        });
        dialog.build();
        dialog.create();
        dialog.show();
    }
}
