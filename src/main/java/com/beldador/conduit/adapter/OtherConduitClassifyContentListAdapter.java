package com.beldador.conduit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.conduit.been.OtherClassifyBeen;
import com.beldador.utils.Glidelode;

public class OtherConduitClassifyContentListAdapter extends BaseQuickAdapter<OtherClassifyBeen.ListBean.ProductListBean, BaseViewHolder> {
    public OtherConduitClassifyContentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherClassifyBeen.ListBean.ProductListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getShort_title());
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext, item.getImg(), img_cover);
    }
}
