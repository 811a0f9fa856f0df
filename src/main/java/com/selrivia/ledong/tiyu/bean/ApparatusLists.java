/*
 * Reply with a success flag and a plain list, not a page, of apparatus entries, each with a name,
 * a picture, instructions and zhuangkuang text. The list is returned as stored and is null if the
 * reply has none.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.Serializable;
import java.util.List;

public class ApparatusLists {

    private boolean result;
    private List<InstructorInfoBean> instructorInfo;

    public boolean isResult() {
        return result;
    }

    public List<InstructorInfoBean> getInstructorInfo() {
        return instructorInfo;
    }

    /**
     * Serializable: ZhanDianXiangQingActivity passes one to ShiYongActivity as the "bean" extra.
     */
    public static class InstructorInfoBean implements Serializable {

        /**
         * All fields are Strings, which are Serializable, so each entry serializes as a whole.
         */
        private String name;
        private String picture;
        private String instructions;
        private String zhuangkuang;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getZhuangkuang() {
            return zhuangkuang;
        }
    }
}
