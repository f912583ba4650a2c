// Stand-in for pager2banner (com.to.aboomy.pager2banner.Banner): a FrameLayout holding a
// ViewPager2 with the given adapter, an optional indicator over it, and auto-turning to the next
// page (back to the first after the last) every setAutoTurningTime ms while attached and not
// dragged. Only the members the app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private long autoTurningTime;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            turning = false;
            int count = getPageCount();
            if (count > 1) {
                int next = viewPager2.getCurrentItem() + 1;
                // After the last page this jumps straight back to the first page without
                // animation. pager2banner instead loops through extra pages by default, so its
                // turning keeps scrolling forward.
                if (next >= count) {
                    viewPager2.setCurrentItem(0, false);
                } else {
                    viewPager2.setCurrentItem(next, true);
                }
            }
            startTurning();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pagesChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pagesChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onChanged(getPageCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopTurning();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startTurning();
                }
            }
        });
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        stopTurning();
        startTurning();
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        if (indicator != null) {
            View view = indicator.getView();
            LayoutParams lp = view.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) view.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            if (!(view.getLayoutParams() instanceof LayoutParams)) {
                lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            }
            addView(view, lp);
            indicator.onChanged(getPageCount(), viewPager2.getCurrentItem());
        }
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = viewPager2.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        viewPager2.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        pagesChanged();
        return this;
    }

    private int getPageCount() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void pagesChanged() {
        if (indicator != null) indicator.onChanged(getPageCount(), viewPager2.getCurrentItem());
        stopTurning();
        startTurning();
    }

    private void startTurning() {
        if (turning || autoTurningTime <= 0 || getPageCount() <= 1 || !isAttachedToWindow()) return;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
