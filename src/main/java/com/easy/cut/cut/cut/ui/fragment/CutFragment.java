/*
 * Runs the cut editor: after the first layout it decodes the photo named by the path argument to
 * fit the cut view and pairs it with a blank mask of the same size. The top tool's undo, redo,
 * close and complete go to the handlers here. The bottom tool drives the cut view's mode and its
 * mask's seek bar. The cut view reports whether undo and redo are possible back through
 * setUndoEnabled and setRedoEnabled. Completing writes the result as a PNG under files/stick and
 * opens BgFragment with its path.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.ui.dialog.TutorialDialogFragment;
import com.easy.cut.cut.cut.weight.CutBottomToolView;
import com.easy.cut.cut.cut.weight.CutTopToolView;
import com.easy.cut.cut.cut.weight.CutViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.BaseFragment;
import unnamed.BitmapUtils;
import unnamed.CutHistory;
import unnamed.ToastUtils;

/**
 * Cut editor: the photo from the "path" argument is painted over with a mask; complete saves the
 * painted part as a PNG sticker and opens the background editor with it.
 */
public class CutFragment extends BaseFragment implements CutTopToolView.CutTopToolListener, CutHistory.OnStateUpdateListener {

    @BindView(R.id.ctv_tool)
    public CutTopToolView ctvTool;
    @BindView(R.id.cvg_cut)
    public CutViewGroup cvgCut;
    @BindView(R.id.cbt_tool)
    public CutBottomToolView cbtTool;

    /**
     * loadBitmap reads the "path" argument stored here.
     */
    public static CutFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        CutFragment fragment = new CutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cut;
    }

    @Override
    public void initView() {
        ctvTool.setOnClickListener(this);
        // Mode changes go to the cut view group itself, while seek bar changes go to the mask view
        // inside it.
        cbtTool.setOnModeUpdateListener(cvgCut);
        cbtTool.setOnSeekBarChangeListener(cvgCut.getCvMask());
        cvgCut.setOnStateUpdateListener(this);

        // The bitmaps are sized to the view, so they are made after the first layout.
        cvgCut.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layout passes don't decode and replace the bitmaps again.
                cvgCut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadBitmap();
            }
        });

        // Shown on every visit until the dialog's OK stores "tutorial_dialog".
        if (!getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("tutorial_dialog", false)) {
            TutorialDialogFragment.newInstance().show(getChildFragmentManager(), "tutorial");
        }
    }

    /**
     * Decodes the photo no larger than the view, and a blank mask of the same size.
     */
    public final void loadBitmap() {
        String path = getArguments().getString("path");
        int width = cvgCut.getWidth();
        int height = cvgCut.getHeight();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The bounds-only decode fills outWidth and outHeight without allocating pixels.
        // inSampleSize doubles while both halved sides still reach the view size. For a 4000x3000
        // photo in a 1000x800 view it stops at 2, because 4000/4 = 1000 still fits but 3000/4 =
        // 750 is under 800, so the decode comes out at 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);

        Bitmap src = decoded;
        // The smaller ratio fits the whole photo inside the view: min(1000/2000, 800/1500) = 0.5
        // scales 2000x1500 to 1000x750. A photo already within the view gives a scale of 1 or more
        // and is kept as decoded, never enlarged.
        float scale = Math.min(width * 1f / decoded.getWidth(), height * 1f / decoded.getHeight());
        if (scale < 1) {
            src = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale),
                    Math.round(decoded.getHeight() * scale), true);
            // The sampled decode is released once the scaled copy exists. When no scaling was
            // needed, src is that same bitmap and stays alive.
            decoded.recycle();
        }
        // The mask matches the photo size pixel for pixel and starts fully transparent, so nothing
        // is painted at the start.
        Bitmap mask = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        cvgCut.setSrcBitmap(src);
        cvgCut.setMaskBitmap(mask);
    }

    @Override
    public void onUndo() {
        cvgCut.undo();
    }

    @Override
    public void onRedo() {
        cvgCut.redo();
    }

    @Override
    public void onClose() {
        // Close leaves the editor whether or not an interstitial is shown, since both the closed
        // and the failed callbacks pop.
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                pop();
            }

            @Override
            public void onFailed() {
                pop();
            }
        });
    }

    @Override
    public void onComplete() {
        // process returns null when nothing is painted; the editor stays open.
        Bitmap stick = BitmapUtils.process(cvgCut.getDstBitmap(), true);
        if (stick == null) {
            ToastUtils.show(R.string.cut_nothing_painted);
            return;
        }
        // mkdirs does no harm when the folder already exists. Each save is named by the current
        // time in milliseconds.
        File dir = new File(getContext().getFilesDir(), "stick");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            stick.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error nothing is started and the editor stays open; finally still
            // recycles the sticker.
            return;
        } finally {
            stick.recycle();
        }
        // Only the file path goes to BgFragment, because the sticker bitmap has been recycled by
        // now.
        start(BgFragment.newStickInstance(file.getAbsolutePath()));
    }

    @Override
    public void setUndoEnabled(boolean enable) {
        // Called by the cut view group as its history changes, keeping the top tool's buttons in
        // step with it.
        ctvTool.setUndoEnable(enable);
    }

    @Override
    public void setRedoEnabled(boolean enable) {
        ctvTool.setRedoEnable(enable);
    }
}
