/*
 * Renders a column's detail body as a mixed list of text paragraphs and images. The constructor
 * maps each content type to its own row layout, and convert then reads the item's content bean and
 * fills whichever view that layout holds, based on the row's view type.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.ColumDetailBeen;
import com.beldador.renovation.been.DetailItem;
import com.beldador.utils.Glidelode;

import java.util.List;

public class ColumnDetailListdapter extends BaseMultiItemQuickAdapter<DetailItem,BaseViewHolder> {


    public ColumnDetailListdapter(List data) {
        super(data);
        // 1: text item, 2: image item
        addItemType(ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_TEXT, R.layout.detail_text_item);
        addItemType(ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_IMAGE, R.layout.detail_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailItem item) {
        ColumDetailBeen.NoteNewItemBean.ContentListBean contentListBean=item.getContentBean();
        // The row's view type decides which views exist, so a text row never looks up img_cover;
        // any type other than the two registered binds nothing.
        switch (helper.getItemViewType()) {


            case ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_TEXT:

                helper.setText(R.id.tv_content,contentListBean.getText());
                break;

            case ColumDetailBeen.NoteNewItemBean.ContentListBean.TYPE_IMAGE:

                ImageView imageView=helper.getView(R.id.img_cover);
                // Image rows go through Glidelode.Glidelode, unlike the Glideimg call used by the
                // other adapters.
                Glidelode.Glidelode(mContext,contentListBean.getUrl(),imageView);

                break;

            default:
                break;
        }

    }


}
