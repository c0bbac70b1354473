/*
 * Receives the member list from PFragmentTeam, with the user's own row first; getSchedules carries
 * no data.
 */
package com.dorvalia.schedule.view.fragment.mvp;

import com.dorvalia.common.view.base.mvp.BaseView;
import com.dorvalia.schedule.db.bean.TeamBean;

import java.util.List;

/**
 * 团队：成员列表和成员周表
 */
public interface VFragmentTeam extends BaseView {

    void getSchedules();

    void getMembers(List<TeamBean> list);
}
