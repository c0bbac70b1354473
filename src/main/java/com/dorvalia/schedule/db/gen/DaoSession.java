/*
 * Gives one unit of work access to all eight DAOs, each with its own identity scope. The
 * constructor copies each DAO's config from the map built by DaoMaster, sets the scope type,
 * builds the DAO on that copy and registers it under its entity class. The base session can then
 * route entity-typed calls to the right DAO. clear() empties the caches of every config this
 * session owns, and the getters return the DAO instances created once in the constructor.
 */
package com.dorvalia.schedule.db.gen;

import com.dorvalia.schedule.db.bean.CircleBean;
import com.dorvalia.schedule.db.bean.ClassBean;
import com.dorvalia.schedule.db.bean.ClassScheduleTempBean;
import com.dorvalia.schedule.db.bean.JoinScheduleToCircle;
import com.dorvalia.schedule.db.bean.NoticeBean;
import com.dorvalia.schedule.db.bean.ScheduleBean;
import com.dorvalia.schedule.db.bean.TeamBean;
import com.dorvalia.schedule.db.bean.ToDoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so identity caches set up here belong to this session alone.
     */
    private final DaoConfig classBeanDaoConfig;
    private final DaoConfig scheduleBeanDaoConfig;
    private final DaoConfig circleBeanDaoConfig;
    private final DaoConfig joinScheduleToCircleDaoConfig;
    private final DaoConfig classScheduleTempBeanDaoConfig;
    private final DaoConfig noticeBeanDaoConfig;
    private final DaoConfig toDoBeanDaoConfig;
    private final DaoConfig teamBeanDaoConfig;

    private final ClassBeanDao classBeanDao;
    private final ScheduleBeanDao scheduleBeanDao;
    private final CircleBeanDao circleBeanDao;
    private final JoinScheduleToCircleDao joinScheduleToCircleDao;
    private final ClassScheduleTempBeanDao classScheduleTempBeanDao;
    private final NoticeBeanDao noticeBeanDao;
    private final ToDoBeanDao toDoBeanDao;
    private final TeamBeanDao teamBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the eight DAO classes. A missing class makes get
     * return null and the following clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the shared config from DaoMaster untouched, so two sessions never share
        // one identity scope. initIdentityScope then creates a cache or none according to type.
        classBeanDaoConfig = daoConfigMap.get(ClassBeanDao.class).clone();
        classBeanDaoConfig.initIdentityScope(type);

        scheduleBeanDaoConfig = daoConfigMap.get(ScheduleBeanDao.class).clone();
        scheduleBeanDaoConfig.initIdentityScope(type);

        circleBeanDaoConfig = daoConfigMap.get(CircleBeanDao.class).clone();
        circleBeanDaoConfig.initIdentityScope(type);

        joinScheduleToCircleDaoConfig = daoConfigMap.get(JoinScheduleToCircleDao.class).clone();
        joinScheduleToCircleDaoConfig.initIdentityScope(type);

        classScheduleTempBeanDaoConfig = daoConfigMap.get(ClassScheduleTempBeanDao.class).clone();
        classScheduleTempBeanDaoConfig.initIdentityScope(type);

        noticeBeanDaoConfig = daoConfigMap.get(NoticeBeanDao.class).clone();
        noticeBeanDaoConfig.initIdentityScope(type);

        toDoBeanDaoConfig = daoConfigMap.get(ToDoBeanDao.class).clone();
        toDoBeanDaoConfig.initIdentityScope(type);

        teamBeanDaoConfig = daoConfigMap.get(TeamBeanDao.class).clone();
        teamBeanDaoConfig.initIdentityScope(type);

        // Every config's scope is set before any DAO is built, because AbstractDao takes its
        // identity scope from the config when it is constructed. Passing this session is what lets
        // DAOs such as NoticeBeanDao attach it to their entities.
        classBeanDao = new ClassBeanDao(classBeanDaoConfig, this);
        scheduleBeanDao = new ScheduleBeanDao(scheduleBeanDaoConfig, this);
        circleBeanDao = new CircleBeanDao(circleBeanDaoConfig, this);
        joinScheduleToCircleDao = new JoinScheduleToCircleDao(joinScheduleToCircleDaoConfig, this);
        classScheduleTempBeanDao = new ClassScheduleTempBeanDao(classScheduleTempBeanDaoConfig, this);
        noticeBeanDao = new NoticeBeanDao(noticeBeanDaoConfig, this);
        toDoBeanDao = new ToDoBeanDao(toDoBeanDaoConfig, this);
        teamBeanDao = new TeamBeanDao(teamBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, which AbstractDaoSession uses for calls
        // that take only an entity or an entity class.
        registerDao(ClassBean.class, classBeanDao);
        registerDao(ScheduleBean.class, scheduleBeanDao);
        registerDao(CircleBean.class, circleBeanDao);
        registerDao(JoinScheduleToCircle.class, joinScheduleToCircleDao);
        registerDao(ClassScheduleTempBean.class, classScheduleTempBeanDao);
        registerDao(NoticeBean.class, noticeBeanDao);
        registerDao(ToDoBean.class, toDoBeanDao);
        registerDao(TeamBean.class, teamBeanDao);
    }

    public void clear() {
        // Only the cached objects are dropped and no database rows are touched. Entities loaded
        // afterwards are new instances even for keys loaded before.
        classBeanDaoConfig.clearIdentityScope();
        scheduleBeanDaoConfig.clearIdentityScope();
        circleBeanDaoConfig.clearIdentityScope();
        joinScheduleToCircleDaoConfig.clearIdentityScope();
        classScheduleTempBeanDaoConfig.clearIdentityScope();
        noticeBeanDaoConfig.clearIdentityScope();
        toDoBeanDaoConfig.clearIdentityScope();
        teamBeanDaoConfig.clearIdentityScope();
    }

    public ClassBeanDao getClassBeanDao() {
        return classBeanDao;
    }

    public ScheduleBeanDao getScheduleBeanDao() {
        return scheduleBeanDao;
    }

    public CircleBeanDao getCircleBeanDao() {
        return circleBeanDao;
    }

    public JoinScheduleToCircleDao getJoinScheduleToCircleDao() {
        return joinScheduleToCircleDao;
    }

    public ClassScheduleTempBeanDao getClassScheduleTempBeanDao() {
        return classScheduleTempBeanDao;
    }

    public NoticeBeanDao getNoticeBeanDao() {
        return noticeBeanDao;
    }

    public ToDoBeanDao getToDoBeanDao() {
        return toDoBeanDao;
    }

    public TeamBeanDao getTeamBeanDao() {
        return teamBeanDao;
    }

}
