/*
 * Holds a reply whose data has a pictures list typed List<Object>, so each element must be cast
 * before use.
 */
package com.beldador.been;

import java.util.List;

public class PhotoBannerBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Object> pictures;

        public List<Object> getPictures() {
            return pictures;
        }
    }
}
