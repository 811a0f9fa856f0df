/*
 * Reply with a regionInfo list of regions, each carrying only a name. There is no result flag, and
 * an absent list reads as null.
 */
package com.selrivia.ledong.tiyu.bean;

import java.util.List;

public class WorkerRegionsInfo {

    private List<RegionInfoBean> regionInfo;

    public List<RegionInfoBean> getRegionInfo() {
        return regionInfo;
    }

    public static class RegionInfoBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
