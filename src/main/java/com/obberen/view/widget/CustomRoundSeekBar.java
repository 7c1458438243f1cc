/*
 * Draws a background bitmap and a thumb bitmap that sits on a half-circle arc, snapping the thumb
 * to one of sectionLabels.length sections. The arc radius R' is backgroundHalfWidth minus the
 * thumb width. The constructor samples the arc into sectionPoints, touch moves map a finger x onto
 * currentSection through those points, and onDraw turns currentSection back into a thumb position.
 * Lifting the finger reports the section through the OnTouchCallback, and setProgress sets it from
 * code.
 */
package com.obberen.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obberen.R;

import java.util.ArrayList;

import listener.OnTouchCallback;

public class CustomRoundSeekBar extends View {

    public Bitmap backgroundBitmap;
    public Bitmap thumbBitmap;
    public float backgroundHalfWidth;
    public float thumbHalfWidth;
    public PointF thumbPosition;
    public int currentSection = 0;
    public String[] sectionLabels={"10%","30%","50%","70%","90%"};//默认五个点
    public ArrayList<PointF> sectionPoints = new ArrayList<>();
    public int moveX,upX;
    public Paint bitmapPaint;
    public Paint textPaint;
    public OnTouchCallback touchListener;




    public CustomRoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        currentSection=0;
        // 加载背景和滑块图片
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), 2131558465);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), 2131558466);
        backgroundHalfWidth=backgroundBitmap.getWidth()/2f;
        thumbHalfWidth=thumbBitmap.getWidth()/2f;
        bitmapPaint = new Paint();

        // 初始化文字画笔
        textPaint = new Paint(Paint.DITHER_FLAG);
        textPaint.setAntiAlias(true);
        int textSize1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());
        int textSize2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize1);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(getResources().getColor(R.color.level_number_white_color));

        // Five labels give 8 points at angles πi/8; the even points sit at section centres and the
        // odd points mark the borders between sections.
        int size =sectionLabels.length;
        int count=(size-1)*2;
        sectionPoints = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PointF pointF=new PointF();
            double angle = Math.PI*i/count;
            // sin(a)/tan((π-a)/2) equals 1 - cos(a), so x = R'(1 - cos a) and the points trace a
            // semicircle of radius R' starting at x = 0. For R' = 100 the x values are 0, 7.6,
            // 29.3, 61.7, 100, 138.3, 170.7 and 192.4.
            double x = Math.sin(angle) * (backgroundHalfWidth-thumbBitmap.getWidth()) / Math.tan((Math.PI-angle)/2);

            double y = Math.sin(angle) * (backgroundHalfWidth-thumbBitmap.getWidth());
            pointF.set((float) (x),(float)y);
            sectionPoints.add(pointF);//获取到了8个点
        }

    }

    public void setResponseOnTouch(OnTouchCallback listener) {
        touchListener=listener;
    }

    /**
     * Returning true keeps the MOVE and UP events of the gesture coming; DOWN changes nothing, so
     * a plain tap is resolved on UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                moveX=(int) event.getX();
                updateSectionByX(moveX);
                break;
            case MotionEvent.ACTION_UP:
                upX=(int) event.getX();
                updateSectionByX(upX);
                // The listener is called without a null check, so setResponseOnTouch must run
                // before the first UP.
                touchListener.touchUp(currentSection);
                break;
        }
        return true;
    }

    public final void drawThumb(Canvas canvas) {
        if(thumbPosition!=null) {
            canvas.save();
            canvas.translate(thumbPosition.x, thumbPosition.y);
            canvas.drawBitmap(thumbBitmap, 0, 0, bitmapPaint);
            canvas.restore();
        }
    }

    public final void updateSectionByX(int x) {
        // 计算当前 x 对应的节
        if(x-30<=0){
            x=0;
        }else{
            x=x-30;
        }
        if (x==0) {
            currentSection=0;
        } else if (x > (backgroundHalfWidth-thumbBitmap.getWidth())*2f+thumbHalfWidth) {
            currentSection = sectionLabels.length - 1;
        } else {
            // Finds the gap between neighbouring points that holds x; section (i+1)/2 groups the
            // gaps in pairs around each even point. With R' = 100, a touch at 150 becomes x = 120,
            // which falls between 100 and 138.3 (i = 4) and gives section 2. If no gap matches,
            // the last pass of the loop sets the last section.
            for (int i=0;i<sectionPoints.size();i++) {

                if(i!=sectionPoints.size()-1) {
                    if (x > sectionPoints.get(i).x && x < sectionPoints.get(i + 1).x) {
                        currentSection = (i + 1) / 2;
                        break;
                    }
                }else{
                    currentSection = sectionLabels.length - 1;
                }
            }
        }
        invalidate();
    }

    /**
     * Replaces the labels only; sectionPoints and the π/4 step in onDraw keep following the five
     * labels present at construction.
     */
    public void setSections(String[] sections) {
        this.sectionLabels = sections;
    }
    public String[] getSections() {
        return sectionLabels;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
        if(currentSection!=sectionLabels.length-1) {
            thumbPosition=new PointF();
            // The angle grows by π/4 per section, matching the even sectionPoints for five labels.
            // x is shifted by half a thumb, and y is subtracted so that the thumb rises above a
            // baseline 8 px over the half-height less half a thumb.
            double angle = Math.PI*currentSection/4;
            double y = Math.sin(angle) * (backgroundHalfWidth-thumbBitmap.getWidth());
            double x = Math.sin(angle) * (backgroundHalfWidth-thumbBitmap.getWidth()) / Math.tan((Math.PI-angle)/2);

            x=(float)x+thumbHalfWidth;

            thumbPosition.set((float) x, backgroundHalfWidth-thumbHalfWidth-8f-(float)y);
        }else{
            thumbPosition=new PointF();
            double angle = Math.PI*currentSection/4;
            double y = Math.sin(angle) * (backgroundHalfWidth-thumbBitmap.getWidth());

            thumbPosition.set((backgroundHalfWidth-thumbBitmap.getWidth())*2f+thumbHalfWidth, backgroundHalfWidth-thumbHalfWidth-8f-(float)y);
        }
        drawThumb(canvas);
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

    /**
     * There is no range check, so section should lie between 0 and sectionLabels.length - 1.
     */
    public void setProgress(int section) {
        currentSection = section;
        invalidate();
    }
}
