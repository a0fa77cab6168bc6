/*
 * Listens to a bubble's flight animation and, when it ends, starts a new animator from the bubble
 * view for the same image, so the image keeps flying.
 */
package com.zentalio.message.widget.myBubbleView;

import android.animation.Animator;
import android.widget.ImageView;

class BubbleRestartListener implements Animator.AnimatorListener {
    final BullbeBeautyView bubbleView;
    final ImageView iv;

    BubbleRestartListener(final BullbeBeautyView bubbleView, final ImageView imagView) {
        this.bubbleView = bubbleView;
        this.iv = imagView;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // A new animator is built each time because getValueAnimator picks fresh random curve
        // points, so each loop takes a different path.
        bubbleView.getValueAnimator(iv).start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
