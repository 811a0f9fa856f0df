/*
 * Nests three option lists under refereeScreen: rulingCategory, score and ranking. Each category
 * carries its own categoryLevel list, so levels are read from the chosen category and not from a
 * shared list. score and ranking entries are id-and-name pairs with identical shape but distinct
 * types.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Filter options for the coach and referee lists: categories with their levels, ratings and
 * clock-in rankings.
 */
public class RefereeScreen {

    private boolean result;
    private RefereeScreenBean refereeScreen;

    public boolean isResult() {
        return result;
    }

    public RefereeScreenBean getRefereeScreen() {
        return refereeScreen;
    }

    public static class RefereeScreenBean {

        private List<RulingCategoryBean> rulingCategory;
        private List<ScoreBean> score;
        private List<RankingBean> ranking;

        public List<RulingCategoryBean> getRulingCategory() {
            return rulingCategory;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        public List<RankingBean> getRanking() {
            return ranking;
        }

        public static class RulingCategoryBean {

            private int id;
            private String category;
            /**
             * Each category lists its own levels, so choosing one category offers only the levels
             * inside that entry.
             */
            private List<CategoryLevelBean> categoryLevel;

            public int getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }

            public List<CategoryLevelBean> getCategoryLevel() {
                return categoryLevel;
            }

            public static class CategoryLevelBean {

                private int id;
                /**
                 * level is the display text, and id is the int that identifies the level.
                 */
                private String level;

                public int getId() {
                    return id;
                }

                public String getLevel() {
                    return level;
                }
            }
        }

        public static class ScoreBean {

            /**
             * Each entry pairs an int id with the name shown for that option.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class RankingBean {

            /**
             * Ranking entries have the same id-and-name shape as ScoreBean, but as a separate type
             * the two lists cannot be mixed.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
