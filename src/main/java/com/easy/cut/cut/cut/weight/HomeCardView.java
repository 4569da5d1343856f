/*
 * Card widget that shows an icon, a number and a tip text taken from its XML attributes. The
 * constructor reads the attributes into fields, inflates layout_home_card and binds its three
 * child views, then copies the fields into those views. bindData depends on both earlier steps, so
 * that order must stay. Changing the fields later has no effect on screen unless bindData is
 * called again.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easy.cut.cut.cut.R;

public class HomeCardView extends CardView {
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_tip)
    public TextView tvTip;
    @BindView(R.id.iv_image)
    public ImageView ivImage;

    public Drawable icon;
    public int number;
    public String tipText;

    public HomeCardView(Context context) {
        this(context,null);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
        bindData();
    }

    public final void initView() {
        // With a null parent the inflated root's layout attributes are ignored, and addView gives
        // it default layout params.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_card,null);
        ButterKnife.bind(this,v);
        addView(v);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.HomeCardView);
        icon = ta.getDrawable(R.styleable.HomeCardView_hcv_icon);
        // A missing hcv_number shows as "0".
        number = ta.getInt(R.styleable.HomeCardView_hcv_number, 0);
        tipText = ta.getString(R.styleable.HomeCardView_hcv_tip);
        ta.recycle();
    }
    public final void bindData(){
        ivImage.setImageDrawable(icon);
        tvNum.setText(String.valueOf(number));
        tvTip.setText(tipText);
    }
}
