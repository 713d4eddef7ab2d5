/*
 * Binds recommended entries from the show data to rows showing a title, a read count, the name of
 * the entry's user as its source, and a cover picture in img_new.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.StartShowBeen;
import com.beldador.utils.Glidelode;

public class StartShowTopNewsdapter extends BaseQuickAdapter<StartShowBeen.DataBean.RecommendsBean, BaseViewHolder> {

    public StartShowTopNewsdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, StartShowBeen.DataBean.RecommendsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A watch_num of 50 shows as "50人阅读".
        helper.setText(R.id.tv_number,item.getWatch_num()+"人阅读");

        // The source name comes from the nested user object, so every recommended entry bound here
        // needs a user set.
        StartShowBeen.DataBean.RecommendsBean.UserBean user_been = item.getUser();
        helper.setText(R.id.tv_from, user_been.getName());
        ImageView img_new = helper.getView(R.id.img_new);
        Glidelode.Glideimg(mContext,item.getCover(),img_new);


    }
}
