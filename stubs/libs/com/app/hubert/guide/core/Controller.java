// Stand-in for NewbieGuide (com.app.hubert.guide): a plain stand-in that shows each guide page
// once per label as a simple dimmed overlay with the page layout and holes over the highlights.
// Controller: shows the pages one after another over the activity's window and removes them.
// Unless alwaysShow is set, a label is shown only once (remembered in preferences).
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private FrameLayout overlay;
    private int index = -1;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        pages = builder.pages;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // A label is marked seen as soon as show() runs and is never shown again unless alwaysShow
        // is set, whereas the library counts showings against a limit set with setShowCounts, one
        // by default.
        if (overlay != null || (!alwaysShow && sp.getBoolean(label, false))) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        showPage(0);
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
    }

    private void showPage(int i) {
        remove();
        index = i;
        if (i >= pages.size()) {
            return;
        }
        final GuidePage page = pages.get(i);
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final Path holes = new Path();
        holes.setFillType(Path.FillType.EVEN_ODD);
        overlay = new FrameLayout(activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                Path path = new Path(holes);
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                Paint paint = new Paint();
                paint.setColor(0xb2000000);
                canvas.drawPath(path, paint);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.everywhereCancelable) {
                    showPage(index + 1);
                }
            }
        });
        if (page.layoutRes != 0) {
            View content = LayoutInflater.from(activity).inflate(page.layoutRes, overlay, false);
            overlay.addView(content);
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(content, this);
            }
        }
        // the highlights are measured once the page is laid out (guides are shown from onCreate)
        final FrameLayout shown = overlay;
        overlay.post(new Runnable() {
            @Override
            public void run() {
                int[] decorLoc = new int[2];
                decor.getLocationInWindow(decorLoc);
                for (int h = 0; h < page.highlightViews.size(); h++) {
                    View target = page.highlightViews.get(h);
                    if (target == null) {
                        continue;
                    }
                    int[] loc = new int[2];
                    target.getLocationInWindow(loc);
                    int left = loc[0] - decorLoc[0];
                    int top = loc[1] - decorLoc[1];
                    holes.addRect(new RectF(left, top, left + target.getWidth(), top + target.getHeight()), Path.Direction.CW);
                    View hit = new View(activity);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                    lp.leftMargin = left;
                    lp.topMargin = top;
                    final View.OnClickListener click = page.highlightOptions.get(h) == null ? null
                            : page.highlightOptions.get(h).onClickListener;
                    hit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (click != null) {
                                click.onClick(v);
                            }
                        }
                    });
                    shown.addView(hit, 0, lp);
                }
                shown.invalidate();
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
