package com.obberen.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its drawable itself, stretched to the view's full width and height.
 */
public class CompassView extends AppCompatImageView {
    public Drawable cachedDrawable = null;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The current drawable is taken and stretched to the view's current size on every draw;
        // with no image set there is nothing to draw.
        this.cachedDrawable = getDrawable();
        if (this.cachedDrawable == null) {
            return;
        }
        this.cachedDrawable.setBounds(0, 0, getWidth(), getHeight());
        canvas.save();
        canvas.rotate(0.0f, getWidth() / 2, getHeight() / 2);
        this.cachedDrawable.draw(canvas);
        canvas.restore();
    }
}
