/*
 * Shows a live preview from the legacy android.hardware.Camera API on a SurfaceView sized to a
 * 16:9 portrait box. The host calls onResume to open the camera and start the preview,
 * surfaceCreated starts it again once the surface exists, and surfaceDestroyed or releaseCamera
 * frees it. The open camera is kept in mCamera, which each operation checks for null first;
 * releaseCamera sets it back to null so onResume and revertCamera can reopen. Taps trigger
 * autofocus until a picture is taken, and each preview frame is reported to an optional
 * PreviewListener.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public SurfaceHolder mHolder;
    /**
     * Null whenever no camera is open; only onResume assigns it and only releaseCamera clears it.
     */
    public Camera        mCamera;

    /**
     * Id of the camera to open; getCamera resets it to the back camera if opening this id fails.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Target used by getProperSize, where only its ratio and the minimum width matter.
     */
    public int pWidth = 1280;
    public int pHeight = 720;

    public PreviewListener listener;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mHolder = getHolder();
        mHolder.addCallback(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    // 触发自动对焦，不需要回调
                    mCamera.autoFocus(null);
                }
            }
        });
    }

    /**
     * Returns null when both the requested camera and the back camera fail to open, so callers
     * must check the result.
     */
    private Camera getCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            try {
                camera = Camera.open(cameraId);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return camera;
    }

    private void setStartPreview(Camera camera, SurfaceHolder holder) {

        try {
            // Any exception here only gets logged and skips the remaining steps, so the preview is
            // then not started.
            setCameraConfig(mCamera.getParameters());
            setCameraDisplayOrientation();
            camera.setPreviewCallback(this);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCameraConfig(Camera.Parameters parameters) {

        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // A null result leaves the camera's current picture size, and below its preview size,
        // unchanged.
        Camera.Size pictureSize = getProperSize(pictureSizes, pWidth, pHeight);
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }

        parameters.setPictureFormat(ImageFormat.JPEG);

        Camera.Size previewSize = getProperSize(previewSizes, pWidth, pHeight);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }

        mCamera.setParameters(parameters);
    }

    private void setCameraDisplayOrientation() {
        if (mCamera == null) {
            return;
        }
        // Display rotation is taken as 0. A front sensor reporting 270 gives (360 - 270) % 360 =
        // 90 to undo the mirror, and a back sensor reporting 90 gives 90.
        int rotation;
        android.hardware.Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + 0) % 360;
            rotation = (360 - rotation) % 360;  // compensate the mirror
        } else {  // back-facing
            rotation = (info.orientation + 0 + 360) % 360;
        }
        mCamera.setDisplayOrientation(rotation);
    }

    /**
     * Sorts the list in place by width, so the first match is the narrowest size with exactly the
     * target ratio and at least the target width. The ratio test cross-multiplies to stay in
     * integers: 1920x1080 against 1280x720 gives 1920*720 = 1080*1280 = 1382400, a match. Returns
     * null if nothing qualifies.
     */
    private Camera.Size getProperSize(List<Camera.Size> sizes, int targetWidth, int targetHeight) {

        // 按照宽度从小到大的顺序排列
        Collections.sort(sizes, new SizeL2hComparator());
        for (Camera.Size item : sizes) {
            if (item.width * targetHeight == item.height * targetWidth) {
                if (item.width >= targetWidth) {
                    return item;
                }
            }
        }
        return null;
    }

    public class SizeL2hComparator implements Comparator<Camera.Size> {

        private SizeL2hComparator() {
        }

        @Override
        public int compare(Camera.Size size1, Camera.Size size2) {
            if (size1.width > size2.width) {
                return 1;
            } else if (size1.width < size2.width) {
                return -1;
            }
            return 0;
        }
    }

    public int getPhotoRotationDegree() {
        // CAMERA_FACING_BACK is 0, so the back camera gives 90 and any other id gives 270.
        return cameraId == 0 ? 90 : 270;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measures a 16:9 portrait box that covers the offered space and overflows one side.
        // 1080x2340 is taller than 16:9, so the width becomes (int)(2340 / 1.777...) = 1316.
        // 1080x1800 is not, so the height becomes (int)(1080 * 16 / 9) = 1920.
        final int visibleWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int visibleHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (1.0f * visibleHeight / visibleWidth > 16.f / 9) {
            setMeasuredDimension((int) (visibleHeight / (16.f / 9)), visibleHeight);
        } else {
            setMeasuredDimension(visibleWidth, (int) (visibleWidth * (16.f / 9)));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Handles the case where onResume opened the camera before the surface existed.
        if (mCamera != null)
            setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void onResume() {
        if (mCamera == null) {
            mCamera = getCamera();
            if (mHolder != null && mCamera != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // Clearing the callback before release stops onPreviewFrame for this camera. Nulling
            // mCamera lets onResume open a new one.
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    public boolean takePicture(Camera.PictureCallback jpeg) {
        if (mCamera == null) {
            return false;
        }
        // Removing the click listener stops taps from calling autoFocus after a capture. Nothing
        // in this class sets it again.
        mCamera.takePicture(null, null, jpeg);
        setOnClickListener(null);
        return true;
    }

    public void setFlashLight(boolean open) {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // Torch keeps the flash lit continuously. A failing setParameters is swallowed, and
            // the flash stays as it was.
            parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            try {
                mCamera.setParameters(parameters);
            } catch (Exception e) {

            }
        }
    }

    public void revertCamera(int cameraId) {
        // Only a different id causes a reopen. releaseCamera clears mCamera, so onResume then
        // opens the new id and restarts the preview.
        if (this.cameraId != cameraId) {
            this.cameraId = cameraId;
            releaseCamera();
            onResume();
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame bytes are not passed on; the listener only learns that a frame arrived.
        if (listener != null) {
            listener.onPreview();
        }
    }

    public void setOnPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    public interface PreviewListener {

        void onPreview();
    }
}
