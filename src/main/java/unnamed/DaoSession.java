/*
 * Builds the single CutWorkDao of a session from the master's config map and registers it under
 * CutWork, so the session can route CutWork entities to that DAO.
 */
package unnamed;

import com.easy.cut.cut.cut.model.db.gen.CutWorkDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the works database, holding the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {

    public final CutWorkDao cutWorkDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The shared config is cloned so this session's identity scope does not change the copy
        // the master holds; a map with no CutWorkDao entry fails here.
        DaoConfig cutWorkDaoConfig = daoConfigMap.get(CutWorkDao.class).clone();
        cutWorkDaoConfig.initIdentityScope(type);
        cutWorkDao = new CutWorkDao(cutWorkDaoConfig, this);
        registerDao(CutWork.class, cutWorkDao);
    }

    public CutWorkDao getCutWorkDao() {
        return cutWorkDao;
    }
}
