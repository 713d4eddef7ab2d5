/*
 * Holds a reply whose datas list carries entries with type, url, title, thumbnail and issue time,
 * all kept as Strings. MultipleItem wraps one DatasBean together with an item type for a
 * multi-layout list.
 */
package com.beldador.been;

import java.util.List;

public class HomeListBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String infoType;
        private String infoUrl;
        private String infoTitle;
        /**
         * A single String despite the plural name, not a list.
         */
        private String infoThumbnailUrls;
        private String issueTime;

        public String getInfoType() {
            return infoType;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getInfoThumbnailUrls() {
            return infoThumbnailUrls;
        }

        public String getIssueTime() {
            return issueTime;
        }
    }
}
