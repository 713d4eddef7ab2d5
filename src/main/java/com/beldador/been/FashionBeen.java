/*
 * Holds a reply made of a code string and a data object whose page_data list carries one
 * PageDataBean per entry. The fields are private and have getters only, so nothing outside the
 * class can change a value once the object is filled.
 */
package com.beldador.been;

import java.util.List;

public class FashionBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PageDataBean> page_data;

        public List<PageDataBean> getPage_data() {
            return page_data;
        }

        /**
         * watch_num is a String like every other field here, so any counting or sorting must parse
         * it first.
         */
        public static class PageDataBean {

            private String id;
            private String title;
            private String watch_num;
            private String cover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
