/*
 * Holds one team member built through its constructor; most fields can be changed later through
 * setters. id has no setter, so a member keeps the id it was created with. sex_name has neither a
 * getter nor a setter, so it is set once and never read through this class.
 */
package com.selrivia.ledong.tiyu.bean;

/**
 * A team member row in the registration form; istrue is the row's check box.
 */
public class DuiYuan {

    private int id;
    private String name;
    private int sex;
    private String id_number;
    private String image;
    private String phone;
    private String sex_name;
    /**
     * Changed through setIstrue as the check box toggles. Because it sits on the member object,
     * replacing that object also resets the check to whatever the new object was built with.
     */
    private boolean istrue;

    public DuiYuan(int id, String name, int sex, String id_number, String image, String phone, String sex_name, boolean istrue) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.id_number = id_number;
        this.image = image;
        this.phone = phone;
        this.sex_name = sex_name;
        this.istrue = istrue;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }
}
