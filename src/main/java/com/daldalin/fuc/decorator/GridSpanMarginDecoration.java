/*
 * Computes per-cell offsets from the grid's span lookup: column index and span size set the left
 * and right offsets, and the row index sets the top offset. onDraw reuses getItemOffsets to find
 * the same gaps and paints them with the divider. The GridLayoutManager passed in must be the one
 * the RecyclerView uses, or the spans will not match the layout.
 */
package com.daldalin.fuc.decorator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a vertical grid: horizontalSpacing between columns and
 * verticalSpacing between rows, none on the outer edges. Each cell takes its share of the column
 * gaps so all cells keep the same width, e.g. 2 columns and 30 px give 0|15 and 15|0. Items that
 * span several columns (SpanSizeLookup) are handled. An optional drawable paints the gaps.
 */
public class GridSpanMarginDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final GridLayoutManager gridLayoutManager;
    private final Drawable divider;

    /**
     * @param divider drawn in the gaps around each cell; null leaves them empty
     */
    public GridSpanMarginDecoration(int horizontalSpacing, int verticalSpacing,
                                    GridLayoutManager gridLayoutManager, Drawable divider) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.gridLayoutManager = gridLayoutManager;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION occurs while an item is being removed or is not yet bound; returning no
        // offsets keeps -1 out of the span lookup.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = gridLayoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        // spanIndex is the first column the item occupies, and spanSize is how many columns it
        // covers.
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        int row = lookup.getSpanGroupIndex(position, spanCount);

        // Worked example with 3 columns and 30 px: column 0 gets 0|20, column 1 gets 10|10, column
        // 2 gets 20|0, so every cell gives up 20 px. An item at index 0 with span size 2 gets
        // 0|10, matching two cells plus the gap between them.
        outRect.left = horizontalSpacing * spanIndex / spanCount;
        outRect.right = horizontalSpacing - horizontalSpacing * (spanIndex + spanSize) / spanCount;
        // Only rows after the first get space above them, so the first row is flush with the top.
        outRect.top = row > 0 ? verticalSpacing : 0;
        // The next row's top offset supplies the row gap, so the last row has nothing below it.
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Recomputes the same offsets used for layout, so the painted strips cover exactly the
            // gaps.
            getItemOffsets(offsets, child, parent, state);
            // only the gap strips above, left and right of the cell, so the cell itself stays clear
            drawGap(c, child.getLeft() - offsets.left, child.getTop() - offsets.top,
                    child.getRight() + offsets.right, child.getTop());
            // The left strip; it has zero width for column 0 and is then skipped by drawGap.
            drawGap(c, child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom());
            drawGap(c, child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom());
        }
    }

    private void drawGap(Canvas c, int left, int top, int right, int bottom) {
        // Skips empty strips, such as the top strip of a first-row cell.
        if (right > left && bottom > top) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
