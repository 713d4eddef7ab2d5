/*
 * Binds search-result products to rows showing the title, short title, sale count and a cover
 * image. The price view always shows the same fixed text rather than a value from the item.
 */
package com.beldador.conduit.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.SearchBeen;

public class Seachdapter extends BaseQuickAdapter<SearchBeen.ListBean.ProductListBean, BaseViewHolder> {
    public Seachdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBeen.ListBean.ProductListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getShort_title());
        helper.setText(R.id.tv_buy_number,item.getSale_num());
        helper.setText(R.id.tv_price,"面议或电话交流" );
        ImageView iv = helper.getView(R.id.img_cover);
        // The cover is loaded with Glide directly, using the adapter's context.
        Glide.with(mContext).load(item.getImg()).into(iv);
    }
}
