/*
 * Holds a news-feed reply: a reason string and result, whose data list holds entries with a title,
 * url, author name, date and thumbnail string. Only getters exist, so values stay null until
 * reflection fills them.
 */
package com.beldador.phone.been;

import java.util.List;

public class FashionBeen {

    private String reason;
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One feed entry; url is a plain string and nothing here checks its form.
         */
        public static class DataBean {

            private String title;
            private String url;
            private String author_name;
            private String date;
            /**
             * The only image field an entry carries.
             */
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getDate() {
                return date;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
