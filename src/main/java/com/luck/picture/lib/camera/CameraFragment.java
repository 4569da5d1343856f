/*
 * Hosts a camera preview that captures one photo, shows it for confirmation, and writes it to the
 * file path passed in through newInstance. A capture releases the camera, decodes the image bytes,
 * rotates them by the degree the surface view reports and flips shots from camera id 1 before
 * showing the result in ivPhoto. Which buttons show follows the isCamera flag: true means live
 * preview controls, false means remake and ok controls for the taken photo. Confirming saves the
 * bitmap on an io thread, then closes the dialog and pops with RESULT_OK. The camera is released
 * whenever the fragment goes invisible and reopened on return only while in preview mode.
 */
package com.luck.picture.lib.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.CameraSurfaceView;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseFragment;
import unnamed.StatusBarUtils;

public class CameraFragment extends BaseFragment implements CameraSurfaceView.PreviewListener {

    /**
     * The target file path travels in the arguments bundle under the key "path" and is read back
     * only in ok() when the photo is saved.
     */
    public static CameraFragment newInstance(String path) {

        Bundle args = new Bundle();
        args.putString("path", path);
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.preview)
    public CameraSurfaceView surfaceView;
    @BindView(R.id.bt_capture)
    public Button btCapture;
    @BindView(R.id.bt_camera_revert)
    public Button btRevert;
    @BindView(R.id.bt_flash_light)
    public Button btFlashLight;

    @BindView(R.id.tv_black_tip)
    public TextView tvBlackTip;

    @BindView(R.id.bt_remake)
    public Button btRemake;
    @BindView(R.id.bt_ok)
    public Button btOk;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;

    /**
     * True while the live preview is shown, false once a photo is up for review; updateUI sets it
     * and onSupportVisible reads it to decide whether to reopen the camera.
     */
    public boolean isCamera = true;

    /**
     * The current decoded and rotated photo (also flipped for camera 1); recycled before each new
     * capture and written to disk by ok().
     */
    public Bitmap photoBitmap;
    public PictureDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared base layout and takes its ll_parent container so a status-bar view
        // can sit above the camera layout.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.picture_fragment_base, null)
                .findViewById(R.id.ll_parent);
        // 状态栏
        if (isAddStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            linearLayout.addView(StatusBarUtils.Factory.create(getContext(), new ColorDrawable(Color.TRANSPARENT)));
        }
        // With attachToRoot true, inflate returns linearLayout itself, so the fragment binds
        // against and returns the container holding both the status bar and the camera layout.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout
                .picture_fragment_camera, linearLayout, true);
        ButterKnife.bind(this, childView);
        return childView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        surfaceView.setOnPreviewListener(this);
        // Capture and camera switching stay disabled, with the black tip shown, until onPreview
        // reports that preview is running.
        setBtState(false);
        // Opening the camera is deferred by 200 ms on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                surfaceView.onResume();
            }
        }, 200);
    }

    /**
     * true hides the black tip and enables capture and switching; false does the reverse. Flash,
     * remake and ok are not touched here.
     */
    private void setBtState(boolean enable) {
        tvBlackTip.setVisibility(enable ? View.GONE : View.VISIBLE);
        btCapture.setEnabled(enable);
        btRevert.setEnabled(enable);
    }

    @OnClick(R.id.bt_camera_revert)
    public void cameraRevert() {
        int cameraId = surfaceView.getCameraId();
        // Toggles between ids 0 and 1: id 0 switches to 1, any other id switches to 0; the flash
        // button is then refreshed because it only applies to id 0.
        surfaceView.revertCamera(cameraId == 0 ? 1 : 0);
        updateFlashLightState();
    }

    @OnClick(R.id.bt_flash_light)
    public void flashLight() {
        // The button's selected state mirrors whether flash is on, so an unselected button before
        // the tap means turn flash on.
        boolean isSelected = btFlashLight.isSelected();
        surfaceView.setFlashLight(!isSelected);
        btFlashLight.setSelected(!isSelected);
        updateFlashLightState();
    }

    /**
     * Flash control shows only for camera id 0; for any other id it is hidden and deselected.
     */
    private void updateFlashLightState() {
        int cameraId = surfaceView.getCameraId();
        if (cameraId == 0) {
            btFlashLight.setVisibility(View.VISIBLE);
        } else {
            btFlashLight.setVisibility(View.GONE);
            btFlashLight.setSelected(false);
        }
    }

    @OnClick(R.id.bt_capture)
    public void capture() {
        // The button is disabled only when takePicture accepts the request, blocking a second
        // capture while one is pending; a false return leaves it enabled.
        if (surfaceView.takePicture(mPictureCallback)) {
            btCapture.setEnabled(false);
        }
    }

    public Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The camera is released first so the preview stops while the photo is reviewed;
            // remake() reopens it through onResume.
            surfaceView.releaseCamera();

            // Frees the previous photo's pixels before a new one replaces it.
            if (photoBitmap != null) {
                photoBitmap.recycle();
                photoBitmap = null;
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // The unrotated decode is recycled once the rotated copy exists, so only one full-size
            // bitmap is kept per step.
            Bitmap rotated = PictureFileUtils.rotaingImageView(surfaceView
                    .getPhotoRotationDegree(), bitmap);
            bitmap.recycle();
            // Camera id 1 adds a flip step: decode, rotate, flip, with both intermediate bitmaps
            // recycled and only the flipped one kept.
            if (surfaceView.getCameraId() == 1) {
                photoBitmap = PictureFileUtils.getFlipBitmap(rotated);
                rotated.recycle();
            } else {
                photoBitmap = rotated;
            }
            // Switches to review mode so ivPhoto is visible before Glide loads the bitmap into it.
            updateUI(false);
            Glide.with(CameraFragment.this).load(photoBitmap).into(ivPhoto);
        }
    };

    @OnClick(R.id.bt_ok)
    public void ok() {
        // Does nothing when no photo has been taken.
        if (photoBitmap != null) {
            final String path = getArguments().getString("path");

            // The loading dialog stays up until the consumer below runs after the save.
            showPleaseDialog();

            // The file is written on the io scheduler. Back on the main thread the dialog closes
            // and the fragment pops with Activity.RESULT_OK.
            disposable =
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) {
                            // Runs on the io scheduler; the emitted path only signals completion
                            // to the consumer.
                            File file = new File(path);
                            PictureFileUtils.saveBitmapFile(photoBitmap, file);
                            e.onNext(path);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String path) {
                                    dismissDialog();
                                    // No data intent is passed, so the caller reads the photo from
                                    // the path it supplied.
                                    setFragmentResult(Activity.RESULT_OK, null);
                                    pop();
                                }
                            });

        }
    }

    /**
     * Subscription for the pending save, disposed in onDestroy so its consumer does not run after
     * the fragment is gone.
     */
    public Disposable disposable;

    /**
     * Does nothing when no dialog exists or it is not showing; exceptions from dismiss are printed
     * rather than propagated.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.bt_remake)
    public void remake() {
        // Reopens the camera released in onPictureTaken and restores preview controls; photoBitmap
        // is kept until the next capture recycles it.
        surfaceView.onResume();
        updateUI(true);
    }

    /**
     * The parameter shadows the field, which is assigned first. Preview mode shows capture, switch
     * and, for camera 0 only, flash, and hides remake, ok and the photo; review mode inverts this,
     * with capture INVISIBLE so it keeps its layout space.
     */
    private void updateUI(boolean isCamera) {
        this.isCamera = isCamera;
        btCapture.setVisibility(isCamera ? View.VISIBLE : View.INVISIBLE);
        btCapture.setEnabled(this.isCamera);
        btRemake.setVisibility(this.isCamera ? View.GONE : View.VISIBLE);
        btOk.setVisibility(this.isCamera ? View.GONE : View.VISIBLE);
        btFlashLight.setVisibility(this.isCamera && surfaceView.getCameraId() == 0 ? View.VISIBLE : View.GONE);
        btRevert.setVisibility(this.isCamera ? View.VISIBLE : View.GONE);
        ivPhoto.setVisibility(this.isCamera ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPreview() {
        setBtState(true);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Frees the camera each time the fragment leaves view.
        surfaceView.releaseCamera();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reopens only if a preview had already started (black tip hidden) and no photo is under
        // review, so returning during review keeps the captured image.
        if (tvBlackTip.getVisibility() == View.GONE && isCamera) {
            surfaceView.onResume();
        }
    }

    /**
     * Decides whether onCreateView adds a transparent status-bar view on KitKat and later; true
     * here.
     */
    public boolean isAddStatusBar() {
        return true;
    }

    /**
     * False whenever a status-bar view is added, which with isAddStatusBar returning true is every
     * case; otherwise true only on KitKat and later.
     */
    public boolean isAddMargin() {
        if (isAddStatusBar()) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @OnClick(R.id.picture_bt_cancel)
    public void close() {
        pop();
    }

    /**
     * 显示loading dialog
     */
    public void showPleaseDialog() {
        // Any existing dialog is dismissed before a new one is created, so repeated calls do not
        // stack dialogs.
        dismissDialog();
        dialog = new PictureDialog(getContext());
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a save still in flight so its consumer will not dismiss, set a result or pop on
        // a destroyed fragment.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
