/*
 * Tests the background picker presenter: loading a category from a raw resource into tiles, and
 * downloading a tile's file. The fake view keeps the last list shown, every row position updated
 * and an error count. setUp points Firebase storage at a cache folder through a system property,
 * and the tests put remote files under that folder; tearDown clears the property. In the type
 * arrays, 2 marks a tile whose file is on the device and 3 a tile whose file is still only in
 * storage.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.Background;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BgBottomPresenterTest extends PresenterTest {

    public File storage;
    public BgBottomPresenterImpl presenter = new BgBottomPresenterImpl();
    public BgBottomFakeView view = new BgBottomFakeView();

    public class BgBottomFakeView extends FakeView implements BgBottomView {
        public List<Background> backgrounds;
        public List<Integer> updated = new ArrayList<>();
        public int errors;

        @Override
        public void showError() {
            errors++;
        }

        @Override
        public void showBackgrounds(List<Background> backgrounds) {
            this.backgrounds = backgrounds;
        }

        @Override
        public void updateItem(int position) {
            updated.add(position);
        }
    }

    @Before
    public void setUp() {
        storage = new File(activity.getCacheDir(), "storage");
        System.setProperty("firebase.storage.dir", storage.getPath());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.storage.dir");
    }

    public int[] types() {
        int[] types = new int[view.backgrounds.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = view.backgrounds.get(i).getItemType();
        }
        return types;
    }

    /**
     * Starts a download of the tile at position, checks that it turns DOWNLOADING at once, then
     * polls up to 500 times 10 ms apart, about 5 s, until the type changes; it returns the tile
     * whether or not the download finished.
     */
    public Background download(int position) throws Exception {
        Background background = view.backgrounds.get(position);
        presenter.downloadBg(background, position);
        assertEquals(Background.TYPE_BG_DOWNLOADING, background.getItemType());
        for (int i = 0; i < 500 && background.getItemType() == Background.TYPE_BG_DOWNLOADING; i++) {
            Thread.sleep(10);
            // Download results are posted to the main looper, which in Robolectric's paused mode
            // runs posted tasks only when idled, as here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return background;
    }

    @Test
    public void categoryListsGalleryLocalAndRemoteTiles() throws Exception {
        presenter.loadCategory(R.raw.bg_colors, "colors");
        // The colors category yields one type-1 tile followed by four local ones.
        assertArrayEquals(new int[]{1, 2, 2, 2, 2}, types());
        String asset = view.backgrounds.get(1).localPath;
        assertTrue(asset.startsWith("file:///android_asset/bg/colors/"));
        activity.getAssets().open(asset.substring("file:///android_asset/".length())).close();

        // An empty file at filesDir/bg/scenery/forest.png is enough to make that tile, at index 2,
        // local with this path.
        File downloaded = new File(activity.getFilesDir(), "bg/scenery/forest.png");
        downloaded.getParentFile().mkdirs();
        downloaded.createNewFile();
        presenter.loadCategory(R.raw.bg_scenery, "scenery");
        assertArrayEquals(new int[]{1, 3, 2, 3}, types());
        assertEquals(downloaded.getAbsolutePath(), view.backgrounds.get(2).localPath);
    }

    @Test
    public void downloadTurnsTileLocalWithItsFile() throws Exception {
        // Three bytes in the storage folder serve as the remote beach image.
        File remote = new File(storage, "bg/scenery/beach.png");
        remote.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(remote)) {
            out.write(new byte[]{1, 2, 3});
        }
        presenter.loadCategory(R.raw.bg_scenery, "scenery");

        Background background = download(1);

        assertEquals(Background.TYPE_BG_LOCAL, background.getItemType());
        // maxValue ends as the file's size, 3 bytes.
        assertEquals(3, background.maxValue);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(background.localPath).toPath()));
        assertEquals(new File(activity.getFilesDir(), "bg/scenery/beach.png").getAbsolutePath(), background.localPath);
        assertTrue(view.updated.size() >= 2);
        assertEquals(0, view.errors);
    }

    @Test
    public void missingRemoteFileGoesBackToRemoteAndShowsError() throws Exception {
        presenter.loadCategory(R.raw.bg_scenery, "scenery");

        // Nothing is written under the storage folder for tile 3, so its download fails.
        Background background = download(3);

        assertEquals(Background.TYPE_BG_REMOTE, background.getItemType());
        assertEquals(1, view.errors);
        assertTrue(view.updated.contains(3));
    }
}
