/*
 * Binds news list entries to rows showing the title, short title, source, add time and one cover
 * image, in a layout chosen by the caller.
 */
package com.beldador.conduit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.InformationBeen;
import com.beldador.utils.Glidelode;

public class InformationListAdapter extends BaseQuickAdapter<InformationBeen.ListBean.NewslistBean, BaseViewHolder> {
    public InformationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBeen.ListBean.NewslistBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getShort_title());
        // The row's author view takes the item's source field, not a separate author value.
        helper.setText(R.id.tv_auther,item.getSource());
        helper.setText(R.id.tv_time,item.getAddtime());
        ImageView iv = helper.getView(R.id.img_cover);
        // Only the first image is shown, and the empty-URL image for an item with an empty image
        // list.
        Glidelode.Glideimg(mContext, item.getImage().isEmpty() ? null : item.getImage().get(0), iv);
    }
}
