/*
 * Handles pull gestures over one content child. A vertical drag is intercepted once it passes the
 * touch slop in a direction the content cannot scroll, and it then moves the content (and the
 * header, when pulling down) by half the finger distance. Releasing past the trigger distance
 * starts a refresh or a load-more and calls the matching listener. The refreshing, loading and
 * noMoreData flags block any new pull until the finish or reset methods clear them. A RecyclerView
 * content also gets a scroll listener that starts load-more when the list scrolls to its end.
 */
package com.daldalin.fuc.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalin.fuc.smartrefresh.header.MaterialHeader;
import com.daldalin.fuc.smartrefresh.layout.api.RefreshLayout;
import com.daldalin.fuc.smartrefresh.layout.listener.OnLoadMoreListener;
import com.daldalin.fuc.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more around one content view (usually a RecyclerView), which fills the
 * layout. An optional MaterialHeader child sits above the content and comes into view while pulling
 * and refreshing.
 * <ul>
 * <li>Pulling down while the content is at its top, by at least the header height (or 64 dp
 * without a header), calls the OnRefreshListener.</li>
 * <li>Pulling up the same distance while the content is at its end, or a RecyclerView scrolling to
 * its end, calls the OnLoadMoreListener.</li>
 * </ul>
 * Only one refresh or load-more runs at a time; finishRefresh / finishLoadMore* end it, and
 * finishLoadMoreWithNoMoreData stops load-more until resetNoMoreData.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Content moves half as far as the finger, so reaching the trigger offset takes twice that
     * distance of finger travel.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DP = 64;

    private View contentView;
    private MaterialHeader headerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    // Only kept for callers: they place a footer, and this layout draws none.
    private boolean enableFooterFollowWhenNoMoreData = false;
    private boolean enableFooterFollowWhenLoadFinished = false;

    private boolean refreshing = false;
    private boolean loading = false;
    private boolean noMoreData = false;

    private int touchSlop;
    private int defaultTrigger;
    private float downY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int dragDirection = 0;
    /**
     * Current translation in px: a positive value shows the header above the content, and a
     * negative value lifts the content for load-more.
     */
    private float pullOffset = 0;

    /**
     * Only downward scrolls (dy > 0) that leave the list unable to scroll further down count.
     * Layout passes, which report dy 0, and upward scrolls at the end do not start load-more.
     */
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first MaterialHeader child becomes the header and starts hidden, and the first other
        // child becomes the content. ViewGroup keeps any further children, but this layout neither
        // measures nor lays them out.
        if (child instanceof MaterialHeader && headerView == null) {
            headerView = (MaterialHeader) child;
            headerView.setVisibility(INVISIBLE);
        } else if (contentView == null) {
            contentView = child;
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(endListener);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == headerView) {
            headerView = null;
        } else if (child == contentView) {
            // Removing the listener keeps a detached RecyclerView from starting load-more on this
            // layout.
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).removeOnScrollListener(endListener);
            }
            contentView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (contentView != null) {
            int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            // The content is forced to exactly the inner size, so it always fills the layout
            // whatever its own layout params say.
            contentView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
        if (headerView != null) {
            // just above the content; the pull offset translates it into view
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE can take over the gesture; once startDragIfPulled returns true, the
        // rest of the gesture goes to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // no child took the touch: keep the gesture so a pull can still start
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Early moves only decide the direction, and no offset is applied until a drag has
                // started.
                if (dragDirection == 0) {
                    startDragIfPulled(ev.getY());
                    return true;
                }
                // downY was reset when the drag started, so the offset grows from zero. A 100 px
                // finger move gives 50 px, capped at twice the trigger in the drag's own
                // direction.
                float offset = (ev.getY() - downY) * DRAG_RATE;
                float max = trigger() * 2f;
                if (dragDirection > 0) {
                    setPullOffset(Math.max(0, Math.min(offset, max)));
                } else {
                    setPullOffset(Math.min(0, Math.max(offset, -max)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL never starts a refresh or load-more; it only settles the offset.
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction that can pull.
     */
    private boolean startDragIfPulled(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragDirection = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDirection = -1;
        } else {
            return false;
        }
        // Measuring from here on leaves out the slop, so the content does not jump by that
        // distance.
        downY = y;
        return true;
    }

    private void release(boolean up) {
        int direction = dragDirection;
        dragDirection = 0;
        // For example, a 56 dp header at density 3 is 168 px tall, so the offset must reach 168
        // px, which takes 336 px of finger travel.
        if (up && direction > 0 && pullOffset >= trigger()) {
            startRefresh();
        } else if (up && direction < 0 && -pullOffset >= trigger()) {
            // The offset drops to zero before the listener is called, so nothing stays pulled up
            // while a load-more runs.
            setPullOffset(0);
            startLoadMore();
        } else {
            // A refresh that is still running keeps the header parked at the trigger height;
            // otherwise everything snaps back without animation.
            setPullOffset(refreshing ? trigger() : 0);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && onRefreshListener != null && !refreshing && !loading
                && contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return canLoadMore() && contentView != null && !contentView.canScrollVertically(1);
    }

    private boolean canLoadMore() {
        if (onLoadMoreListener == null || refreshing || loading || noMoreData) {
            return false;
        }
        // "not full" means the content fits without scrolling
        return enableLoadMoreWhenContentNotFull || (contentView != null
                && (contentView.canScrollVertically(-1) || contentView.canScrollVertically(1)));
    }

    private void startRefresh() {
        // The offset is set before the listener runs, so if the listener calls finishRefresh
        // straight away, the header is hidden again.
        refreshing = true;
        setPullOffset(trigger());
        onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        // loading is set first so the scroll listener cannot start a second load-more while the
        // listener runs.
        loading = true;
        onLoadMoreListener.onLoadMore(this);
    }

    private int trigger() {
        // The header height is known only after measuring; before that, the 64 dp default applies.
        if (headerView != null && headerView.getMeasuredHeight() > 0) {
            return headerView.getMeasuredHeight();
        }
        return defaultTrigger;
    }

    private void setPullOffset(float offset) {
        pullOffset = offset;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headerView != null) {
            // The header follows only downward offsets and is hidden whenever the offset is zero
            // or negative.
            headerView.setTranslationY(Math.max(0, offset));
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        enableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        enableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // If the user is still dragging when the refresh ends, the offset is left for release to
        // settle.
        if (dragDirection == 0) {
            setPullOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // Without a footer there is nothing to show for a failure; either way the next pull may
        // load again.
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        // noMoreData makes canLoadMore false for both the pull gesture and the scroll listener.
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        // Load-more can start again on the next pull or end-of-list scroll; no load is started
        // here.
        noMoreData = false;
        return this;
    }
}
