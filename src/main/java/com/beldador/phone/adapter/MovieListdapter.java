/*
 * Binds movie entries to rows with the name, a want-to-see count and a cover loaded via Glidelode.
 * It also registers tv_report as a child click target.
 */
package com.beldador.phone.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.MovieListBeen;
import com.beldador.utils.Glidelode;

public class MovieListdapter extends BaseQuickAdapter<MovieListBeen.DataBean.MovieDataBean, BaseViewHolder> {


    public MovieListdapter(int layoutResId) {
        super( layoutResId );

    }

    @Override
    protected void convert(BaseViewHolder helper, MovieListBeen.DataBean.MovieDataBean item) {
        helper.setText( R.id.tv_name,item.getMovie_name() );
        // A fixed suffix meaning "people want to see" is appended, so a count of 120 is shown as
        // "120人想看".
        helper.setText( R.id.tv_number,item.getMovie_want_see_num()+"人想看" );
        ImageView img_cover = helper.getView( R.id.img_cover );
        Glidelode.Glideimg( mContext,item.getMovie_img_url(),img_cover );
        // Taps on tv_report reach the host's OnItemChildClickListener with this row's position.
        helper.addOnClickListener( R.id.tv_report );

    }
}
