/*
 * Carries the parameters of a case-list query (city, page index, page size and sort order) as a
 * mutable bean with one getter and setter per field.
 */
package com.beldador.renovation.been;

public class CaseRequestBeen {

    private String city;
    /**
     * Unset int fields stay 0 and city stays null.
     */
    private int page_index;
    private int page_size;
    private int sort;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
