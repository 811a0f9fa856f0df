package com.selrivia.ledong.tiyu.bean;

/**
 * Filter values handed from the filter popup to the list fragments. The screens fill the four
 * slots by position, so the venue and scenic filters put other values in them.
 */
public class YunDong {

    private String cost;
    private String number;
    private String coupon;
    private String sport_id;

    public YunDong(String cost, String number, String coupon, String sport_id) {
        this.cost = cost;
        this.number = number;
        this.coupon = coupon;
        this.sport_id = sport_id;
    }

    public String getCost() {
        return cost;
    }

    public String getNumber() {
        return number;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getSport_id() {
        return sport_id;
    }
}
