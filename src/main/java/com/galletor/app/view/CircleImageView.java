/*
 * Clips normal ImageView drawing to a circle. onDraw rebuilds the path from the current size on
 * every frame, clips the canvas, draws, then restores the canvas so the clip does not affect later
 * drawing.
 */
package com.galletor.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成居中的圆，半径取宽高中较小者的一半。XML 未指定 scaleType 时按 CENTER_CROP 填满。
 */
public class CircleImageView extends ImageView {
	private final Path path = new Path();

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only an explicit android:scaleType in XML skips the CENTER_CROP default. attrs is
		// dereferenced, so this constructor needs XML attributes.
		if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
			setScaleType(ScaleType.CENTER_CROP);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
