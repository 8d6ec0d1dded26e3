/*
 * Watches the touches that reach a RecyclerView before its cells get them, and turns a single tap
 * on a cell into an onItemClick call with that cell and its adapter position. A GestureDetector
 * decides what counts as a tap, and only the event that completes one is consumed.
 */
package com.nordazo.ugaday_pesnyu.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onItemClick with the cell and its adapter position on a single tap of a RecyclerView cell.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Of the callbacks, only onSingleTapUp answers true, so the detector returns true for the
        // up event that ends a single tap. It returns false for the second tap of a double tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            // If the cell's adapter position is unknown, getChildAdapterPosition gives
            // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            // Returning true consumes the event, so the RecyclerView does not hand it on to the
            // cell.
            return true;
        }
        return false;
    }

    /**
     * Left empty because the tap is fully handled while intercepting.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
