package app.net.api.util.dao;

import com.blankj.utilcode.util.Utils;
import com.valsavia.specialword.bean.DaoMaster;
import com.valsavia.specialword.bean.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the app's one greenDAO session. All tables live in synonyms.db, the file that
 * DictionarySyncLoader.copySynonymsDb fills from the asset of the same name.
 */
public class DaoHelper {

    public static final String DB_NAME = "synonyms.db";

    private static final DaoHelper INSTANCE = new DaoHelper();

    private DaoMaster.OpenHelper helper;
    private DaoSession daoSession;

    public static DaoHelper getInstance() {
        return INSTANCE;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            helper = new DaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME) {
                @Override
                public void onOpen(Database db) {
                    // the synonyms asset holds only its own tables: add the others
                    DaoMaster.createAllTables(db, true);
                }
            };
            // no write-ahead log, so a file copied over the closed database is read as it is
            helper.setWriteAheadLoggingEnabled(false);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * Closes the database; the next getDaoSession() opens the file anew (after the asset copy).
     */
    public synchronized void reset() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        daoSession = null;
    }
}
