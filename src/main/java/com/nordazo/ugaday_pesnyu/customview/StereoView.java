/*
 * Stacks all its children in one full-size frame and keeps only the child at currentScreen
 * visible. The others are made INVISIBLE, so they keep their measured layout. A vertical drag
 * longer than the system touch slop, measured from ACTION_DOWN to ACTION_UP, moves the index
 * forward or back and reports the new index. setItem jumps straight to an index. Each child added
 * later is shown or hidden by the current index right away.
 */
package com.nordazo.ugaday_pesnyu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * One cube of a cube question. Its children are the cube's faces, and one is shown at a time. A
 * swipe up turns it to the next face and a swipe down to the previous one, wrapping round; every
 * turn is reported to the IStereoListener with the new face's index.
 */
public class StereoView extends ViewGroup {

    /**
     * The system's minimum drag distance in pixels; a shorter move turns nothing.
     */
    private final int touchSlop;
    /**
     * Index of the visible child; if it is past the last child, every child is hidden.
     */
    private int currentScreen;
    private float downY;
    private IStereoListener iStereoListener;

    public interface IStereoListener {
        void toPre(int curScreen);

        void toNext(int curScreen);
    }

    public StereoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setiStereoListener(IStereoListener iStereoListener) {
        this.iStereoListener = iStereoListener;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Returns to the first face without telling the listener.
     */
    public void setCurrentScreenDefault() {
        currentScreen = 0;
        showCurrentScreen();
    }

    /**
     * Turns the cube to face item.
     */
    public void setItem(int item) {
        // The index is taken as given and reported through toNext, whichever way the jump goes.
        currentScreen = item;
        showCurrentScreen();
        if (iStereoListener != null)
            iStereoListener.toNext(currentScreen);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down and up points are compared; the path between them and any ACTION_MOVE are
        // ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > touchSlop) {
                // This is never zero here, because the up branch runs only when there are
                // children; without that check the modulo below would divide by zero.
                int count = getChildCount();
                // A swipe up (dy below zero) adds 1, and a swipe down adds count - 1, which equals
                // minus one modulo count, so the index wraps without going negative. With 4 faces,
                // swiping up from 3 gives (3 + 1) % 4 = 0, and swiping down from 0 gives (0 + 3) %
                // 4 = 3.
                currentScreen = (currentScreen + (dy < 0 ? 1 : count - 1)) % count;
                showCurrentScreen();
                if (iStereoListener != null) {
                    if (dy < 0)
                        iStereoListener.toNext(currentScreen);
                    else
                        iStereoListener.toPre(currentScreen);
                }
            }
        }
        // Every event is claimed, including the down; without that, the matching up would never
        // reach this view.
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each new child gets its visibility from the current index before it is drawn.
        showCurrentScreen();
    }

    private void showCurrentScreen() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility(i == currentScreen ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured to exactly this view's size, so all faces fill the same frame.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // All children take the full bounds, placed at 0,0 relative to this view.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
