/*
 * The greenDAO queries the screens need against the site and thumbnail tables, as static methods
 * taking the DAO; matches are exact equality, and existence checks count matching rows rather than
 * loading them.
 */
package app.storage;

import com.dormeria.kuyingbrowser.gen.ThumbNailInfoDao;
import com.dormeria.kuyingbrowser.gen.WebSiteInfoDao;

/**
 * The lookups the screens run against the site and thumbnail tables. Values go in as query
 * parameters.
 */
public class DbQueries {

    /** Site type of the search and browse history rows. */
    private static final int TYPE_HISTORY = 1;

    private DbQueries() {
    }

    /**
     * @return true when any site row, whatever its type, carries this name
     */
    public static boolean hasWebsiteNamed(WebSiteInfoDao dao, String name) {
        return dao.queryBuilder().where(WebSiteInfoDao.Properties.name.eq(name)).count() > 0;
    }

    /**
     * @return true when a history row (type 1) carries this name
     */
    public static boolean hasHistoryNamed(WebSiteInfoDao dao, String name) {
        return dao.queryBuilder().where(WebSiteInfoDao.Properties.name.eq(name),
                WebSiteInfoDao.Properties.type.eq(TYPE_HISTORY)).count() > 0;
    }

    /**
     * Deletes the history rows (type 1); bookmarks and default sites stay.
     */
    public static void clearHistory(WebSiteInfoDao dao) {
        // The history rows are loaded first and then deleted in one transaction, so either all of
        // them go or none.
        dao.deleteInTx(dao.queryBuilder().where(WebSiteInfoDao.Properties.type.eq(TYPE_HISTORY)).list());
    }

    public static int countThumbnails(ThumbNailInfoDao dao) {
        // The long row count from the DAO is narrowed to int.
        return (int) dao.count();
    }

    public static boolean hasThumbnailForUrl(ThumbNailInfoDao dao, String url) {
        // Exact match on the stored url string: a trailing slash or a different case counts as a
        // different url.
        return dao.queryBuilder().where(ThumbNailInfoDao.Properties.url.eq(url)).count() > 0;
    }
}
