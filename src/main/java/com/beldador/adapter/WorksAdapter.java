/*
 * Binds works entries from the follow detail data to caller-supplied rows, showing each title in
 * tv_title and loading its cover picture into img_cover.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.FollowDetailBeen;
import com.beldador.utils.Glidelode;

public class WorksAdapter extends BaseQuickAdapter<FollowDetailBeen.DataBean.WorksBean._$1Bean, BaseViewHolder> {
    public WorksAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowDetailBeen.DataBean.WorksBean._$1Bean item) {
        helper.setText(R.id.tv_title, item.getTitle());

        ImageView img_cover = helper.getView(R.id.img_cover);
        // The cover url goes to Glidelode.Glideimg together with the adapter's context and the
        // row's image view.
        Glidelode.Glideimg(mContext, item.getCover(), img_cover);

    }
}
