package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of a grid: the same gap between cells and at the grid's edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(Context context, int dimenRes) {
        space = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width: column c of n keeps space - c*space/n on its left
        // and (c+1)*space/n on its right.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
