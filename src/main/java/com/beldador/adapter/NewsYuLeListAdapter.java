package com.beldador.adapter;

import com.beldador.phone.adapter.FashionNewsListAdapter;

/**
 * The headline rows of YuLeNewsBeen, whose items are FashionNewsListAdapter's.
 */
public class NewsYuLeListAdapter extends FashionNewsListAdapter {
    public NewsYuLeListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
