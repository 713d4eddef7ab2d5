/*
 * Holds the paging request that BuildingSubclassFragment turns into a JSON body with Gson. Gson
 * uses these field names as the JSON keys, so renaming a field changes the request.
 */
package com.beldador.buildingmaterial.been;

public class BuildingMaterialRequestBeen {

    private int page_index;
    private String theme_id;
    private int page_size;

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
