package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.Glidelode;

/**
 * Binds an unfollowed entry's name and head picture. The given layout must define tv_name,
 * img_cover and tv_follow, whose clicks go to the item-child click listener.
 */
public class TypeListdapter extends BaseQuickAdapter<TypeListBeen.DataBean.UnFollowsBean, BaseViewHolder> {

    public TypeListdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeListBeen.DataBean.UnFollowsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.tv_follow);

        ImageView img_pic = helper.getView(R.id.img_cover);

        Glidelode.Glideimg(mContext,item.getHead_pic(),img_pic);

    }
}
