package com.beldador.conduit.adapter;

/**
 * The product rows of OtherClassifyBeen, whose items are MOreGoodsListAdapter's.
 */
public class OtherConduitClassifyContentListAdapter extends MOreGoodsListAdapter {
    public OtherConduitClassifyContentListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
