package com.selrivia.ledong.tiyu.bean;

/**
 * One row of a form built by the screens: label, field key, input type, the value to send
 * (neirong) and the text shown (group_name). The upload lists of the sports-information screens use
 * the seven-value form: key, title, template address, uploaded address, "", and the download and
 * required flags ("1" or "0").
 */
public class WanShan {

    private String sign_name_chinese;
    private String sign_name_english;
    private String input_type;
    private String neirong;
    private String group_name;
    private String is_download;
    private String is_must;

    public WanShan(String sign_name_chinese, String sign_name_english, String input_type, String neirong, String group_name) {
        this.sign_name_chinese = sign_name_chinese;
        this.sign_name_english = sign_name_english;
        this.input_type = input_type;
        this.neirong = neirong;
        this.group_name = group_name;
    }

    public WanShan(String sign_name_chinese, String sign_name_english, String input_type, String neirong, String group_name, String is_download, String is_must) {
        this.sign_name_chinese = sign_name_chinese;
        this.sign_name_english = sign_name_english;
        this.input_type = input_type;
        this.neirong = neirong;
        this.group_name = group_name;
        this.is_download = is_download;
        this.is_must = is_must;
    }

    public String getSign_name_chinese() {
        return sign_name_chinese;
    }

    public String getSign_name_english() {
        return sign_name_english;
    }

    public String getInput_type() {
        return input_type;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getIs_download() {
        return is_download;
    }

    public String getIs_must() {
        return is_must;
    }
}
