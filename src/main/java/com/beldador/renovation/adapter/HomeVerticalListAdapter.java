/*
 * Binds each home-feed record to a list row with the author's name, display time, title and
 * avatar, plus a strip of up to three images. How many images the record has decides which image
 * views get a URL and which of two cards are shown.
 */
package com.beldador.renovation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.beldador.R;
import com.beldador.renovation.been.HomeVerticalBeen;
import com.beldador.utils.Glidelode;

public class HomeVerticalListAdapter extends BaseQuickAdapter<HomeVerticalBeen.RecordsBean, BaseViewHolder> {

    public HomeVerticalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVerticalBeen.RecordsBean item) {
        helper.setText(R.id.tv_user_name,item.getUser_name());
        helper.setText(R.id.tv_time,item.getDisplay_time());
        helper.setText(R.id.tv_title,item.getTitle());

        ImageView imageView=helper.getView(R.id.img_user_head);
        Glidelode.Glideimg(mContext,item.getUser_avatar(),imageView);

        // card_1 becomes visible from two images up and card_2 from three; INVISIBLE rather than
        // GONE keeps their layout space, so the row height stays the same whatever the count.
        CardView card_1 = helper.getView(R.id.card_1);
        CardView card_2=helper.getView(R.id.card_2);
        // Up to three images are bound; a longer list shows its first three. With none, the first
        // image is cleared and both cards hidden, since the reused holder may show another record's.
        // The list must not be null.
        if (item.getImage_list().isEmpty()){

            // Glide.clear cancels any pending load into img_0 and drops the image a recycled row
            // left there.
            Glide.clear((ImageView) helper.getView(R.id.img_0));
            card_1.setVisibility(View.INVISIBLE);
            card_2.setVisibility(View.INVISIBLE);

        }else if (item.getImage_list().size()==1){

            Glidelode.Glideimg(mContext,item.getImage_list().get(0).getUrl(),helper.getView(R.id.img_0));
            card_1.setVisibility(View.INVISIBLE);
            card_2.setVisibility(View.INVISIBLE);

        }else if (item.getImage_list().size()==2){

            Glidelode.Glideimg(mContext,item.getImage_list().get(0).getUrl(),helper.getView(R.id.img_0));
            Glidelode.Glideimg(mContext,item.getImage_list().get(1).getUrl(),helper.getView(R.id.img_1));

            card_1.setVisibility(View.VISIBLE);
            card_2.setVisibility(View.INVISIBLE);

        }else if (item.getImage_list().size()>=3){

                Glidelode.Glideimg(mContext,item.getImage_list().get(0).getUrl(),helper.getView(R.id.img_0));
                Glidelode.Glideimg(mContext,item.getImage_list().get(1).getUrl(),helper.getView(R.id.img_1));
                Glidelode.Glideimg(mContext,item.getImage_list().get(2).getUrl(),helper.getView(R.id.img_2));

                card_1.setVisibility(View.VISIBLE);
                card_2.setVisibility(View.VISIBLE);

        }


    }


}
