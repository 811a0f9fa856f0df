/*
 * Holds a success flag and a HomePageBean with two lists, selectedOffers and guessYouLike. Offer
 * entries have a hotel name, a cover picture and one label list. guessYouLike entries add an
 * address and cost_price, and split their labels into an above list and a below list. Every label
 * bean holds just a label_name string.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class HomePage {

    private boolean result;
    private HomePageBean homePage;

    public boolean isResult() {
        return result;
    }

    public HomePageBean getHomePage() {
        return homePage;
    }

    public static class HomePageBean {

        private List<SelectedOffersBean> selectedOffers;
        private List<GuessYouLikeBean> guessYouLike;

        public List<SelectedOffersBean> getSelectedOffers() {
            return selectedOffers;
        }

        public List<GuessYouLikeBean> getGuessYouLike() {
            return guessYouLike;
        }

        public static class SelectedOffersBean {

            private String hotel_name;
            private String cover_picture;
            private List<HotelLabelBean> hotel_label;

            public String getHotel_name() {
                return hotel_name;
            }

            public String getCover_picture() {
                return cover_picture;
            }

            public List<HotelLabelBean> getHotel_label() {
                return hotel_label;
            }

            /**
             * HotelLabelBean, HotelLabelAboveBean and HotelLabelBelowBean have the same single
             * field but are distinct types, so a list of one cannot be assigned to a variable
             * typed as another.
             */
            public static class HotelLabelBean {

                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }

        public static class GuessYouLikeBean {

            private String hotel_name;
            /**
             * adress keeps its stored spelling; a name-based mapper matches it literally, so
             * correcting the spelling would stop the field from being filled.
             */
            private String adress;
            /**
             * cost_price is a String, so arithmetic or sorting by price needs parsing first, and a
             * missing value is null.
             */
            private String cost_price;
            private String cover_picture;
            private List<HotelLabelAboveBean> hotel_label_above;
            private List<HotelLabelBelowBean> hotel_label_below;

            public String getHotel_name() {
                return hotel_name;
            }

            public String getAdress() {
                return adress;
            }

            public String getCost_price() {
                return cost_price;
            }

            public String getCover_picture() {
                return cover_picture;
            }

            public List<HotelLabelAboveBean> getHotel_label_above() {
                return hotel_label_above;
            }

            public List<HotelLabelBelowBean> getHotel_label_below() {
                return hotel_label_below;
            }

            public static class HotelLabelAboveBean {

                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }

            public static class HotelLabelBelowBean {

                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }
    }
}
