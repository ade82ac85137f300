/*
 * Gives every RecyclerView item the same spacing on all four sides, read once from a dimension
 * resource as whole pixels.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacingPx;

    public SpacingItemDecoration(Context context, int spacingId) {
        super();
        spacingPx = context.getResources().getDimensionPixelSize(spacingId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offsets of neighbouring items add up: with 8px spacing, adjacent items sit 16px
        // apart while the outer edges get 8px.
        outRect.set(spacingPx, spacingPx, spacingPx, spacingPx);
    }
}
