package com.beldador.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private HomeListBeen.DatasBean matasBean;

    public MultipleItem(int itemType, HomeListBeen.DatasBean matasBean) {
        this.itemType = itemType;
        this.matasBean = matasBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeListBeen.DatasBean getMatasBean() {
        return matasBean;
    }
}
