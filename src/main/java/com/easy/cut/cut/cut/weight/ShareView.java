/*
 * Row of share targets inflated from layout_share whose clicks are forwarded to an
 * OnShareListener. At construction each of the three app-specific rows is hidden when
 * AppUtils.isAppInstalled reports its package missing; the fourth "others" row always stays
 * visible. Clicks made before setOnShareListener, or after it is given null, are ignored.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;

import unnamed.AppUtils;

public class ShareView extends RelativeLayout {
    @BindView(R.id.ll_ins)
    public LinearLayout llIns;
    @BindView(R.id.ll_facebook)
    public LinearLayout llFacebook;
    @BindView(R.id.ll_twitter)
    public LinearLayout llTwitter;

    /**
     * Single listener; setting another replaces it.
     */
    public OnShareListener listener;

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_share, null);
        // Binding must precede the visibility checks below, which use the bound fields.
        ButterKnife.bind(this, v);
        addView(v);

        // GONE rather than INVISIBLE, so a missing app's row takes no space in the layout.
        if(!AppUtils.isAppInstalled(getContext(),"com.facebook.katana"))llFacebook.setVisibility(GONE);
        if(!AppUtils.isAppInstalled(getContext(),"com.instagram.android"))llIns.setVisibility(GONE);
        if(!AppUtils.isAppInstalled(getContext(),"com.twitter.android"))llTwitter.setVisibility(GONE);
    }

    @OnClick(R.id.ll_ins)
    public void ins() {
        if (listener != null) listener.shareIns();
    }

    @OnClick(R.id.ll_facebook)
    public void facebook() {
        if (listener != null) listener.shareFacebook();
    }

    @OnClick(R.id.ll_twitter)
    public void twitter() {
        if (listener != null) listener.shareTwitter();
    }

    /**
     * ll_others has no field, only this click handler, so its visibility is never changed here.
     */
    @OnClick(R.id.ll_others)
    public void others() {
        if (listener != null) listener.shareOthers();
    }

    /**
     * One callback per row; the view passes no data, so the listener must obtain what to share
     * itself.
     */
    public interface OnShareListener {
        void shareIns();

        void shareFacebook();

        void shareTwitter();

        void shareOthers();
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }
}
