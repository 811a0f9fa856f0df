/*
 * Holds a success flag and data, a flat list of holders, each with a numeric id and a name, phone
 * and card number kept as strings.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Ticket holders of the user.
 */
public class PuserList {

    private boolean result;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String phone;
        /**
         * card_number is text, so leading zeros and letters survive as given; an int would drop
         * the zero from "0123".
         */
        private String card_number;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCard_number() {
            return card_number;
        }
    }
}
