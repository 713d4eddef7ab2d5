/*
 * Binds each case record to a list row: the designer name, a combined house summary, the title and
 * a view count go to text views, and the cover and designer photo URLs are each passed with their
 * own image view to Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.CaseListBeen;
import com.beldador.utils.Glidelode;

public class CaseListAdapter extends BaseQuickAdapter<CaseListBeen.RecordsBean, BaseViewHolder> {

    public CaseListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CaseListBeen.RecordsBean item) {
        helper.setText(R.id.tv_user_name,item.getDesigner_name());
        // Joins three fields with " | ", so type "3BR", style "Modern" and area 90 show as "3BR |
        // Modern | 90".
        helper.setText(R.id.tv_info,item.getHouse_type()+" | "+item.getHouse_style()+" | "+item.getArea());
        helper.setText(R.id.tv_title,item.getTitle());
        // Appends a fixed suffix to the count, so 120 page views shows as "120人看过".
        helper.setText(R.id.tv_watch_num,item.getPage_view()+"人看过");

        ImageView imageView=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getCase_cover_image(),imageView);

        ImageView imageView_header=helper.getView(R.id.img_head);
        Glidelode.Glideimg(mContext,item.getDesigner_photo_url(),imageView_header);
    }


}
