/*
 * Holds one form field entry: two name strings, an input type, two text values, an int value_type
 * and a list of GetFieldByType.DataBean.OptionBean. It has the same shape as Relation plus
 * testneirong and value_type, and its toString prints every field.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

public class RelationBaXiang implements Serializable {

    private  String sign_name_chinese;
    private  String sign_name_english;
    private  String input_type;
    private String testneirong;
    private  String neirong;
    private int value_type;

    public int getValue_type() {
        return value_type;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    /**
     * Stored and returned by reference, so edits made through the getter's result change this
     * object.
     */
    private List<GetFieldByType.DataBean.OptionBean> group_name;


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

    public String getTestneirong() {
        return testneirong;
    }

    public void setTestneirong(String testneirong) {
        this.testneirong = testneirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public List<GetFieldByType.DataBean.OptionBean> getGroup_name() {
        return group_name;
    }

    public void setGroup_name(List<GetFieldByType.DataBean.OptionBean> group_name) {
        this.group_name = group_name;
    }

    /**
     * The argument order puts neirong before testneirong. Both are String, so swapping them
     * compiles and silently stores each value in the other's field. Declaring this constructor
     * also removes the implicit no-argument one.
     */
    public RelationBaXiang(String sign_name_chinese, String sign_name_english, String input_type, String neirong, String
            testneirong, int value_type, List<GetFieldByType.DataBean.OptionBean> group_name) {
        this.sign_name_chinese = sign_name_chinese;
        this.sign_name_english = sign_name_english;
        this.input_type = input_type;
        this.neirong = neirong;
        this.testneirong = testneirong;
        this.value_type = value_type;
        this.group_name = group_name;
    }

    @Override
    public String toString() {
        // Concatenates every field: null values print as null, and the list prints through its own
        // toString. For example, arguments a, b, c, d, e, 1, null give
        // RelationBaXiang{sign_name_chinese='a', sign_name_english='b', input_type='c',
        // neirong='d', testneirong='e', value_type=1, group_name=null}.
        return "RelationBaXiang{" +
                "sign_name_chinese='" + sign_name_chinese + '\'' +
                ", sign_name_english='" + sign_name_english + '\'' +
                ", input_type='" + input_type + '\'' +
                ", neirong='" + neirong + '\'' +
                ", testneirong='" + testneirong + '\'' +
                ", value_type=" + value_type +
                ", group_name=" + group_name +
                '}';
    }
}
