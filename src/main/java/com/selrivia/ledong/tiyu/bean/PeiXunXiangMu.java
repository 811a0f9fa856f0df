package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Training items come as plain strings; the screens use the list index as the item id.
 */
public class PeiXunXiangMu {

    private boolean result;
    private List<String> list;

    public boolean isResult() {
        return result;
    }

    public List<String> getList() {
        return list;
    }
}
