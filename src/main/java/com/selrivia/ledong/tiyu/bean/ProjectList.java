/*
 * Reply holding a success flag and data, a plain list of strings with no ids.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class ProjectList {

    private boolean result;
    private List<String> data;

    public boolean isResult() {
        return result;
    }

    public List<String> getData() {
        return data;
    }
}
