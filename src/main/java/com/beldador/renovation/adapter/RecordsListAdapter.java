/*
 * Binds each discovery record to a row showing its title, split over two lines when long, and
 * passes its icon URL with the cover view to Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.Discovery;
import com.beldador.utils.Glidelode;

public class RecordsListAdapter extends BaseQuickAdapter<Discovery.RecordsBean, BaseViewHolder> {

    public RecordsListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Discovery.RecordsBean item) {
        String title=item.getTitle();
        // Titles over four characters get a newline after the fourth, so "ABCDEF" shows as "ABCD"
        // over "EF"; a null title throws here.
        if (title.length()>4){
            StringBuffer sb=new StringBuffer(title);
            sb.insert(4,"\n");
            helper.setText(R.id.tv_name,sb);
        }else {
            helper.setText(R.id.tv_name,title);
        }

        ImageView imageView=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getIcon_url(),imageView);


    }


}
