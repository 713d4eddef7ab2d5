/*
 * Holds an item's title, its publish date as a String and a list of image url strings that stays
 * null until filled.
 */
package com.beldador.been;

import java.util.List;

public class HomeModel {

    private String title;
    private String publishDateStr;
    private List<String> imageUrls;

    public String getTitle() {
        return title;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
