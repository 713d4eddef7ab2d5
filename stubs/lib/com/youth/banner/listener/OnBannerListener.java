// Small stand-in for the youth banner library's OnBannerListener, written for this app.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
