/*
 * Bottom tool bar for the cut screen that switches between cut-out and eraser modes and exposes
 * the stroke-size seek bar. Each click records an analytics event and sets mode, then
 * updateModeState marks the matching icon selected and tells the listener.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;
import com.umeng.analytics.MobclickAgent;

public class CutBottomToolView extends FrameLayout {

    public enum CutMode {
        CUT_OUT, ERASER
    }

    public interface OnModeUpdateListener {
        void onModeUpdate(CutMode mode);
    }

    @BindView(R.id.iv_cut_out)
    public ImageView ivCutOut;
    @BindView(R.id.iv_eraser)
    public ImageView ivEraser;
    @BindView(R.id.stroke_seek_bar)
    public SeekBar strokeSeekBar;

    /**
     * Starts as CUT_OUT; initView applies it to the icons before any listener can be set.
     */
    public CutMode mode = CutMode.CUT_OUT;

    public OnModeUpdateListener modeListener;

    public CutBottomToolView(Context context) {
        this(context, null);
    }

    public CutBottomToolView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutBottomToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cut_bottom_tool, null);
        ButterKnife.bind(this, view);
        addView(view);
        // Runs inside the constructor, so modeListener is still null and nobody is told the
        // initial mode.
        updateModeState();
    }

    public final void updateModeState() {
        ivCutOut.setSelected(mode == CutMode.CUT_OUT);
        ivEraser.setSelected(mode == CutMode.ERASER);
        // Runs on every click even when the mode did not change, so the listener can receive the
        // same mode twice.
        if (modeListener != null)
            modeListener.onModeUpdate(mode);
    }

    @OnClick(R.id.rl_cut_out)
    public void cutOut() {
        MobclickAgent.onEvent(getContext(), "cut_bottom_cut_out");
        mode = CutMode.CUT_OUT;
        updateModeState();
    }

    @OnClick(R.id.rl_eraser)
    public void eraser() {
        MobclickAgent.onEvent(getContext(), "cut_bottom_eraser");
        mode = CutMode.ERASER;
        updateModeState();
    }

    /**
     * Setting the listener does not report the current mode; it is first told on the next click.
     */
    public void setOnModeUpdateListener(OnModeUpdateListener modeListener) {
        this.modeListener = modeListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // Seek bar events go straight to the caller's listener; this view never reads the stroke
        // value itself.
        strokeSeekBar.setOnSeekBarChangeListener(listener);
    }

}
