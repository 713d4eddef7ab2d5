/*
 * Binds each effect-image entry of a case detail to one list row, filling the name view with the
 * entry's space style and the content view with its description, then passing the image URL and
 * cover view to Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.CaseDetailBeen;
import com.beldador.utils.Glidelode;

public class CaseDetailAdapter extends BaseQuickAdapter<CaseDetailBeen.EffectImageInfoListBean, BaseViewHolder> {

    public CaseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CaseDetailBeen.EffectImageInfoListBean item) {
        helper.setText(R.id.tv_name,item.getImage_space_style());
        helper.setText(R.id.tv_content,item.getDescription());

        ImageView imageView=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getImage_url(),imageView);

    }


}
