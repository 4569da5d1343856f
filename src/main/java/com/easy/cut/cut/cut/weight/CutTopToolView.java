/*
 * Top toolbar with close, complete, undo and redo buttons. It inflates its layout, binds the
 * buttons with ButterKnife and forwards each click to one CutTopToolListener. Clicks while no
 * listener is set do nothing, and the owner can enable or disable the undo and redo buttons.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;

/**
 * 顶部工具栏，有取消、确认、撤销、重做
 */
public class CutTopToolView extends FrameLayout{

    @BindView(R.id.bt_undo)
    public Button btUndo; //撤销按钮
    @BindView(R.id.bt_redo)
    public Button btRedo; //重做按钮


    public CutTopToolListener listener;

    public CutTopToolView(Context context) {
        this(context, null);
    }

    public CutTopToolView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutTopToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    public final void inflateView() {
        // The layout is inflated without a parent and then added, so it becomes a child of this
        // FrameLayout. Binding must happen before any setUndoEnable or setRedoEnable call, since
        // those use the bound buttons.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cut_top_tool, null);
        ButterKnife.bind(this, view);
        this.addView(view);
    }

    /**
     * The binding attaches each click handler, and each does nothing while no listener is set.
     */
    @OnClick(R.id.bt_undo)
    public void undo(){
        if(listener!=null){
            listener.onUndo();
        }
    }

    @OnClick(R.id.bt_redo)
    public void redo(){
        if(listener!=null){
            listener.onRedo();
        }
    }

    @OnClick(R.id.bt_close)
    public void close(){
        if(listener!=null){
            listener.onClose();
        }
    }

    @OnClick(R.id.bt_complete)
    public void complete(){
        if(listener!=null){
            listener.onComplete();
        }
    }

    public void setUndoEnable(boolean enable) {
        btUndo.setEnabled(enable);
    }

    public void setRedoEnable(boolean enable) {
        btRedo.setEnabled(enable);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type. It only stores the
     * toolbar listener and does not attach a plain click listener to this view.
     */
    public void setOnClickListener(CutTopToolListener listener){
        this.listener = listener;
    }

    public interface CutTopToolListener{
        //撤销Click
        void onUndo();
        //重做Click
        void onRedo();
        //关闭Click
        void onClose();
        //完成Click
        void onComplete();
    }

}
