package unnamed;

import android.content.Context;

/**
 * Opens the works database once per application and hands out its session.
 */
public class DbManager {
    public static final String DB_NAME = "cut_works.db";

    public static Context appContext;
    public static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        Context app = context.getApplicationContext();
        // A new application (as each Robolectric test has) opens its own database.
        if (daoSession == null || appContext != app) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            appContext = app;
        }
        return daoSession;
    }
}
