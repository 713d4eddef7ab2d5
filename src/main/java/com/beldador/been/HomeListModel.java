/*
 * Holds a post's title, date and thumbnail, all as Strings, so the date needs parsing before any
 * comparison.
 */
package com.beldador.been;

public class HomeListModel {

    private String post_title;
    private String post_date;
    private String post_thumbnail;

    public String getPost_title() {
        return post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_thumbnail() {
        return post_thumbnail;
    }
}
