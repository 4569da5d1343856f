/*
 * Sets up each presenter test with a started Activity, which serves as context for the DAO and the
 * fake views, and restores RxJava's scheduler hooks afterwards so the synchronous schedulers don't
 * carry over into other tests. JUnit runs these before and after the subclasses' own @Before and
 * @After methods, which rely on activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.easy.cut.cut.cut.model.db.gen.CutWorkDao;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the presenters' RxJava work at once on the test thread and gives them a fake base view.
 */
public abstract class PresenterTest {

    public Activity activity;

    @Before
    public void setUpRx() {
        // Trampoline runs each task on the calling thread, so io or main work that a presenter
        // starts has finished when its call returns, and tests can assert straight after.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public CutWorkDao dao() {
        return DbManager.getDaoSession(activity).getCutWorkDao();
    }

    public class FakeView implements BaseView {
        /**
         * Collected only; nothing here cancels them.
         */
        public List<Cancelable> tasks = new ArrayList<>();

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void addTask(Cancelable task) {
            tasks.add(task);
        }

        @Override
        public Context getContext() {
            return activity;
        }
    }
}
