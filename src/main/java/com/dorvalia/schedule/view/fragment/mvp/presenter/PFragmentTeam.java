/*
 * Reads and writes TeamBean rows through the greenDAO session. Only getMembers reports to the
 * view; addMember and deleteMember return nothing, so the caller must call getMembers again to
 * refresh the list.
 */
package com.dorvalia.schedule.view.fragment.mvp.presenter;

import com.dorvalia.common.view.base.mvp.BasePresenter;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.db.gen.TeamBeanDao;
import com.dorvalia.schedule.db.helper.DaoManager;
import com.dorvalia.schedule.view.fragment.mvp.VFragmentTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员：第0行总是自己（teamId为"0"，排班表为"0"），其后为添加的成员
 */
public class PFragmentTeam extends BasePresenter<VFragmentTeam> {

    private TeamBeanDao getDao() {
        return DaoManager.getInstance().getmDaoSession().getTeamBeanDao();
    }

    public void getMembers() {
        List<TeamBean> list = new ArrayList<>();
        // load returns null when no row has key "0", and that null is still placed at index 0.
        list.add(getDao().load("0"));
        // Excludes key "0" so the user's own row does not appear twice.
        list.addAll(getDao().queryBuilder().where(TeamBeanDao.Properties.TeamId.notEq("0")).list());
        getView().getMembers(list);
    }

    public void addMember(TeamBean bean) {
        // A bean whose key already exists is overwritten, so saving an edited member updates it in
        // place.
        getDao().insertOrReplace(bean);
    }

    public void deleteMember(TeamBean bean) {
        getDao().delete(bean);
    }
}
