/*
 * Holds one sign-up field entry: two name strings, an input type, a neirong string and a list of
 * GroupNameBean titles from ProjectDetails. It mirrors
 * ProjectDetails.ProjectDetailsBean.SignRelationBean with one extra string. The constructor fills
 * all five fields at once, while the setters change them one at a time.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization of the list field works because GroupNameBean is Serializable, provided the
 * concrete list implementation stored here is too.
 */
public class Relation implements Serializable {

    private String sign_name_chinese;
    private String sign_name_english;
    private String input_type;
    private String neirong;
    private List<ProjectDetails.ProjectDetailsBean.SignRelationBean.GroupNameBean> group_name;


    public String getSign_name_chinese() {
        return sign_name_chinese;
    }

    public void setSign_name_chinese(String sign_name_chinese) {
        this.sign_name_chinese = sign_name_chinese;
    }

    public String getSign_name_english() {
        return sign_name_english;
    }

    public void setSign_name_english(String sign_name_english) {
        this.sign_name_english = sign_name_english;
    }

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    /**
     * This is the only constructor, so no no-argument form exists. The list is stored by
     * reference, not copied.
     */
    public Relation(String sign_name_chinese, String sign_name_english, String input_type, String neirong, List<ProjectDetails.ProjectDetailsBean.SignRelationBean.GroupNameBean> group_name) {
        this.sign_name_chinese = sign_name_chinese;
        this.sign_name_english = sign_name_english;
        this.input_type = input_type;
        this.neirong = neirong;
        this.group_name = group_name;
    }

    public List<ProjectDetails.ProjectDetailsBean.SignRelationBean.GroupNameBean> getGroup_name() {
        return group_name;
    }

    public void setGroup_name(List<ProjectDetails.ProjectDetailsBean.SignRelationBean.GroupNameBean> group_name) {
        this.group_name = group_name;
    }
}
