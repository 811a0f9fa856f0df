/*
 * Reply with a success flag around one holder of three option lists. Levels pair a count with the
 * level text, projects pair an id with a category, and clock-in options pair an id with a display
 * name. Each option therefore has a label to show and a key beside it. Nothing here assigns the
 * fields, so a list left out of the reply stays null.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * Filter options for the instructor and first-aider lists: levels, projects and clock-in counts.
 */
public class ScreenList {

    private boolean result;
    private GuidanceScreenInfoBean guidanceScreenInfo;

    public boolean isResult() {
        return result;
    }

    public GuidanceScreenInfoBean getGuidanceScreenInfo() {
        return guidanceScreenInfo;
    }

    public static class GuidanceScreenInfoBean {

        private List<GuiLevelBean> guiLevel;
        private List<GuidanceProjectBean> guidanceProject;
        private List<ClocksNumBean> clocksNum;

        public List<GuiLevelBean> getGuiLevel() {
            return guiLevel;
        }

        public List<GuidanceProjectBean> getGuidanceProject() {
            return guidanceProject;
        }

        public List<ClocksNumBean> getClocksNum() {
            return clocksNum;
        }

        public static class GuiLevelBean {

            /**
             * Count paired with the level text; being an int, it reads 0 when absent.
             */
            private int total;
            private String gui_level;

            public int getTotal() {
                return total;
            }

            public String getGui_level() {
                return gui_level;
            }
        }

        public static class GuidanceProjectBean {

            private int id;
            private String category;

            public int getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }
        }

        public static class ClocksNumBean {

            /**
             * Key of a clock-in option; heat_name is the matching label.
             */
            private int heat_id;
            private String heat_name;

            public int getHeat_id() {
                return heat_id;
            }

            public String getHeat_name() {
                return heat_name;
            }
        }
    }
}
