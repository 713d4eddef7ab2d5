/*
 * Wraps one content entry of a ColumDetailBeen note with an item type fixed at construction, which
 * getItemType reports so a multi-type BaseQuickAdapter can choose that row's layout.
 */
package com.beldador.renovation.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailItem implements MultiItemEntity {

    private int itemType;
    private ColumDetailBeen.NoteNewItemBean.ContentListBean contentBean;

    public DetailItem(int itemType, ColumDetailBeen.NoteNewItemBean.ContentListBean contentBean) {
        this.itemType = itemType;
        this.contentBean = contentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ColumDetailBeen.NoteNewItemBean.ContentListBean getContentBean() {
        return contentBean;
    }
}
