/*
 * Holds a page of records, each with an id, a label_str string, a title and an img_url; all values
 * are text and stay null until reflection fills them.
 */
package com.beldador.renovation.been;

import java.util.List;

public class EffectBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String label_str;
        private String title;
        private String img_url;

        public String getId() {
            return id;
        }

        public String getLabel_str() {
            return label_str;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
