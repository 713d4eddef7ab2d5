/*
 * Lists followed entries with a name, a follower-count label and a picture, and exposes an
 * unfollow control on each row.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.MyFollowBeen;
import com.beldador.utils.Glidelode;

public class MyFollowListAdapter extends BaseQuickAdapter<MyFollowBeen, BaseViewHolder> {

    public MyFollowListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyFollowBeen item) {
        helper.setText(R.id.tv_name, item.getName());
        // A fans_number of 35 shows as "35人已关注".
        helper.setText(R.id.tv_number, item.getFans_number() + "人已关注");

        ImageView img_pic = helper.getView(R.id.img_cover);

        Glidelode.Glideimg(mContext, item.getPic(), img_pic);

        // Registers tv_un_follow as a child view, so its taps go to the adapter's item-child click
        // listener rather than the row click; the layout must contain that view.
        helper.addOnClickListener(R.id.tv_un_follow);
    }
}
