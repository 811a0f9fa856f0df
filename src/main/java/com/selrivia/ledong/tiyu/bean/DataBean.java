/*
 * Holds a row of an expandable list whose state is set through setters in code. A parent row keeps
 * its left and right texts, its list of UserCompany child entries and a link to its child
 * DataBean. expand records whether that child is shown.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One row of the expandable company list: type 0 is a parent row, type 1 the child row under it.
 */
public class DataBean {

    private String ID;
    /**
     * Every object carries both the parent and the child text pairs; type decides which pair a row
     * uses, and nothing here clears the unused pair.
     */
    private int type;
    private String parentLeftTxt;
    private String parentRightTxt;
    private String childLeftTxt;
    private String childRightTxt;
    private List<UserCompany.DataBean.ChildBean> textbooks;
    /**
     * References one other instance of this class, so a parent row holds at most one child row
     * here. The list of UserCompany child entries is kept separately in textbooks.
     */
    private DataBean childBean;
    /**
     * Defaults to false, so a new row starts collapsed until setExpand(true) is called.
     */
    private boolean expand;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentLeftTxt() {
        return parentLeftTxt;
    }

    public void setParentLeftTxt(String parentLeftTxt) {
        this.parentLeftTxt = parentLeftTxt;
    }

    public String getParentRightTxt() {
        return parentRightTxt;
    }

    public void setParentRightTxt(String parentRightTxt) {
        this.parentRightTxt = parentRightTxt;
    }

    public String getChildLeftTxt() {
        return childLeftTxt;
    }

    public void setChildLeftTxt(String childLeftTxt) {
        this.childLeftTxt = childLeftTxt;
    }

    public String getChildRightTxt() {
        return childRightTxt;
    }

    public void setChildRightTxt(String childRightTxt) {
        this.childRightTxt = childRightTxt;
    }

    public List<UserCompany.DataBean.ChildBean> getTextbooks() {
        return textbooks;
    }

    public void setTextbooks(List<UserCompany.DataBean.ChildBean> textbooks) {
        this.textbooks = textbooks;
    }

    public DataBean getChildBean() {
        return childBean;
    }

    public void setChildBean(DataBean childBean) {
        this.childBean = childBean;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
