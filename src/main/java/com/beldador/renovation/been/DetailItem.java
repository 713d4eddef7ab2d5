package com.beldador.renovation.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailItem implements MultiItemEntity {

    private int itemType;
    private ColumDetailBeen.NoteNewItemBean.ContentListBean matasBean;

    public DetailItem(int itemType, ColumDetailBeen.NoteNewItemBean.ContentListBean matasBean) {
        this.itemType = itemType;
        this.matasBean = matasBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ColumDetailBeen.NoteNewItemBean.ContentListBean getMatasBean() {
        return matasBean;
    }
}
