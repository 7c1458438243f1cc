/*
 * Draws a two-axis level made of three bitmaps: a background, a fixed marker at its centre, and a
 * ball whose position follows two tilt inputs. moveBall maps each argument to a target offset on
 * its own axis and eases currentX and currentY toward that target. When the drawn position strays
 * farther than maxDis from centre, it is projected back onto a circle of that radius. onDraw then
 * paints all three layers.
 */
package com.obberen.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class LevelView extends View {

    public Paint paint;
    public Bitmap backgroundBitmap;
    public Bitmap ballBitmap;
    public float ballHalfWidth;
    public float radius = 0;
    public PointF centerPoint;
    public PointF ballPosition;
    public AccelerateInterpolator interpolator;
    public double currentX;
    public double currentY;
    public Bitmap centerBitmap;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        centerPoint = new PointF();
        currentX = 0;
        currentY = 0;
        // 加载背景和滑块图片
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558437);
        ballBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558432);
        centerBitmap=BitmapFactory.decodeResource(context.getResources(),2131558433);
        // Both axes use the background width, so the vertical centre also sits at half the width.
        radius = backgroundBitmap.getWidth() / 2;
        ballHalfWidth = ballBitmap.getWidth() / 2;
        centerPoint.set(radius - ballHalfWidth, radius - ballHalfWidth);
        interpolator = new AccelerateInterpolator();
    }

    public void moveBall(double degX, double degY) {
        float maxDis = radius - ballHalfWidth;
        // An input of π/2 shifts the target by radius on that axis, and a positive input moves the
        // target right or down.
        double xOffset = -(radius / Math.toRadians(90) * degX);
        double yOffset = -(radius / Math.toRadians(90) * degY);

        // Each axis covers 16% of its remaining gap per call (0.4 squared from the default
        // AccelerateInterpolator). Both values start at 0, so the ball first eases in from the
        // top-left corner.
        currentX += (centerPoint.x - xOffset - currentX) * interpolator.getInterpolation(0.4f);
        currentY += (centerPoint.y - yOffset - currentY) * interpolator.getInterpolation(0.4f);

        float x = (float) currentX;
        float y = (float) currentY;

        PointF newBallPosition = new PointF(x, y);
        ballPosition = newBallPosition;
        float distanceX = ballPosition.x - centerPoint.x;
        float distanceY = ballPosition.y - centerPoint.y;
        // keep the ball on the circle once it moves past the radius
        if ((distanceX * distanceX) + (distanceY * distanceY) - maxDis * maxDis > 0) {
            double angle = Math.atan2(ballPosition.y - centerPoint.y, ballPosition.x - centerPoint.x);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            float newX = (float) (centerPoint.x + maxDis * Math.cos(angle));
            float newY = (float) (centerPoint.y + maxDis * Math.sin(angle));
            newBallPosition.set(newX, newY);
        }
        ballPosition = newBallPosition;
        PointF newPoint=new PointF(ballPosition.x, ballPosition.y);
        // When the ball is within 3 px of centre on both axes, the call only writes a debug log
        // line; drawing is unaffected.
        if(Math.abs(newPoint.x-centerPoint.x)<3&&Math.abs(newPoint.y-centerPoint.y)<3){
            Log.d("@@center", "cennter");
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        // Adding ballHalfWidth to centerPoint gives the background centre, so the marker is
        // centred there whatever its size.
        canvas.drawBitmap(centerBitmap, centerPoint.x-centerBitmap.getWidth()/2+ballHalfWidth, centerPoint.y-centerBitmap.getHeight()/2+ballHalfWidth, paint);

        if (ballPosition != null) {
            canvas.save();
            canvas.translate(ballPosition.x, ballPosition.y);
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
