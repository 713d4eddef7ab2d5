package com.beldador.renovation.been;

import java.util.List;

public class HomeVerticalBeen {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String id;
        private String title;
        private String user_name;
        private String display_time;
        private String user_avatar;
        private List<ImageListBean> image_list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getDisplay_time() {
            return display_time;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public static class ImageListBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
