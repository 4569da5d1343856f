/*
 * Tests the image picker against a content provider that answers image queries with rows that
 * image() adds, and against a camera shadow that returns preset JPEG bytes. openPicker registers
 * that provider, grants storage permissions, launches to home and taps the cut card. Any rows must
 * be added before openPicker runs, because the grid is filled when the picker opens. Tests then
 * filter by album and open the cut editor, take and confirm a photo, and show a fixed-height
 * drop-down built from a non-activity context.
 */
package com.easy.cut.cut.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.cut.cut.cut.ui.fragment.CutFragment;
import com.luck.picture.lib.camera.CameraFragment;
import com.luck.picture.lib.widget.PopupWindowCompat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The picker over a test media provider, and a photo taken with the camera.
 */
@Config(shadows = PickerJobTest.JpegCamera.class)
public class PickerJobTest extends AppTest {

    /**
     * The device camera: takePicture delivers these JPEG bytes.
     */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test sets the
         * bytes here before triggering a capture.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpg) {
            // Only the JPEG callback receives data; the shutter and raw callbacks are ignored and
            // the camera argument is null.
            jpg.onPictureTaken(jpeg, null);
        }
    }

    /**
     * One row per image, holding the file path and the album name; the provider returns this same
     * cursor for every images query.
     */
    final MatrixCursor media = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});

    /**
     * Writes a blank 40x30 PNG into the temp folder, records it under the given album, and returns
     * its path so a test can compare it with the path handed to the editor.
     */
    String image(String name, String album) throws Exception {
        File file = new File(temp.getRoot(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", file);
        media.addRow(new Object[]{file.getPath(), album});
        return file.getPath();
    }

    /**
     * Opens the picker from the home card, with the device's images answered by the test provider.
     */
    RecyclerView openPicker() {
        // Registered under the media authority; a query on the external images URI gets the media
        // cursor and any other URI gets null.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? media : null;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // Both storage permissions are granted before launch, so they are in place when the picker
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(true);
        // The home cut card opens the picker; StartJobTest checks that it shows
        // PictureSelectorFragment.
        activity.findViewById(R.id.hcv_cut).performClick();
        idle();
        return activity.findViewById(R.id.picture_recycler);
    }

    /**
     * The item must already be laid out at that adapter position, or
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void albumFiltersAndTapOpensCutEditor() throws Exception {
        // Two images in Camera and one in Screenshots give two albums.
        image("a.png", "Camera");
        image("b.png", "Camera");
        String shot = image("c.png", "Screenshots");
        RecyclerView grid = openPicker();
        // The camera tile, then all three images.
        assertEquals(4, grid.getAdapter().getItemCount());

        TextView title = activity.findViewById(R.id.picture_tv_title);
        title.performClick();
        idle();
        PopupWindow albums = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(albums.isShowing());
        RecyclerView list = (RecyclerView) albums.getContentView();
        // Three entries for two albums; the title check below confirms that position 2 is
        // Screenshots.
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list, 2);
        assertFalse(albums.isShowing());
        assertEquals("Screenshots", title.getText().toString());
        // Filtering leaves the camera tile plus the single screenshot: 1 + 1 = 2.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Position 0 is the camera tile, so position 1 is the only image left, whose path must be
        // shot.
        tap(grid, 1);
        assertTrue(top() instanceof CutFragment);
        assertEquals(shot, top().getArguments().getString("path"));
    }

    @Test
    public void cameraPhotoSavedAndHandedOn() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The source photo is 64 wide and 48 high, so a quarter turn must yield 48 by 64.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        JpegCamera.jpeg = bytes.toByteArray();
        // A default CameraInfo has facing 0, which is CAMERA_FACING_BACK, so camera 0 is a back
        // camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Position 0 of the grid is the camera tile.
        tap(openPicker(), 0);
        CameraFragment camera = (CameraFragment) top();
        idle(300);
        // The first preview frame enables capture.
        shadowOf(camera.surfaceView.mCamera).invokePreviewCallback(new byte[0]);
        assertTrue(camera.btCapture.isEnabled());

        // Capture first, then confirm with the OK button; only the confirm hands the photo on to
        // the cut editor.
        camera.btCapture.performClick();
        idle();
        camera.btOk.performClick();
        idle();
        assertTrue(top() instanceof CutFragment);
        File photo = new File(top().getArguments().getString("path"));
        // The JPEG capture is stored as a PNG inside a folder named easy_cut.
        assertEquals("easy_cut", photo.getParentFile().getName());
        assertTrue(photo.getName().endsWith(".png"));
        // The back camera's photo is turned by 90 degrees.
        BufferedImage saved = ImageIO.read(photo);
        assertEquals(48, saved.getWidth());
        assertEquals(64, saved.getHeight());
    }

    @Test
    public void fixedHeightDropDownShowsWithContentOutsideAnActivity() throws Exception {
        openPicker();
        // The content view is built from the application context rather than the activity, with
        // full width and a fixed height of 300 px.
        PopupWindowCompat popup = new PopupWindowCompat(new View(context()), ViewGroup.LayoutParams.MATCH_PARENT, 300);
        popup.showAsDropDown(activity.findViewById(R.id.picture_tv_title));
        assertTrue(popup.isShowing());
    }
}
