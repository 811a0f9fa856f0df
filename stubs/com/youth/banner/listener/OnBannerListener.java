// Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.4.x, not served by any registry here).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
