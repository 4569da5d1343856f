/*
 * Connects ShareView to the rows of its inflated layout: for each of the four row ids it finds the
 * view, fills the matching field where ShareView has one, keeps the view, and sets a click
 * listener calling the matching ShareView method. unbind reverses this, clearing fields and
 * listeners so the rows no longer hold the ShareView.
 */
package com.easy.cut.cut.cut.weight;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class ShareView_ViewBinding implements Unbinder {
  public ShareView target;

  /**
   * Kept only so unbind can remove the listeners; ll_others is stored here even though ShareView
   * has no field for it.
   */
  public View insView;
  public View facebookView;
  public View twitterView;
  public View othersView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public ShareView_ViewBinding(final ShareView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_ins, "field 'llIns' and method 'ins'");
    target.llIns = Utils.castView(view, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    insView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled clicking
    // after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ins();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facebook, "field 'llFacebook' and method 'facebook'");
    target.llFacebook = Utils.castView(view, R.id.ll_facebook, "field 'llFacebook'", LinearLayout.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twitter, "field 'llTwitter' and method 'twitter'");
    target.llTwitter = Utils.castView(view, R.id.ll_twitter, "field 'llTwitter'", LinearLayout.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_others, "method 'others'");
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.others();
      }
    });
  }

  @Override
  public void unbind() {
    ShareView target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIns = null;
    target.llFacebook = null;
    target.llTwitter = null;

    insView.setOnClickListener(null);
    insView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    othersView.setOnClickListener(null);
    othersView = null;
  }
}
