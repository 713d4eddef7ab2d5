/*
 * Holds a reply whose data has one list of entries, each with an id, a title and a pic string;
 * each entry matches HomeListJuZiBeen's ListBean without the cat object.
 */
package com.beldador.been;

import java.util.List;

public class VideoListJuZiBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String pic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
