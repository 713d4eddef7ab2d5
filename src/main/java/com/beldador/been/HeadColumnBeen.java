/*
 * Holds a reply whose datas list carries focus entries, each with an image url, a title and a link
 * url; the class has getters and no setters, so code can only read the values.
 */
package com.beldador.been;

import java.util.List;

public class HeadColumnBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String focusImageUrl;
        private String focusImageTitle;
        private String linkUrl;

        public String getFocusImageUrl() {
            return focusImageUrl;
        }

        public String getFocusImageTitle() {
            return focusImageTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
