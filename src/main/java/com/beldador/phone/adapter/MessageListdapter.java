/*
 * Adapter that renders each MessageBeen as a row showing only its content text in tv_content; the
 * caller supplies the row layout id.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.MessageBeen;

public class MessageListdapter extends BaseQuickAdapter<MessageBeen, BaseViewHolder> {

    public MessageListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBeen item) {
        helper.setText(R.id.tv_content,item.getContent());
    }
}
