/*
 * Keeps at most one scroll listener per instance. initScrollListener first detaches the one it
 * added earlier, and destroy detaches it and drops the view reference.
 */
package com.selrivia.ledong.tiyu.bean.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Pauses Glide's image loading while a list is flung and resumes it once the list stops.
 */
public class RecyclerViewUtil {

    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    public void initScrollListener(RecyclerView recyclerView) {
        destroy();
        this.recyclerView = recyclerView;
        final Context context = recyclerView.getContext();
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only SETTLING pauses and only IDLE resumes; dragging changes nothing, so a drag
                // right after a fling keeps loading paused until the list stops.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(context).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void destroy() {
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = null;
        scrollListener = null;
    }
}
