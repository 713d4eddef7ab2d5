/*
 * Holds a reply whose datas list has one entry per activity, each with a name and a thumbnail url
 * string; the class exposes getters only.
 */
package com.beldador.been;

import java.util.List;

public class HotBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String activityName;
        private String activityThumbnailUrls;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityThumbnailUrls() {
            return activityThumbnailUrls;
        }
    }
}
