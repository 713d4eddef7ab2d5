/*
 * Holds records, each an id, title and icon_url string; getters return null until reflection sets
 * a value, so check the list before iterating.
 */
package com.beldador.renovation.been;

import java.util.List;

public class Discovery {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String title;
        private String icon_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
