/** Stand-in for youth Banner 1.4's OnBannerListener (com.youth.banner.listener). */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to setImages. */
    void OnBannerClick(int position);
}
