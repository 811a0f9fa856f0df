package com.selrivia.ledong.tiyu.bean;

/**
 * One entry of the first column of an options picker.
 */
public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    // The picker shows an entry by its text.
    @Override
    public String toString() {
        return name;
    }
}
