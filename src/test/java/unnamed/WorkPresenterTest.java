/*
 * Tests the work detail presenter on a row that setUp inserts, whose folder under filesDir/works/1
 * holds 1.png and an empty stick folder. setUp then loads the work, so each test starts with its
 * image shown. The tests check deleting the work and sharing its image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WorkPresenterTest extends PresenterTest {

    public File folder;
    public CutWork work;
    public WorkPresenterImpl presenter = new WorkPresenterImpl();
    public WorkFakeView view = new WorkFakeView();

    public class WorkFakeView extends FakeView implements WorkView {
        public String image;
        public boolean closed;

        @Override
        public void showImage(String path) {
            image = path;
        }

        @Override
        public void onClose() {
            closed = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        folder = new File(activity.getFilesDir(), "works/1");
        new File(folder, "stick").mkdirs();
        new File(folder, "1.png").createNewFile();
        // Base path, image name, data "{}" and time 1; insert fills in the null id.
        work = new CutWork(null, folder.getAbsolutePath(), "1.png", "{}", 1L);
        dao().insert(work);
        presenter.attachView(view);
        presenter.loadWork(work.getId());
    }

    @Test
    public void deleteRemovesRowAndFolder() {
        assertEquals(work.getImagePath(), view.image);
        assertEquals(work.getId(), presenter.getWorkId());

        presenter.delete();

        assertNull(dao().load(work.getId()));
        // The folder is removed even though it still holds a file and a subfolder.
        assertFalse(folder.exists());
        assertTrue(view.closed);
    }

    @Test
    public void shareTargetsTheAppOrOpensAChooser() {
        presenter.share("com.twitter.android");
        // Robolectric removes each intent as it returns it, so the next call sees the chooser from
        // the second share.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.twitter.android", intent.getPackage());
        assertEquals(Uri.fromFile(new File(work.getImagePath())), intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // With no package, the plain send intent comes wrapped in a chooser and names no app.
        presenter.share(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertNull(inner.getPackage());
    }
}
