/*
 * Binds book entries to rows with a title, a summary and a cover, using a bundled placeholder
 * image when a book has no image url.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.LearningModel;
import com.beldador.utils.Glidelode;

public class SkillsAdapter extends BaseQuickAdapter<LearningModel.BooksBean, BaseViewHolder> {
    public SkillsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningModel.BooksBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSummary());
        ImageView imageView = helper.getView(R.id.img_pic);
        // A null or empty image url takes the else branch. Setting the placeholder explicitly
        // keeps a recycled row from showing the previous book's picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            Glidelode.Glideimg(mContext,item.getImage(),imageView);
        }else {
            imageView.setImageResource(R.mipmap.licai);
        }

    }
}
