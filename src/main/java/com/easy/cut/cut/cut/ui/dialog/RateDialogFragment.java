/*
 * Rating prompt built on BaseDialogFragment. onInit restores the last rating saved in the config
 * preferences and starts listening for changes. A user rating of 3 or less logs one analytics
 * event and opens feedback. A higher rating logs another and opens the app's store page. Either
 * way the rating is saved and the dialog closes.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.BaseDialogFragment;
import unnamed.FeedbackUtils;
import unnamed.StoreUtils;

/**
 * 评分弹窗
 */
public class RateDialogFragment extends BaseDialogFragment implements RatingBar.OnRatingBarChangeListener {
    @BindView(R.id.ratingbar)
    public RatingBar ratingBar;

    /**
     * Set in onInit, and onRatingChanged writes through it, so onInit must run before any user
     * rating.
     */
    public SharedPreferences preferences;

    public static RateDialogFragment newInstance() {
        RateDialogFragment fragment = new RateDialogFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_rate;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onInit() {
        super.onInit();
        preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        float rate = preferences.getFloat("rate",0);
        // The saved value is shown before the listener is attached, so restoring it cannot start
        // the feedback or store path. With nothing saved the bar starts at 0.
        ratingBar.setRating(rate);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @OnClick(R.id.bt_close_rate)
    public void close() {
        dismiss();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The threshold is inclusive: 3.0 goes to feedback, 3.5 opens the
        // store page.
        if (fromUser) {
            if (rating <= 3) {
                MobclickAgent.onEvent(getActivity(), "rate_rate", "rate_0");
                FeedbackUtils.sendFeedback(getContext());
            } else {
                MobclickAgent.onEvent(getActivity(), "rate_rate", "rate_2");
                StoreUtils.openStore(getContext(),getContext().getPackageName());
            }
            // commit writes synchronously, so the new rating is stored before dismiss runs.
            preferences.edit().putFloat("rate",rating).commit();
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read after super.onStart so the dialog exists. An outside tap cannot close it, leaving
        // the close button or a rating as the ways out.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
