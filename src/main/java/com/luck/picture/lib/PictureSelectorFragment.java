/*
 * Runs the photo picker. initView builds the grid and the album pop-up, then asks for storage
 * permissions; once they are granted, loadImages reads the device images off the main thread into
 * an "All" folder plus one folder per album. showFolder fills the grid for a folder, with a camera
 * tile first when isCamera is set. Picking an image passes its path, or with compress a scaled
 * copy's path, to the listener. The camera tile starts CameraFragment for a result, and RESULT_OK
 * hands cameraPath to the same listener. Settings come from PictureSelectionConfig.getInstance,
 * and onDestroy disposes the load subscription.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.camera.CameraFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.widget.PopupWindowCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseFragment;
import unnamed.ToastUtils;

/**
 * Photo picker over the device's images, with the settings PictureSelector stored. The chosen
 * image (or a new camera photo) goes to the listener, which decides what follows.
 */
public class PictureSelectorFragment extends BaseFragment {

    /**
     * Images with a longer side above this are scaled down when compress is set.
     */
    public final static int COMPRESS_MAX_SIZE = 1280;

    /**
     * The request code that onFragmentResult matches to tell a camera return apart from other
     * results.
     */
    public final static int REQUEST_CAMERA = 1;

    @BindView(R.id.picture_tv_title)
    public TextView tvTitle;
    @BindView(R.id.picture_recycler)
    public RecyclerView recyclerView;

    /**
     * Receives every selection. Nothing here checks it for null, so it has to be set through
     * setOnPictureSelectListener before the user picks.
     */
    public OnPictureSelectListener listener;
    /**
     * Taken from PictureSelectionConfig.getInstance in initView, the same call
     * PictureSelectionModel uses to store its settings.
     */
    public PictureSelectionConfig config;

    /**
     * "All" first, then one per album in the order the newest images arrive.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public PictureImageGridAdapter adapter;
    /**
     * Lists the folders in the same order as the folders field, so a click position indexes that
     * list.
     */
    public PictureAlbumDirectoryAdapter folderAdapter;
    public PopupWindowCompat folderWindow;

    /**
     * The file the camera writes to; handed on when the camera returns RESULT_OK.
     */
    public String cameraPath;
    /**
     * The subscription of the running image load, kept so onDestroy can dispose it.
     */
    public Disposable disposable;

    public static PictureSelectorFragment newInstance() {
        return new PictureSelectorFragment();
    }

    public void setOnPictureSelectListener(OnPictureSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picture_fragment_selector;
    }

    @Override
    public void initView() {
        config = PictureSelectionConfig.getInstance();

        adapter = new PictureImageGridAdapter(new ArrayList<PictureImageGridAdapter.Item>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                PictureImageGridAdapter.Item item = adapter.getData().get(position);
                // The camera tile has no path, so it opens the camera instead of reporting a
                // selection.
                if (item.itemType == PictureImageGridAdapter.TYPE_CAMERA) {
                    openCamera();
                } else {
                    // compress runs here on the main thread, before the listener is called.
                    String path = config.compress ? compress(item.path) : item.path;
                    listener.onGallerySelect(new LocalMedia(path));
                }
            }
        });
        recyclerView.setAdapter(adapter);

        folderAdapter = new PictureAlbumDirectoryAdapter(new ArrayList<LocalMediaFolder>());
        folderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The window is dismissed first, then the grid switches to the album at the
                // clicked position.
                folderWindow.dismiss();
                showFolder(folders.get(position));
            }
        });
        // Inflated without a parent, because the list becomes the pop-up's content rather than
        // part of this layout.
        RecyclerView folderList = (RecyclerView) LayoutInflater.from(getContext())
                .inflate(R.layout.picture_window_folder, null);
        folderList.setAdapter(folderAdapter);
        folderWindow = new PopupWindowCompat(folderList, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The request is tied to this fragment. A refusal leaves the grid empty and only shows a
        // toast.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((granted) -> {
                    if (granted) {
                        loadImages();
                    } else {
                        ToastUtils.show(R.string.picture_no_permission);
                    }
                });
    }

    /**
     * Reads the images on the io scheduler and shows "All" on the main thread.
     */
    public final void loadImages() {
        // The resolver and the "All" label are fetched on the main thread; the subscribe body then
        // runs on the io scheduler and touches no views.
        final ContentResolver resolver = getContext().getContentResolver();
        final String allName = getString(R.string.picture_all);
        disposable = Observable.create(new ObservableOnSubscribe<List<LocalMediaFolder>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalMediaFolder>> e) {
                LocalMediaFolder all = new LocalMediaFolder(allName);
                // LinkedHashMap keeps albums in first-seen order. Since rows arrive newest first,
                // the album holding the newest image comes right after All.
                Map<String, LocalMediaFolder> albums = new LinkedHashMap<>();
                // Only the file path (DATA) and the album name are requested, and they are read
                // below at indexes 0 and 1.
                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // query returns null when no provider answers.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        String bucket = cursor.getString(1);
                        // Each image goes both into All and into its album, so All holds every
                        // row.
                        all.images.add(path);
                        LocalMediaFolder album = albums.get(bucket);
                        if (album == null) {
                            album = new LocalMediaFolder(bucket);
                            albums.put(bucket, album);
                        }
                        album.images.add(path);
                    }
                    cursor.close();
                }
                List<LocalMediaFolder> result = new ArrayList<>();
                result.add(all);
                result.addAll(albums.values());
                // Emits once. With no cursor or no rows, the list still holds the empty All
                // folder, so get(0) on the main thread has an entry.
                e.onNext(result);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalMediaFolder>>() {
                    @Override
                    public void accept(List<LocalMediaFolder> result) {
                        // folders is replaced as a whole, and the folder adapter gets the same
                        // list, so click positions line up with it.
                        folders = result;
                        folderAdapter.setNewData(folders);
                        showFolder(folders.get(0));
                    }
                });
    }

    /**
     * Fills the grid with one album, behind the camera tile when isCamera is set.
     */
    public final void showFolder(LocalMediaFolder folder) {
        tvTitle.setText(folder.name);
        List<PictureImageGridAdapter.Item> items = new ArrayList<>();
        // With the camera tile, grid position 0 is the camera and image positions shift by one;
        // the click handler goes by item type, not by position.
        if (config.isCamera) {
            items.add(new PictureImageGridAdapter.Item(PictureImageGridAdapter.TYPE_CAMERA, null));
        }
        for (String path : folder.images) {
            items.add(new PictureImageGridAdapter.Item(PictureImageGridAdapter.TYPE_PICTURE, path));
        }
        adapter.setNewData(items);
    }

    @OnClick(R.id.picture_tv_title)
    public void showFolders() {
        // Anchored under the title, which is also the view whose click opens it.
        folderWindow.showAsDropDown(tvTitle);
    }

    @OnClick(R.id.picture_bt_cancel)
    public void cancel() {
        pop();
    }

    public final void openCamera() {
        // outputCameraPath is appended straight to the external storage root, so it needs its own
        // leading separator; for example "/Camera" gives <root>/Camera.
        File dir = new File(Environment.getExternalStorageDirectory() + config.outputCameraPath);
        dir.mkdirs();
        // The name is the current time in milliseconds plus imageFormat, which carries its own
        // dot, as in ".png".
        cameraPath = dir.getPath() + "/" + System.currentTimeMillis() + config.imageFormat;
        // cameraPath is kept in a field because the result bundle is never read; onFragmentResult
        // uses the field instead.
        startForResult(CameraFragment.newInstance(cameraPath), REQUEST_CAMERA);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // RESULT_OK means CameraFragment saved the photo to cameraPath.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            listener.onGallerySelect(new LocalMedia(cameraPath));
        }
    }

    /**
     * Returns the path unchanged when the image is small enough, else the path of a scaled copy
     * saved with imageFormat in the cache dir.
     */
    public final String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // This decode reads bounds only. The longer side decides, so a 1280x4000 portrait is
        // handled just like a 4000x1280 landscape.
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= COMPRESS_MAX_SIZE) {
            return path;
        }
        options.inSampleSize = 1;
        // inSampleSize doubles while the halved long side stays at least 1280. For a long side of
        // 4000 it stops at 2, because 4000/4 = 1000 is under 1280, and the decode is about 2000 on
        // the long side.
        while (longSide / (options.inSampleSize * 2) >= COMPRESS_MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        // This fits the long side to exactly 1280: 1280/2000 = 0.64 turns 2000x1500 into 1280x960.
        // A decode already at or under 1280 gives a scale of 1 or more and is written as it is.
        float scale = COMPRESS_MAX_SIZE * 1f / Math.max(decoded.getWidth(), decoded.getHeight());
        Bitmap scaled = decoded;
        if (scale < 1) {
            scaled = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                    Math.round(decoded.getHeight() * scale), true);
            decoded.recycle();
        }
        File file = new File(getContext().getCacheDir(), System.currentTimeMillis() + config.imageFormat);
        // Only a ".png" imageFormat, in any letter case, writes PNG. Every other suffix writes
        // JPEG at quality 90; PNG ignores the quality value.
        Bitmap.CompressFormat format = ".png".equalsIgnoreCase(config.imageFormat)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the original path is returned, so the selection still goes ahead
            // with the full-size image.
            return path;
        } finally {
            // Recycled on every path out of the try, because the caller only needs the file.
            scaled.recycle();
        }
        return file.getPath();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending load must not reach the views after destroy.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
