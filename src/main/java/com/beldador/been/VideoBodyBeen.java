/*
 * Collects video query values through setters only. With no getters, its values can be read out
 * only by reflection, such as a JSON serializer. page and rows default to 0.
 */
package com.beldador.been;

public class VideoBodyBeen {

    private String videoType;
    private String orders;
    private int page;
    private int rows;

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
