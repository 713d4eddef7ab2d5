/*
 * Adds a sort_by integer and a community_new_id string to RequestBeen's paging fields; none of
 * them has a getter.
 */
package com.beldador.renovation.been;

public class ColumnRequestBeen extends RequestBeen {

    private int sort_by;
    private String community_new_id;

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public void setCommunity_new_id(String community_new_id) {
        this.community_new_id = community_new_id;
    }
}
