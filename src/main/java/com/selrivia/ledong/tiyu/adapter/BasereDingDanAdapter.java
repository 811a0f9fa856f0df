package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;

import java.util.List;

/**
 * Placeholder rows of the hotel introduction (sights and food nearby), as BaserePingLunAdapter.
 */
public class BasereDingDanAdapter extends BaserePingLunAdapter {

    public BasereDingDanAdapter(List<String> list, Context context, int layout) {
        super(list, context, layout);
    }
}
