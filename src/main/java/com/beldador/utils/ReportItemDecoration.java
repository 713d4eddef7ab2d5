package com.beldador.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.beldador.view.RecycleViewDivider;

/**
 * A 1px line below each row of a vertical list.
 */
public class ReportItemDecoration extends RecycleViewDivider {
    public ReportItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }
}
