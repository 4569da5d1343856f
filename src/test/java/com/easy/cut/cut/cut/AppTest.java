package com.easy.cut.cut.cut;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.easy.cut.cut.cut.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AdManager;

/**
 * Base of the job tests: starts the app from MainActivity as the launcher does, runs background work at once, and
 * points the storage replacement at a temporary folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Before
    public void setUpApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        System.setProperty("firebase.storage.dir", temp.newFolder("storage").getPath());
    }

    @After
    public void tearDownApp() {
        RxJavaPlugins.reset();
        System.clearProperty("firebase.storage.dir");
        AdManager.getInstance().setAds(new ArrayList<>());
    }

    /**
     * Destroys the launched activity, so its EventBus subscriptions do not reach the next test.
     */
    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches MainActivity and lets the splash lead to its screen; tutorial=true is what the guide stores.
     */
    public MainActivity launch(boolean tutorial) {
        context().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("tutorial", tutorial).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(3500);
        return activity;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The screen shown: the fragment of the last back stack entry.
     */
    public Fragment top() {
        FragmentManager manager = activity.getSupportFragmentManager();
        return manager.findFragmentByTag(manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName());
    }
}
