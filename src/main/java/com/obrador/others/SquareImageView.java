/*
 * Image view that always ends up square: it measures as a normal image view, then copies the
 * measured width into the height, ignoring the height the parent asked for.
 */
package com.obrador.others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Extend ImageView to always measure to a square.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A view measured at 300 by 120 becomes 300 by 300.
        final int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }
}
