/*
 * Item decoration that spaces a grid of single-span items evenly, splitting each column gap
 * between the two neighbouring cells so every cell ends up the same width.
 */
package renvodor.dradetix.baseproject.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等间距分割
 */
public class GridInsetDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间距(px)
     * @param includeEdge 四周是否也留间距
     */
    public GridInsetDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views on their way out can report NO_POSITION; they get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the adapter position, so it is right only when each item takes one
        // span; a spanCount of 0 makes this modulo throw ArithmeticException.
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With edges, 3 columns and 30 px: column 0 gets left 30 and right 10, column 1 gets
            // 20 and 20, and column 2 gets 10 and 30. Each inner gap sums to 30, and every cell
            // gives up 40.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Without edges, same numbers: column 0 gets 0 and 20, column 1 gets 10 and 10, and
            // column 2 gets 20 and 0. Inner gaps stay 30, outer edges are 0, and each cell gives
            // up 20.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Only rows after the first get a top gap here; in the edge case above, the first row
            // gets a top gap and every row a bottom gap.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
