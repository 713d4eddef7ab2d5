/*
 * Binds each effect record to a list row, putting its label string in the name view and its title
 * in the secondary text view, then passing its image URL together with the cover view to
 * Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.EffectBeen;
import com.beldador.utils.Glidelode;

public class EffectListAdapter extends BaseQuickAdapter<EffectBeen.RecordsBean, BaseViewHolder> {

    public EffectListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, EffectBeen.RecordsBean item) {
        helper.setText(R.id.tv_name,item.getLabel_str());
        helper.setText(R.id.tv_other,item.getTitle());
        ImageView imageView=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getImg_url(),imageView);


    }


}
