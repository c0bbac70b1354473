/*
 * Holds two children: the first is laid out against the right edge and stays put, the second
 * covers it and can be dragged left by up to the first child's width through a ViewDragHelper. On
 * release, and on open or close, the content settles fully open or fully closed, and open records
 * that end state. Each change of open is reported once to the SwipeListener. onLayout places the
 * content from open, so a layout pass without animation snaps it to the recorded state.
 */
package com.dorvalia.schedule.widght.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 左滑露出操作按钮的布局：第一个子View是藏在右侧的按钮区，第二个子View是内容，
 * 向左拖动内容即露出按钮区
 */
public class SwipeRevealLayout extends ViewGroup {

    interface SwipeListener {
        void onStateChanged(SwipeRevealLayout layout, boolean open);
    }

    /**
     * Drives capture, clamping and settling of the content; created once in the constructor.
     */
    private final ViewDragHelper dragHelper;
    private View secondaryView;
    private View mainView;
    /**
     * The state the content is at or heading to; it is set before settling starts, not when the
     * slide ends.
     */
    private boolean open;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the content is draggable; touches on the button area are not captured.
                return child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left between minus the button width and 0: with buttons 120 wide, a drag
                // to -200 stops at -120 and one to +30 stays at 0.
                return Math.max(-secondaryView.getWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A non-zero range lets the helper take horizontal drags that start on clickable
                // views inside the content.
                return secondaryView.getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward one closes; with no velocity it opens
                // only if over half the buttons show, e.g. width 120 opens at left -70 and closes
                // at -50.
                boolean toOpen = xvel < 0 || (xvel == 0 && -mainView.getLeft() > secondaryView.getWidth() / 2);
                setOpen(toOpen);
                dragHelper.settleCapturedViewAt(toOpen ? -secondaryView.getWidth() : 0, mainView.getTop());
                // Invalidating starts computeScroll, which carries the settle forward frame by
                // frame.
                invalidate();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML must give the button area first and the content second; both are read once here
        // by index.
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured freely first so this layout can size itself to the largest of
        // them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Both children take the row's height, the content also its width.
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        secondaryView.measure(MeasureSpec.makeMeasureSpec(secondaryView.getMeasuredWidth(), MeasureSpec.EXACTLY), exactHeight);
        mainView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Buttons sit flush against the right edge, under the content.
        secondaryView.layout(width - secondaryView.getMeasuredWidth(), 0, width, secondaryView.getMeasuredHeight());
        // With buttons 120 wide and open true, the content is placed at left -120, exposing the
        // buttons; closed, it covers them at 0.
        int left = open ? -secondaryView.getMeasuredWidth() : 0;
        mainView.layout(left, 0, left + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a move counts as a drag and then takes the events from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
            // Once a drag is under way, the parent, such as a scrolling list, can no longer take
            // the gesture back.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs after each invalidate; continueSettling moves the content one step and returns true
        // while the settle is still running.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isOpened() {
        return open;
    }

    public void open(boolean animation) {
        move(true, animation);
    }

    public void close(boolean animation) {
        move(false, animation);
    }

    private void move(boolean toOpen, boolean animation) {
        // The state is recorded and reported before the content moves.
        setOpen(toOpen);
        int left = toOpen ? -secondaryView.getWidth() : 0;
        // smoothSlideViewTo returns false when the content is already at left; then, or without
        // animation, any running settle is stopped and a layout pass places the content from open.
        if (animation && dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    private void setOpen(boolean open) {
        // The listener hears only real changes, so closing a closed layout reports nothing.
        if (this.open != open) {
            this.open = open;
            if (swipeListener != null) {
                swipeListener.onStateChanged(this, open);
            }
        }
    }

    /**
     * Package-private; ViewBinderHelper sets it on each bind.
     */
    void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
