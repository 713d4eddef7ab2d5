/*
 * Plain holder pairing one banner's image URL with its banner_detail_url; both are strings that
 * are read and written only through their getter and setter pairs.
 */
package com.beldador.banner;

public class MoiveBannerBeen {

    private String banner_detail_url;
    private String banner_img_rul;

    public String getBanner_img_rul() {
        return banner_img_rul;
    }

    public void setBanner_img_rul(String banner_img_rul) {
        this.banner_img_rul = banner_img_rul;
    }

    public String getBanner_detail_url() {
        return banner_detail_url;
    }

    public void setBanner_detail_url(String banner_detail_url) {
        this.banner_detail_url = banner_detail_url;
    }
}
