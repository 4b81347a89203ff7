/*
 * Builds one DAO per entity table from the master's config map and keeps them for the session's
 * lifetime. Each config is cloned before its identity scope is set, so this session's entity cache
 * stays apart from other sessions built from the same templates. The entity classes are then
 * registered so the base session can send entity-level calls to the right DAO.
 */
package com.dormeria.kuyingbrowser.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;
import com.dormeria.kuyingbrowser.entity.ThumbNailInfo;
import com.dormeria.kuyingbrowser.entity.WebSiteInfo;

/**
 * Holds one DAO per entity, all on the same database and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DownloadInfoDao downloadInfoDao;
    private final PlayRecordInfoDao playRecordInfoDao;
    private final ThumbNailInfoDao thumbNailInfoDao;
    private final WebSiteInfoDao webSiteInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's template untouched; initIdentityScope then gives the clone
        // its own cache of the requested type, or no cache for IdentityScopeType.None.
        DaoConfig downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);
        DaoConfig playRecordInfoDaoConfig = daoConfigMap.get(PlayRecordInfoDao.class).clone();
        playRecordInfoDaoConfig.initIdentityScope(type);
        DaoConfig thumbNailInfoDaoConfig = daoConfigMap.get(ThumbNailInfoDao.class).clone();
        thumbNailInfoDaoConfig.initIdentityScope(type);
        DaoConfig webSiteInfoDaoConfig = daoConfigMap.get(WebSiteInfoDao.class).clone();
        webSiteInfoDaoConfig.initIdentityScope(type);

        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        playRecordInfoDao = new PlayRecordInfoDao(playRecordInfoDaoConfig, this);
        thumbNailInfoDao = new ThumbNailInfoDao(thumbNailInfoDaoConfig, this);
        webSiteInfoDao = new WebSiteInfoDao(webSiteInfoDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic insert, update and
        // delete choose the table from the object's class.
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(PlayRecordInfo.class, playRecordInfoDao);
        registerDao(ThumbNailInfo.class, thumbNailInfoDao);
        registerDao(WebSiteInfo.class, webSiteInfoDao);
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public PlayRecordInfoDao getPlayRecordInfoDao() {
        return playRecordInfoDao;
    }

    public ThumbNailInfoDao getThumbNailInfoDao() {
        return thumbNailInfoDao;
    }

    public WebSiteInfoDao getWebSiteInfoDao() {
        return webSiteInfoDao;
    }
}
