package com.selrivia.ledong.tiyu.adapter;

import android.content.Context;

import java.util.List;

/**
 * Placeholder rows of the follow / fan list, as BaserePingLunAdapter.
 */
public class BasereWoDeGuanZhuAdapter extends BaserePingLunAdapter {

    public BasereWoDeGuanZhuAdapter(List<String> list, Context context, int layout) {
        super(list, context, layout);
    }
}
