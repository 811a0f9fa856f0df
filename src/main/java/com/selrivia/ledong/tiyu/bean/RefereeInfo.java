/*
 * Nests one page under refereeInfo: current_page, the person rows in data and the page links. Each
 * row is a short summary of one person: id, name, photo, sex code, category, level id and name,
 * attestation type and clock_num. Values stay as parsed, since only getters exist.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One page of coaches or referees.
 */
public class RefereeInfo {

    private boolean result;
    private RefereeInfoBean refereeInfo;

    public boolean isResult() {
        return result;
    }

    public RefereeInfoBean getRefereeInfo() {
        return refereeInfo;
    }

    public static class RefereeInfoBean {

        private int current_page;
        private List<DataBean> data;
        private List<LinksBean> links;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<LinksBean> getLinks() {
            return links;
        }

        public static class DataBean {

            private int id;
            private String name;
            private String photo;
            private int sex;
            private String category;
            /**
             * level_id is a string here, while the level ids in RefereeScreen are ints, so
             * matching a filter to a row needs a conversion, for example 3 against "3".
             */
            private String level_id;
            private String level_name;
            private String attestation_type;
            /**
             * clock_num is an int count of clock-ins, unlike most of the row's other fields, which
             * are text.
             */
            private int clock_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public int getSex() {
                return sex;
            }

            public String getCategory() {
                return category;
            }

            public String getLevel_id() {
                return level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getAttestation_type() {
                return attestation_type;
            }

            public int getClock_num() {
                return clock_num;
            }
        }

        public static class LinksBean {

            /**
             * To find the page shown, scan links for active true; label gives that page's text and
             * url its address.
             */
            private boolean active;
            private String label;
            private String url;

            public boolean isActive() {
                return active;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
