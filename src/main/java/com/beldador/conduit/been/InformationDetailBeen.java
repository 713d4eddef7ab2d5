/*
 * Holds one article reply: a code string and list, whose single news object carries a title and a
 * content string; there is no collection at this level, and every getter returns null until
 * reflection sets the field.
 */
package com.beldador.conduit.been;

public class InformationDetailBeen {

    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private NewsBean news;

        public NewsBean getNews() {
            return news;
        }

        public static class NewsBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
