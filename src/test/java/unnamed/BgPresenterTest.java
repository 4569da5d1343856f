/*
 * Tests saving a finished background with its stickers as a work, and editing that work again. The
 * fake view supplies a 4 by 3 result bitmap, background and sticker files written to the cache,
 * and one Stick, and records what the presenter calls back with. Checks read the CutWork rows
 * through the shared DAO and the files in the work folder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.easy.cut.cut.cut.model.bean.BgCategory;
import com.easy.cut.cut.cut.model.bean.Stick;
import com.easy.cut.cut.cut.model.bean.Work;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BgPresenterTest extends PresenterTest {

    public class BgFakeView extends FakeView implements BgView {
        public boolean edit;
        public String bgPath;
        public String stickPath;
        public List<Stick> sticks;
        public String saved;
        public String selectedBg;
        public String restoredFolder;
        public List<Stick> restored;

        @Override
        public boolean isEditMode() {
            return edit;
        }

        @Override
        public void showCategories(List<BgCategory> categories) {
        }

        @Override
        public Bitmap getDstBitmap() {
            // 4 wide and 3 high; the saved image is checked by its height of 3.
            return Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onSaved(String filePath) {
            saved = filePath;
        }

        @Override
        public Work getWork() {
            // The Work names the background by file name only, not by its path.
            return new Work(new File(bgPath).getName(), sticks);
        }

        @Override
        public String getStickPath() {
            return stickPath;
        }

        @Override
        public void onGalleryBgSet(String filePath) {
        }

        @Override
        public void onBgSelected(String filePath) {
            selectedBg = filePath;
        }

        @Override
        public void onRestoreSticks(String backgroundPath, List<Stick> sticks) {
            restoredFolder = backgroundPath;
            restored = sticks;
        }

        @Override
        public String getBgPath() {
            return bgPath;
        }
    }

    /**
     * The background holds bytes 5, 6 and the sticker holds 7; the Stick's nine matrix values put
     * 3 at index 2 and 4 at index 5, the x and y translation in Matrix order.
     */
    public BgFakeView newView(boolean edit) throws Exception {
        BgFakeView view = new BgFakeView();
        view.edit = edit;
        view.bgPath = write("picked.png", new byte[]{5, 6});
        view.stickPath = write("cut.png", new byte[]{7});
        view.sticks = Collections.singletonList(new Stick("cut.png", new PointF(10, 20), 0.5f, 30f, new float[]{1, 0, 3, 0, 1, 4, 0, 0, 1}));
        return view;
    }

    /**
     * Writes into the cache under name, replacing any earlier file of that name, and returns its
     * absolute path.
     */
    public String write(String name, byte[] bytes) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getAbsolutePath();
    }

    public BgPresenterImpl presenter(BgFakeView view) {
        BgPresenterImpl presenter = new BgPresenterImpl();
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void saveAddsRowAndWorkFolder() throws Exception {
        presenter(newView(false)).save();

        CutWork work = dao().loadAll().get(0);
        File folder = new File(work.getBasePath());
        // The work's folder sits directly inside filesDir/works.
        assertEquals(new File(activity.getFilesDir(), "works"), folder.getParentFile());
        assertEquals(3, BitmapFactory.decodeFile(work.getImagePath()).getHeight());
        // The background is copied under its own name, and the sticker goes into the folder's
        // stick subfolder.
        assertArrayEquals(new byte[]{5, 6}, Files.readAllBytes(new File(folder, "picked.png").toPath()));
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(folder, "stick/cut.png").toPath()));
    }

    @Test
    public void editLoadsTheSavedWorkAndOverwritesItsRow() throws Exception {
        BgFakeView first = newView(false);
        presenter(first).save();
        CutWork work = dao().loadAll().get(0);
        String folder = work.getBasePath();
        String firstImage = first.saved;
        assertEquals(work.getImagePath(), firstImage);

        BgFakeView view = newView(true);
        BgPresenterImpl presenter = presenter(view);
        presenter.loadEditWork(work.getId());
        // loadEditWork hands back the copy inside the work folder, not the original cache file,
        // together with the sticks saved with it.
        assertEquals(folder + "/picked.png", view.selectedBg);
        assertEquals(folder, view.restoredFolder);
        Stick stick = view.restored.get(0);
        assertEquals("cut.png", stick.path);
        assertEquals(20f, stick.centerPointF.y, 0f);
        assertEquals(30f, stick.degree, 0f);
        assertEquals(4f, stick.matrixValues[5], 0f);

        // As the screen has them after restoring: the folder's own background and sticker.
        view.bgPath = view.selectedBg;
        view.stickPath = folder + "/stick/cut.png";
        // Waits before the second save; the checks below expect the new image at another path and
        // the first image gone.
        Thread.sleep(2);
        presenter.save();

        // Still one row: editing updates the loaded row instead of adding one.
        assertEquals(1, dao().count());
        CutWork saved = dao().load(work.getId());
        assertEquals(folder, saved.getBasePath());
        assertEquals(saved.getImagePath(), view.saved);
        assertFalse(new File(firstImage).exists());
        assertTrue(new File(view.saved).exists());
        // The folder's own files are copied onto themselves and keep their bytes.
        assertArrayEquals(new byte[]{5, 6}, Files.readAllBytes(new File(folder, "picked.png").toPath()));
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(new File(folder, "stick/cut.png").toPath()));
    }
}
