/*
 * Renders a home feed whose rows come in three layouts, chosen by each MultipleItem's type. Types
 * 0 and 2 show a title, an issue time and one cover; type 1 shows the same text with three covers.
 * convert first trims the trailing separator from the item's semicolon-joined thumbnail string,
 * then switches on the holder's view type to fill the matching views.
 */
package com.beldador.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeListBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;

import java.util.ArrayList;
import java.util.List;

public class HomeListdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * The data list is passed straight to the library; each element must be a MultipleItem whose
     * type is 0, 1 or 2, as registered below.
     */
    public HomeListdapter(List data) {
        super(data);
        // Each addItemType pairs a type value with the layout inflated for it, and the same values
        // are matched in convert's switch.
        addItemType(0, R.layout.home_list_item);
        addItemType(1, R.layout.home_list_item1);
        addItemType(2, R.layout.home_list_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

        // All three layouts read from the same content bean, so it is fetched once before the
        // switch.
        HomeListBeen.DatasBean dataBean = item.getContentBean();

        // drop the trailing separator of the thumbnail list
        String urls = "";
        // For example, "a.jpg;b.jpg;c.jpg;" becomes "a.jpg;b.jpg;c.jpg". A null or empty list
        // leaves urls as the empty string.
        if (!TextUtils.isEmpty(dataBean.getInfoThumbnailUrls())) {
            urls = dataBean.getInfoThumbnailUrls().substring(0, dataBean.getInfoThumbnailUrls().length() - 1);
        }


        // The holder's view type is the type the item reported when its row was created, so the
        // switch selects the views present in that layout.
        switch (helper.getItemViewType()) {
            case 0:

                helper.setText(R.id.tv_title, dataBean.getInfoTitle());
                helper.setText(R.id.tv_date, dataBean.getIssueTime());
                ImageView img_cover = helper.getView(R.id.img_cover);
                Glidelode.Glidelode(mContext, urls, img_cover);
                break;
            case 1:
                List<String> stringList = new ArrayList<>();
                helper.setText(R.id.tv_title, dataBean.getInfoTitle());
                helper.setText(R.id.tv_date, dataBean.getIssueTime());
                // Splitting "a.jpg;b.jpg;c.jpg" on ";" gives three entries, one per cover view.
                String[] split = urls.split(";");
                for (String s : split) {
                    stringList.add(s);
                }
                ImageView img_cover1 = helper.getView(R.id.img_cover);
                ImageView img_cover2 = helper.getView(R.id.img_cover1);
                ImageView img_cover3 = helper.getView(R.id.img_cover2);

                // Indexes 0 to 2 are read, so a type-1 item needs at least three urls in its
                // thumbnail string.
                Glidelode.Glidelode(mContext, stringList.get(0), img_cover1);
                Glidelode.Glidelode(mContext, stringList.get(1), img_cover2);
                Glidelode.Glidelode(mContext, stringList.get(2), img_cover3);

                break;
            case 2:
                helper.setText(R.id.tv_title, dataBean.getInfoTitle());
                helper.setText(R.id.tv_date, dataBean.getIssueTime());
                ImageView img_cover5 = helper.getView(R.id.img_cover);
                Glidelode.Glidelode(mContext, urls, img_cover5);

                break;
        }
    }
}
