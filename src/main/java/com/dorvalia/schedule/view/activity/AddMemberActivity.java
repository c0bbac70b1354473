/*
 * Adds a team member or renames one in a single text field. init picks a mode from the "data"
 * extra. With no extra the screen adds; a TeamBean with teamId "0" or any other id is edited. The
 * "保存" title-bar action writes through the greenDAO session from DaoManager, posts EventTeamMember
 * and closes the screen.
 */
package com.dorvalia.schedule.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorvalia.common.util.ToastUtil;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.event.EventTeamMember;
import com.dorvalia.schedule.view.activity.base.BaseActivity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe：添加成员
 */
public class AddMemberActivity extends BaseActivity {

    private AppCompatEditText edittext;
    /**
     * 1 adds a member; 0 edits the member whose teamId is "0"; 2 edits any other member. The title
     * shows the add text only for 1.
     */
    private int type = 0;
    private TeamBean teamBean;

    @Override
    protected void init() {

        edittext = findViewById(R.id.edittext);
        if (getIntent().hasExtra("data")) {
            teamBean = (TeamBean) getIntent().getSerializableExtra("data");
            // For the "0" member an empty name shows a hint instead of prefilling the field.
            if (teamBean.getTeamId().equals("0")) {
                type = 0;
                if (TextUtils.isEmpty(teamBean.getName())) {
                    edittext.setHint("请输入你的姓名");
                } else {
                    edittext.setText(teamBean.getName());
                }

            } else {
                type = 2;
                edittext.setText(teamBean.getName());

            }
        } else {
            type = 1;
            edittext.setHint("请输入成员姓名");
        }
    }

    @Override
    protected void initTvRightText(TextView tvRightText) {
        super.initTvRightText(tvRightText);
        tvRightText.setText("保存");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setOnClickListener(v -> {
            // Only a completely empty field is refused; the text is not trimmed.
            if (TextUtils.isEmpty(edittext.getText().toString())) {
                ToastUtil.showToast("请输入成员姓名");
            } else {
                if (type == 1) {//添加
                    // One random UUID serves as the ClassBean id and as both teamId and cId of the
                    // new TeamBean, which links the two rows.
                    String cid = UUID.randomUUID().toString();
                    ClassBean classBean = new ClassBean();
                    classBean.setCId(cid);
                    classBean.setClassName(edittext.getText().toString());
                    classBean.setCreateTime(System.currentTimeMillis() + "");
                    DaoManager.getInstance().getmDaoSession()
                            .getClassBeanDao().insertOrReplace(classBean);
                    TeamBean member = new TeamBean();
                    member.setTeamId(classBean.getCId());
                    member.setName(classBean.getClassName());
                    member.setCId(classBean.getCId());
                    DaoManager.getInstance().getmDaoSession().getTeamBeanDao().insert(member);
                } else {//修改
                    if (teamBean != null) {
                        // Modes 0 and 2 both update the row, and teamId is overwritten with cId,
                        // so the "0" member takes its cId as its team id.
                        teamBean.setTeamId(teamBean.getCId());
                        teamBean.setName(edittext.getText().toString());
                        teamBean.setCId(teamBean.getCId());
                        DaoManager.getInstance().getmDaoSession().getTeamBeanDao().update(teamBean);
                    }
                }
                // Posted after both branches so listeners reload the member list.
                EventBus.getDefault().post(new EventTeamMember());
                back();
            }
        });
    }

    @Override
    protected String getTvTitle() {
        return type == 1 ? "添加成员" : "修改成员姓名";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_add_member;
    }
}
