// Stand-in for the banner library 1.x (com.youth.banner): a small working image pager written
// from the app's calls.
// OnBannerClickListener: a tap on a page; the position counts from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
