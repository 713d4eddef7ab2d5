/*
 * Pairs a HomeListBeen.DatasBean with an item type fixed at construction; getItemType lets a
 * multi-type adapter from the same library choose the row layout for each item.
 */
package com.beldador.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private HomeListBeen.DatasBean contentBean;

    public MultipleItem(int itemType, HomeListBeen.DatasBean contentBean) {
        this.itemType = itemType;
        this.contentBean = contentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeListBeen.DatasBean getContentBean() {
        return contentBean;
    }
}
