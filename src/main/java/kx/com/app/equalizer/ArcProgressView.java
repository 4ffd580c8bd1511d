/*
 * Draws a pie-shaped slice of a bitmap whose size follows a set angle, used as a circular level
 * meter. The bitmap is decoded when the view is built and centered by a shader matrix whenever the
 * view size or the image changes. The slice is drawn as an arc whose sweep comes from setDegree.
 */
package kx.com.app.equalizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import music.bassbooster.equalizer.virtualizer.R;

public class ArcProgressView extends View {
	private float viewWidth;
	private float viewHeight;
	private Bitmap mBitmap;
	private Paint mPaint;
	private float mAngle = 0f;
	private RectF mOval;

	public ArcProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.volume_level);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mOval = new RectF();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		init();
	}

	private void init() {
		Matrix shaderMatrix = new Matrix();
		float bmWidth = mBitmap.getWidth();
		float bmHeight = mBitmap.getHeight();
		RectF src = new RectF(0, 0, bmWidth, bmHeight);
		// src and dst have the same size, so the matrix only translates: a 200x100 view with an
		// 80x80 bitmap gives dst (60, 10, 140, 90).
		RectF dst = new RectF(viewWidth / 2f - bmWidth / 2f, viewHeight / 2f
				- bmHeight / 2f, viewWidth / 2f + bmWidth / 2f, viewHeight / 2f
				+ bmHeight / 2f);
		shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		Shader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		mPaint.setShader(shader);
		// The oval becomes the bitmap's on-screen bounds, so the slice is cut from exactly the
		// image area.
		shaderMatrix.mapRect(mOval, src);
	}

	public void setImageResource(int resourceId) {
		mBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		// Before the first layout both view sizes are 0, so the image is centered on the origin
		// until onSizeChanged runs.
		init();
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A start of 90 degrees is the 6 o'clock point on the Android canvas, and useCenter fills
		// the slice back to the center.
		canvas.drawArc(mOval, 90, mAngle, true, mPaint);
	}

	public void setDegree(float angle) {
		mAngle = angle;
		invalidate();
	}
}
