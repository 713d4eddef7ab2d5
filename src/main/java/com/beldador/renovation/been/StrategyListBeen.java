/*
 * Holds records of articles, each with a link, title, source, views count and cover image, all
 * strings. Getters return null until reflection sets a value; views is text, so parse it before
 * any arithmetic.
 */
package com.beldador.renovation.been;

import java.util.List;

public class StrategyListBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String link;
        private String title;
        private String source;
        private String views;
        private String cover_img;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getViews() {
            return views;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
