/*
 * Holds a reply whose data carries a video list rather than a single object; each entry pairs a
 * url string with an img string.
 */
package com.beldador.been;

import java.util.List;

public class VideoUrlBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public static class VideoBean {

            private String url;
            private String img;

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
