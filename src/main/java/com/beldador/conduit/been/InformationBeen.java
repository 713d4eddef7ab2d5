/*
 * Holds a news-list reply: a code string and list, whose newslist holds articles with an id, two
 * titles, a source, an addtime string and a list of image strings. Nothing here assigns a field,
 * so all values stay null until reflection sets them.
 */
package com.beldador.conduit.been;

import java.util.List;

public class InformationBeen {

    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<NewslistBean> newslist;

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public static class NewslistBean {

            private String id;
            private String title;
            private String short_title;
            private String source;
            private String addtime;
            /**
             * The list itself may be null or empty, so check it before reading any element.
             */
            private List<String> image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShort_title() {
                return short_title;
            }

            public String getSource() {
                return source;
            }

            public String getAddtime() {
                return addtime;
            }

            public List<String> getImage() {
                return image;
            }
        }
    }
}
