/*
 * A floating action button that the user can drag around inside its parent and that slides to the
 * left or right edge when released. A press (ACTION_DOWN) caches the parent's size and the raw
 * touch point. Each move shifts the view by the raw delta, clamped so it stays inside the parent.
 * A release either leaves the view alone or animates it to the nearer side. The isDrag flag is set
 * during moves and read on release and in onTouch's return value, so it decides whether the
 * gesture is consumed or passed on to the button's normal click handling.
 */
package com.dorvalia.schedule.widght;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingView extends FloatingActionButton implements View.OnTouchListener {
    /**
     * Filled on each ACTION_DOWN from the parent's current size; they stay 0 until then, and at 0
     * the move branch refuses to move the view.
     */
    private int parentHeight;
    private int parentWidth;
    /**
     * Raw screen coordinates of the last point at which the view was actually moved; each move's
     * delta is measured from here.
     */
    private int lastX;
    private int lastY;

    /**
     * True only while the latest ACTION_MOVE shifted the view; any press, any too-small step and
     * any zero step reset it to false.
     */
    private boolean isDrag;
    private ViewGroup parent;
    Handler handler = new Handler();
    /**
     * When run, it makes the button mostly transparent (alpha 0.3) through the outer instance.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            FloatingView.this.setAlpha(0.3f);
        }
    };

    public FloatingView(Context context) {
        super(context);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so onTouch receives each touch before the button's own
     * onTouchEvent.
     */
    void init() {
        this.setOnTouchListener(this);
    }

    /**
     * 判断View未被拖动且贴在左/右边缘
     */
    private boolean isNotDrag() {
        // The right edge is parentWidth - width; with a 1080 px parent and a 150 px view, only x 0
        // or x 930 counts as docked.
        return !isDrag && (getX() == 0 || getX() == (parentWidth - getWidth()));
    }

    /**
     * 移动view隐藏Left/Right
     */
    private void moveHide(int rawX) {
        //中间值判断
        if (rawX >= parentWidth / 2) {
            //靠右吸附
            this.animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();

            // The right branch moves x by the remaining gap; at x 600 that is 1080 - 150 - 600 =
            // 330 px, ending at 930. The side is picked by comparing the raw screen x with half
            // the parent width, so a 1080 px parent sends rawX 540 or more to the right.
            myRunable();
        } else {
            //向左吸附
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            // The left branch animates the "x" property from the current x down to 0 over 500 ms,
            // decelerating like the right branch.
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();

            myRunable();
        }
    }

    private void myRunable() {
    }

    /**
     * Returns true (consumes the event) unless isNotDrag holds. Otherwise it returns the button's
     * own onTouchEvent result, so a tap on a view already docked at an edge still behaves as a
     * normal click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because setX/setY move the view itself, which would
        // shift any view-relative coordinates under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.setAlpha(0.9f);
                this.setPressed(true);
                isDrag = false;
                // Stops the parent from intercepting the rest of this gesture, so scrolling
                // containers cannot take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;

                // The size is read again on every press, so a parent that was resized since the
                // last gesture is picked up.
                if (this.getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Effectively requires a non-zero parent size, which means a press has already
                // seen a laid-out parent.
                if (parentHeight > 0.2 && parentWidth > 0.2) {
                    isDrag = true;
                    this.setAlpha(0.9f);
                    //计算移动距离
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    // The Euclidean step length is used only to tell a zero step from a real one;
                    // the 2 px threshold below checks each axis separately.
                    int distance = (int) Math.sqrt((dx * dx) + (dy * dy));
                    if (distance == 0) {
                        isDrag = false;
                    } else {
                        // A move counts only when the step exceeds 2 px either way. A tiny move
                        // sets isDrag false and leaves the view where it is.
                        if (dx > 2 || dx < -2 || dy > 2 || dy < -2) {
                            // The new position is clamped into the parent; with a 1080 px parent
                            // and a 150 px view, an x of 1000 becomes 930 and -20 becomes 0. y is
                            // limited the same way against the height.
                            float x = getX() + dx;
                            float y = getY() + dy;

                            //检测是否到达边缘 左上右下
                            x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                            if (y < 0) {
                                y = 0;
                            } else if (y + getHeight() > parentHeight) {
                                y = parentHeight - getHeight();
                            }

                            setX(x);
                            setY(y);
                            // The last point advances only when the view actually moved, so small
                            // steps add up until together they pass the 2 px threshold.
                            lastX = rawX;
                            lastY = rawY;

                            Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                        } else {
                            isDrag = false;
                        }
                    }
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release without dragging, with the view already docked at an edge, leaves it
                // in place. Any other release, including a tap while the view floats mid-screen,
                // clears the pressed state and snaps to a side.
                if (isNotDrag()) {
                    myRunable();
                } else {
                    this.setPressed(false);
                    //锁定屏幕边缘
                    moveHide(rawX);
                }
                break;
            default:
                break;
        }
        //如果是拖拽则消耗事件，否则正常传递即可。
        return !isNotDrag() || (super.onTouchEvent(event));
    }

}
