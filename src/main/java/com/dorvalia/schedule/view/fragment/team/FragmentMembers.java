/*
 * Shows the team members in a list and lets the user add, rename and delete them, with each member
 * tied to a class record by one shared cId. init wires the add button, builds the list and asks
 * the presenter for members, and the presenter answers through getMembers, which fills the
 * adapter. Adds and renames go through showInputDialog and then post EventTeamMember, which this
 * fragment handles by reloading from the presenter. A delete asks for confirmation first. It then
 * removes the class record, the member and the row, and it resets the chosen class when that class
 * is the one being removed.
 */
package com.dorvalia.schedule.view.fragment.team;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.common.view.dialog.ICommonDialog;
import com.dorvalia.schedule.AppConfig;
import com.dorvalia.schedule.R;
import com.dorvalia.schedule.db.QueryClassDataHelper;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.event.EventOperateCircle;
import com.dorvalia.schedule.event.EventRefreshCal;
import com.dorvalia.schedule.event.EventTeamMember;
import com.dorvalia.schedule.view.adapter.AdapterMember;
import com.dorvalia.schedule.view.dialog.DialogInput;
import com.dorvalia.schedule.view.dialog.MessageDialog;
import com.dorvalia.schedule.view.fragment.base.BaseMvpFragment;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentTeam;
import com.dorvalia.schedule.view.fragment.mvp.presenter.PFragmentTeam;
import com.dorvalia.schedule.widght.FloatingView;
import com.dorvalia.schedule.widght.calendar.ViewCalendar;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMembers extends BaseMvpFragment<PFragmentTeam, VFragmentTeam> implements VFragmentTeam {
    private FloatingView addMember;
    private RecyclerView recyclerView;
    private AdapterMember mAdapterMember;
    private PFragmentTeam mPresenter;

    @Override
    protected void init() {
        this.addMember = getRootView().findViewById(R.id.add_member);
        this.recyclerView = getRootView().findViewById(R.id.recyclerView);
        // The add button opens the dialog with type 1 and no bean, which is the only path that
        // creates a new member and class.
        this.addMember.setOnClickListener(view -> {
            showInputDialog(1, null);
        });
        initRv();
        mPresenter.getMembers();
    }

    /**
     * Row taps open the dialog with type 0 and the edit button with type 2, and onInput treats
     * both as a rename of the tapped bean. Delete opens a confirmation dialog instead. Positions
     * index straight into the adapter's current data list.
     */
    private void initRv() {
        mAdapterMember = new AdapterMember(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapterMember);
        mAdapterMember.setOnItemChildClickListener(new AdapterMember.OnItemChildClickListener() {
            @Override
            public void clickItem(int position) {
                TeamBean teamBean = mAdapterMember.getDataList().get(position);
                showInputDialog(0, teamBean);
            }

            @Override
            public void clickEdit(int position) {
                TeamBean teamBean = mAdapterMember.getDataList().get(position);
                showInputDialog(2, teamBean);
            }

            @Override
            public void clickDelete(int position) {
                MessageDialog messageDialog = new MessageDialog(requireContext());
                messageDialog.setMsgTxt("确定删除该成员？");
                messageDialog.setCommonDialog(new ICommonDialog() {
                    @Override
                    public void onCancelPressed() {

                    }

                    @Override
                    public void onSurePressed() {
                        // When the member being deleted is the class currently chosen, the chosen
                        // class falls back to the one stored under id "0". The calendar's selected
                        // date is cleared, and a refresh event is posted so the calendar redraws
                        // with that fallback class.
                        if (mAdapterMember.getDataList().get(position).getCId().equals(AppConfig.getChooseClass().getCId())) {
                            AppConfig.setChooseClass(QueryClassDataHelper.getInstance().getClassById("0"));
                            EventOperateCircle eventOperateCircle = new EventOperateCircle();
                            eventOperateCircle.setStartDate("");
                            EventRefreshCal eventRefreshCal = new EventRefreshCal();
                            eventRefreshCal.setRefresh(true);
                            ViewCalendar.currentChooseCalendarDate = null;
                            EventBus.getDefault().post(eventRefreshCal);
                        }
                        // These calls read the list by position, so the row must be removed only
                        // after them.
                        // The member and its class share one cId, set together on insert, so
                        // deleting the class by that key removes the member's class record. It
                        // goes after the chosen-class check, which reads the stored class.
                        DaoManager.getInstance().getmDaoSession().getClassBeanDao().deleteByKey(mAdapterMember.getDataList().get(position).getCId());
                        // The presenter removes the stored member, while the row is dropped from
                        // the local list right away and the whole list is redrawn, so no reload is
                        // waited for.
                        mPresenter.deleteMember(mAdapterMember.getDataList().get(position));
                        mAdapterMember.getDataList().remove(position);
                        mAdapterMember.notifyDataSetChanged();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    public void onClosePressed() {

                    }
                });
                messageDialog.show();

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // init calls mPresenter.getMembers, so this must run before init. The field keeps the
        // typed presenter for those calls.
        mPresenter = new PFragmentTeam();
        return mPresenter;
    }

    @Override
    public void getSchedules() {

    }

    @Override
    public void getMembers(List<TeamBean> list) {
        mAdapterMember.setDataList(list);
    }

    @Subscribe
    public void onEvent(EventTeamMember eventTeamMember) {
        mPresenter.getMembers();
    }

    /**
     * Type 1 creates a class and a member. Any other type renames the given bean, and a null bean
     * with another type only posts the refresh.
     */
    private void showInputDialog(int type, TeamBean teamBean) {
        DialogInput dialogInput = new DialogInput(requireContext());
        dialogInput.setTeamBean(teamBean);
        dialogInput.setOnInputListener(new DialogInput.OnInputListener() {
            @Override
            public void onInput(String content) {
                if (type == 1) {

                    // One random UUID serves as the class's cId and as the member's teamId and
                    // cId. This shared key is what the delete path uses to remove the member's
                    // class record.
                    String cId = UUID.randomUUID().toString();
                    ClassBean classBean = new ClassBean();
                    classBean.setCId(cId);
                    classBean.setClassName(content);
                    classBean.setCreateTime("" + System.currentTimeMillis());
                    DaoManager.getInstance().getmDaoSession().getClassBeanDao().insertOrReplace(classBean);
                    TeamBean teamBean = new TeamBean();
                    teamBean.setTeamId(classBean.getCId());
                    teamBean.setName(classBean.getClassName());
                    teamBean.setCId(classBean.getCId());
                    mPresenter.addMember(teamBean);
                } else {
                    if (teamBean != null) {
                        // The teamId and cId are set again to the existing cId, so they stay
                        // equal, and only the name changes before the stored row is updated.
                        teamBean.setTeamId(teamBean.getCId());
                        teamBean.setName(content);
                        teamBean.setCId(teamBean.getCId());
                        DaoManager.getInstance().getmDaoSession().getTeamBeanDao().update(teamBean);
                    }

                }
                // Posted on every input path, so the list always reloads after the dialog.
                EventBus.getDefault().post(new EventTeamMember());
            }
        });
        dialogInput.build();
        dialogInput.create();
        dialogInput.show();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_members;

    }

    @Override
    protected BaseView createView() {
        return this;
    }
}
