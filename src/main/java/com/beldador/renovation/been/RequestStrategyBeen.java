package com.beldador.renovation.been;

public class RequestStrategyBeen {

    private int page_index;
    private int page_size;
    private int catid;

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }
}
