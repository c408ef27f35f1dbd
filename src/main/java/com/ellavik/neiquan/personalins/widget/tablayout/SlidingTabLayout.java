/*
 * Horizontally scrolling tab strip bound to a ViewPager. setViewPager builds one TextView per
 * adapter page inside a LinearLayout and registers this view for page changes. onPageScrolled
 * keeps the page index and swipe fraction that onDraw uses to slide the underline, and it scrolls
 * the strip to follow the current tab. Title colours change on page selection, and tab taps move
 * the pager and report to OnTabSelectListener.
 */
package com.ellavik.neiquan.personalins.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.widget.tablayout.listener.OnTabSelectListener;

/**
 * ViewPager 上方的标签栏：每页一个标题（取自适配器的 getPageTitle），选中页标题变色并在下方画指示条；
 * 点击标签切换页面，滑动页面时标签跟随。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child. Fill-viewport plus weight 1 per tab spreads a few tabs across
     * the whole width.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Page index from the last scroll or selection callback; onDraw underlines this tab.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way toward the next page; onDraw blends the underline between
     * the two tabs by this amount.
     */
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this line the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        selectedColor = ContextCompat.getColor(context, R.color.red);
        normalColor = ContextCompat.getColor(context, R.color.text_color_02);
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first means a second call does not register this view twice with the same
        // pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        // Tabs are rebuilt from scratch, so this must run again whenever the page count or titles
        // change. A pager with no adapter gives zero tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping another tab changes the page and calls onTabSelect, and the pager's
                    // own onPageSelected still recolours the titles. Tapping the current tab only
                    // calls onTabReselect.
                    if (SlidingTabLayout.this.viewPager.getCurrentItem() != position) {
                        SlidingTabLayout.this.viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Each tab wraps its text, and any spare width is shared equally through weight 1.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 第 position 个标签的视图。 */
    public View getTitView(int position) {
        return tabsContainer.getChildAt(position);
    }

    /** 第 position 个标签的标题文字。 */
    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the moving tab centred. Example: a tab at left 400, 200 wide, halfway through
            // the swipe, in a 1000 px strip scrolls to 400 + 100 - 400 = 100.
            smoothScrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Colours change only when a page is selected, not during the swipe.
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabStyles() {
        // Reads the pager's current item rather than currentTab; with no pager the first tab is
        // coloured as selected.
        int selected = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Example: tab 0 spans 0 to 200, tab 1 spans 200 to 360, and offset 0.5 gives left 100 and
        // right 280.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // The bar covers the middle half of the span, a quarter in from each side: 100 to 280
        // becomes 145 to 235, drawn along the bottom edge.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel; at density 3, dp(2) gives 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
