/*
 * An image span that sizes the text line around its drawable and draws that drawable centred
 * vertically within the line.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan
{

	public CenteredImageSpan(Context context, int drawableResId)
	{
		super(context, drawableResId);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text,int start, int end, float x, int top, int y, int bottom, Paint paint)	{
		// image to draw
		Drawable image = getDrawable();
		// Save and restore keep the translation from shifting anything drawn later on the same
		// canvas.
		canvas.save();
		// center the image vertically within the line
		canvas.translate(x, (bottom - top - image.getBounds().bottom) / 2 + top);
		image.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text,int start, int end, Paint.FontMetricsInt fm){
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		// When metrics are requested, ascent and descent make the line span the drawable's height,
		// offset by a quarter of the font height; e.g. a 40px drawable with 32px font gives
		// centerY 8, ascent -28, descent 12.
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;
			int centerY = fontHeight / 4;
			int halfDrHeight = drHeight / 2;
			int top = halfDrHeight - centerY;
			int bottom = halfDrHeight + centerY;
			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}
		return rect.right;
	}
}
