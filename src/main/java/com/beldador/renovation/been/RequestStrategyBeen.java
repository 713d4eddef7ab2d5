/*
 * Adds a write-only catid integer, 0 until set, to RequestBeen's paging fields.
 */
package com.beldador.renovation.been;

public class RequestStrategyBeen extends RequestBeen {

    private int catid;

    public void setCatid(int catid) {
        this.catid = catid;
    }
}
