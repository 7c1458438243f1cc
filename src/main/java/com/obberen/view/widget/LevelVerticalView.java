/*
 * Draws a background bitmap with a ball bitmap that moves only up and down along the vertical
 * centre line. moveBall maps its second argument to a target y, eases currentY toward it, holds
 * the drawn position within radius of the centre and asks for a redraw. onDraw paints the ball at
 * movingPoint, or only the background before the first moveBall call.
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

public class LevelVerticalView extends View {

    public Paint paint;
    public Bitmap backgroundBitmap;
    public Bitmap ballBitmap;
    public float ballRadius;
    public int centerX;
    public int centerY;
    public PointF centerPoint;
    public PointF movingPoint;
    public AccelerateInterpolator interpolator;
    public double currentY;

    public LevelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        centerPoint = new PointF();
        currentY=0.0;
        // 加载背景和滑块图片
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558445);
        ballBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558436);
        // These are integer divisions, so an odd bitmap width such as 41 gives a ball radius of
        // 20.
        ballRadius = ballBitmap.getWidth() / 2;
        centerX = backgroundBitmap.getWidth() / 2;
        centerY = backgroundBitmap.getHeight() / 2;
        centerPoint.set(centerX - ballRadius, centerY - ballRadius);
        interpolator = new AccelerateInterpolator();
    }

    public void moveBall(double xValue, double yValue) {
        // The travel limit comes from the background height, not its width.
        float radius = centerY - ballRadius;
        // The first argument is unused. An input of π/2 shifts the target by centerY. With centerY
        // 200, an input of -0.2 gives 25.5, so the target sits 25.5 px above centre.
        double yOffset = -(centerY / Math.toRadians(90) * yValue);
        // Each call moves currentY 16% of the way to the target, 0.4 squared from the default
        // AccelerateInterpolator. Because currentY starts at 0, the ball first glides down from
        // the top.
        currentY += (centerPoint.y - yOffset - currentY) * interpolator.getInterpolation(0.4f);
        double currentX = centerPoint.x;
        PointF newPosition = new PointF((float) currentX, (float) currentY);
        movingPoint = newPosition;
        float distanceX = movingPoint.x - centerPoint.x;
        float distanceY = movingPoint.y - centerPoint.y;
        // keep the ball on the circle once it moves past the radius
        if ((distanceX * distanceX) + (distanceY * distanceY) - radius * radius > 0) {
            // With x fixed at the centre, the angle is π/2 or 3π/2, so the clamp puts the ball
            // exactly radius below or above centre; currentY itself is not clamped.
            double angle = Math.atan2(movingPoint.y - centerPoint.y, movingPoint.x - centerPoint.x);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            float x = (float) (centerPoint.x + radius * Math.cos(angle));
            float y = (float) (centerPoint.y + radius * Math.sin(angle));
            newPosition.set(x, y);
        }
        movingPoint = newPosition;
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
