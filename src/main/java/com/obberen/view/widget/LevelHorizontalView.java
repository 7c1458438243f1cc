/*
 * Draws a background bitmap with a ball bitmap that slides only along the horizontal centre line.
 * moveBall turns its first argument into a target x, eases currentX toward it, keeps the drawn
 * position within one radius of the centre and requests a redraw. onDraw then paints the ball at
 * movingPoint. Until moveBall has run once, only the background is drawn.
 */
package com.obberen.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class LevelHorizontalView extends View {

    public Paint paint;
    public Bitmap backgroundBitmap;
    public Bitmap ballBitmap;
    public float ballRadius;
    public int centerX;
    public PointF centerPoint;
    public PointF movingPoint;
    public AccelerateInterpolator interpolator;
    public double currentX;

    public LevelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        centerPoint = new PointF();
        currentX=0.0;
        // 加载背景和滑块图片
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558435);
        ballBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558436);
        ballRadius = ballBitmap.getWidth() / 2;
        centerX = backgroundBitmap.getWidth() / 2;
        int centerY = backgroundBitmap.getHeight() / 2;
        // centerPoint is the ball's top-left corner when the ball is centred, because onDraw
        // translates the canvas to the ball's corner before drawing it.
        centerPoint.set(centerX - ballRadius, centerY - ballRadius);
        paint.setDither(true);
        interpolator = new AccelerateInterpolator();
    }

    public void moveBall(double degX, double degY) {
        float radius = centerX - ballRadius;
        // An input of π/2, which is the value of Math.toRadians(90), moves the target by centerX.
        // With centerX 150, an input of 0.3 gives -28.6, so the target x is centerPoint.x + 28.6.
        // The second argument is not used.
        double ballXPosition = -(centerX / Math.toRadians(90) * degX);
        // AccelerateInterpolator with its default factor returns 0.4² = 0.16, so each call covers
        // 16% of the remaining gap: moving from 0 toward 100, currentX goes to 16, then 29.4.
        // Because currentX starts at 0, the ball first eases in from the left edge.
        currentX += (centerPoint.x - ballXPosition - currentX) * interpolator.getInterpolation(0.4f);
        double currentY = centerPoint.y;
        PointF newPos = new PointF((float) currentX, (float) currentY);
        movingPoint = newPos;
        float distBX = movingPoint.x - centerPoint.x;
        float distBY = movingPoint.y - centerPoint.y;
        // keep the ball on the circle once it moves past the radius
        if ((distBX * distBX) + (distBY * distBY) - radius * radius > 0) {
            double angle = Math.atan2(movingPoint.y - centerPoint.y, movingPoint.x - centerPoint.x);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            float x = (float) (centerPoint.x + radius * Math.cos(angle));
            float y = (float) (centerPoint.y + radius * Math.sin(angle));
            newPos.set(x, y);
        }
        movingPoint = newPos;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        if (movingPoint != null) {
            canvas.save();
            canvas.translate(movingPoint.x, movingPoint.y);
            canvas.drawBitmap(ballBitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // handle wrap_content
        if (widthMode != MeasureSpec.EXACTLY) {
            width += backgroundBitmap.getWidth();
            widthSize = width;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height += backgroundBitmap.getHeight();
            heightSize = height;
        }

        setMeasuredDimension(widthSize, heightSize);
    }
}
