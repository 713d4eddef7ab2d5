/*
 * Binds home-page section entries to rows with a title, a subtitle and a cover image loaded
 * through Glidelode.Glideimg with the adapter's context. Whoever creates the adapter supplies the
 * row layout id.
 */
package com.beldador.conduit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.ConduitHomeListBeen;
import com.beldador.utils.Glidelode;

public class ConduitHomeListAdapter extends BaseQuickAdapter<ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean, BaseViewHolder> {

    public ConduitHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConduitHomeListBeen.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The subtitle goes in tv_content, the view the other adapters here fill with a short
        // title.
        helper.setText(R.id.tv_content,item.getSub_title());
        ImageView imageView = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getImg(),imageView);
    }
}
