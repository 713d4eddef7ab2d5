/*
 * Holds img_list, whose entries each wrap one url string read with getUrl.
 */
package com.beldador.renovation.been;

import java.util.List;

public class EffectDetailBeen {

    private List<ImgListBean> img_list;

    public List<ImgListBean> getImg_list() {
        return img_list;
    }

    public static class ImgListBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
