package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.YuLeNewsBeen;
import com.beldador.utils.Glidelode;

public class NewsYuLeListAdapter extends BaseQuickAdapter<YuLeNewsBeen.ResultBean.DataBean, BaseViewHolder> {
    public NewsYuLeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuLeNewsBeen.ResultBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getAuthor_name());
        helper.setText(R.id.tv_date, item.getDate());
        ImageView img_cover = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext, item.getThumbnail_pic_s03(), img_cover);
    }
}
