/*
 * Reply with a success flag and a list of member records. Each record holds an id and a name, plus
 * the sex as both a code and display text. It also holds an ID number, a phone and an image
 * address. Nothing here assigns the fields.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Team members of the user for a competition registration.
 */
public class TeamMemberList {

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
        /**
         * Sex comes twice, as an int code and as sex_name text; they are read independently and
         * nothing here keeps them in step.
         */
        private int sex;
        private String sex_name;
        private String id_number;
        private String phone;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSex_name() {
            return sex_name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }
    }
}
