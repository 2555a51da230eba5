/*
 * Timer task that animates a fling on a LoopView. Each run moves the view's totalScrollY by a
 * velocity that decays by 20 per tick, then posts message 1000 to the view's handler. Once the
 * speed falls to 20 or less, it cancels the Timer and posts message 2000 instead.
 */
package com.cyveren.yunclient.widget.pickerview.lib;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final LoopView loopView;
    final float initialVelocity;
    final Timer timer;
    float currentVelocity;

    LoopTimerTask(LoopView loopView, float velocityY, Timer timer) {
        this.loopView = loopView;
        this.initialVelocity = velocityY;
        this.timer = timer;
        // marks that the velocity has not been initialised yet
        currentVelocity = 2.147484E9F;
    }

    @Override
    public void run() {
        if (currentVelocity == 2.147484E9F) {
            // The first run clamps the fling speed to ±2000 and keeps its sign.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step is velocity/100, truncated; for example, 2000 moves 20 units per tick, and a
        // positive velocity lowers totalScrollY.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        loopView.totalScrollY = loopView.totalScrollY - i;
        if (!loopView.isLoop) {
            float itemHeight = loopView.lineSpacingMultiplier * loopView.maxTextHeight;
            // Without looping, scrolling is held between the first-item and last-item offsets
            // relative to positon. Hitting either bound sets a velocity of ±40, which the decay
            // brings to ±20, so the next run stops.
            if (loopView.totalScrollY <= (int) ((-loopView.positon) * itemHeight)) {
                currentVelocity = 40F;
                loopView.totalScrollY = (int) ((-loopView.positon) * itemHeight);
            } else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.positon) * itemHeight)) {
                loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * itemHeight);
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
