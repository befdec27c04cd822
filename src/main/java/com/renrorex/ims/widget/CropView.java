/*
 * Shows a bitmap under a fixed, centred crop box, covers everything outside a rounded (by default
 * circular) window with a mask colour, lets the user pan and pinch-zoom the bitmap beneath it, and
 * cuts the covered region out as a square bitmap. Loading runs setBitmap, then loadBitmapFit*,
 * then refreshLayout and layoutCrop. layoutCrop fits the image to the box and builds imageMatrix,
 * imageRect, cropRect and the paths. refreshLayout defers through post when the view has not been
 * sized yet, and onSizeChanged runs layoutCrop again. imageMatrix holds all pan and zoom state:
 * each gesture changes it and then re-derives imageRect from the bitmap bounds, and cropBitmap
 * inverts it to find the source pixels.
 */
package com.renrorex.ims.widget;

import app.util.BitmapUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

public class CropView extends View {
	/**
	 * Caps the absolute scale read from imageMatrix, which already includes the fit factor
	 * minScale; readAttributes raises it to at least 1.
	 */
	private float maxScale = 3f;
	protected float doubleClickScale =1.8f; //双击放大的时候的放大值
	/**
	 * Recomputed by layoutCrop as the scale at which the image's shorter side exactly spans the
	 * crop box; pinch-zoom never goes below it.
	 */
	private float minScale = 1f;
	private float baseScale =1f;

	private Paint strokePaint;
	private Paint maskPaint;
	private Paint innerBorderPaint;//内容的边框
	private Paint borderPaint;//外边框画笔


	private Bitmap sourceBitmap;//原始bitmap
	private Matrix tempMatrix;

	//裁剪框宽高 320dp
	private static int cropWidth = 0;
	/**
	 * Static, so every CropView shares one crop size. readAttributes sets both values to 320dp in
	 * pixels. A view built without attributes keeps whatever value is already there, which is 0 if
	 * no instance has been inflated yet.
	 */
	private static int cropHeight = 0;

	/**
	 * Screen position of the fitted image's top-left corner, used only to build the initial
	 * translation in layoutCrop.
	 */
	private float imageLeft;
	private float imageTop;

	private Path clipPath;
	private Path innerPath;//内Path
	private Path maskPath;
	private Matrix imageMatrix;//定义操作图片的Matrix，通过这个对象控制图片缩放
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;

	/**
	 * Always rebuilt by mapping the bitmap bounds through imageMatrix, so it is in view
	 * coordinates and matches what onDraw paints; null until a bitmap has been laid out.
	 */
	private RectF imageRect;//表示图片的区域的rect
	private RectF cropBounds;
	/**
	 * Built from cropLeft..cropBottom in layoutCrop; the gesture clamps and cropBitmap measure
	 * against it.
	 */
	private RectF cropRect;// 中间抠图区域

	private float cropLeft;
	private float cropTop;//中间框的top
	private float cropRight;
	private float cropBottom;
	private float centerX;//控件中央的 X
	private float centerY;//控件中央的 Y

	/**
	 * True only between an ACTION_DOWN that lands inside imageRect and the next ACTION_UP;
	 * onScroll ignores drags otherwise.
	 */
	private boolean touchingImage;
	private int borderColor;
	private Path touchPath;
	private RectF touchRect;
	/**
	 * Corner radius of the crop window, clamped in updatePaths to [0, half the crop width]; the
	 * 160dp default equals half the 320dp box, which gives a circle.
	 */
	private float radius = 1;
	private int maskColor;
	private int bgColor =  Color.WHITE;//背景颜色
	/**
	 * Set once onSizeChanged has run; until then cropBitmap returns null and refreshLayout posts
	 * instead of laying out.
	 */
	private boolean laidOut;


	/**
	 * Inset of the inner border, 0.5dp converted with dpToPx's rounding, e.g. 2px at density 3
	 * (1.5 + 0.5, truncated).
	 */
	private float getPathInterval(){
		return dpToPx(getContext(), 0.5f);
	}

	/**
	 * The matrix only ever receives scales and translations, so this entry is the zoom factor; it
	 * is taken as absolute so a mirrored, negative scale still counts by its magnitude.
	 */
	private float getCurrentScale() {
		float[] values = new float[9];
		imageMatrix.getValues(values);
		// values[0] == x轴缩放|values[4] == y轴缩放
		return Math.abs(values[0]);
	}


	private int getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}



	/**
	 * 10dp margin by which expandRect grows the crop rect.
	 */
	private int getTouchAreaWidth() {
		return dpToPx(getContext(), 10);
	}

	/**
	 * Rounds to nearest by adding 0.5 before truncating, e.g. 10dp at density 2.625 gives 26.25 +
	 * 0.5, which becomes 26.
	 */
	private int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}




	/**
	 * Unlike dpToPx this truncates, e.g. 320dp at density 2.625 gives 840.
	 */
	private static int dipToPixels(Context aContext, float aDIP) {
		return (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, aDIP, aContext.getResources().getDisplayMetrics()
		);
	}


	/**
	 * Returns a new rect grown by the touch margin on all four sides, leaving the argument
	 * unchanged.
	 */
	private RectF expandRect(RectF original) {
		RectF newRect = new RectF();
		newRect.set(original);

		newRect.left = newRect.left - getTouchAreaWidth();
		newRect.top = newRect.top - getTouchAreaWidth();
		newRect.right = newRect.right + getTouchAreaWidth();
		newRect.bottom = newRect.bottom + getTouchAreaWidth();

		return newRect;
	}


	/**
	 * A -1 on an axis flips the bitmap along that axis; the result is a new, filtered bitmap.
	 */
	private Bitmap mirrorBitmap(Bitmap bitmapToMirror, int widthScale, int heightScale) {
		Matrix matrix = new Matrix();
		matrix.postScale(widthScale, heightScale, bitmapToMirror.getWidth() / 2, bitmapToMirror.getWidth() / 2);
		return Bitmap.createBitmap(bitmapToMirror, 0, 0, bitmapToMirror.getWidth(), bitmapToMirror.getHeight(), matrix, true);
	}


	private float rectWidth(RectF rf) {
		return Math.abs((rf.right - rf.left));
	}



	/**
	 * Gestures are created before attributes are read. With no attribute set, readAttributes
	 * returns early, and colours, radius and scale limits keep their field defaults.
	 */
	public CropView(Context context) {
		super(context);
		initGestures();
		readAttributes(null);
	}

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGestures();
		readAttributes(attrs);
	}

	/**
	 * Paints are rebuilt on every size change, picking up the borderColor and maskColor read
	 * earlier. The crop box is then laid out for the new size and laidOut is set, after which
	 * refreshLayout lays out directly.
	 */
	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);

		innerBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		innerBorderPaint.setColor(borderColor);
		innerBorderPaint.setStyle(Paint.Style.STROKE);
		innerBorderPaint.setStrokeWidth(dpToPx(getContext(), 1f));
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(maskColor); //遮罩颜色

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);

		layoutCrop();//布局中间裁剪框
		laidOut = true;
	}

	// 布局中间裁剪框 和 缩放
	private void layoutCrop() {
		//处理中间框
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;
		// The box is centred in the view: a 1080×1920 view with an 840px box gives left 120, top
		// 540, right 960 and bottom 1380.
		cropLeft = centerX - cropWidth / 2.0f;
		cropTop = centerY - cropHeight / 2.0f;
		cropRight = centerX + cropHeight / 2.0f;
		cropBottom = centerY + cropHeight / 2.0f;
		// Fresh paths on each layout; updatePaths fills them.
		innerPath = new Path();
		clipPath = new Path();
		maskPath = new Path();
		touchPath = new Path();

		// Without a bitmap only the box edges are set. imageMatrix, imageRect and cropRect stay as
		// they were (null on first layout); onDraw, onScaleBegin and cropBitmap each check for
		// this.
		if (sourceBitmap == null) {
			return;
		}
		// Portrait images are scaled so their width matches the box and are centred vertically;
		// others are scaled so their height matches and are centred horizontally. E.g. an 840px
		// box and a 420×700 bitmap give minScale 2 and an 840×1400 image, and in a 1920px-high
		// view imageTop = (1920 − 1400) / 2 = 260.
		if (sourceBitmap.getHeight() > sourceBitmap.getWidth()) {
			minScale = (1.0f * cropWidth / sourceBitmap.getWidth()) * 1.0f;//缩放比例
			imageLeft = cropLeft; //图片左边等于裁剪框左边
			imageTop = (getHeight() - (sourceBitmap.getHeight() * minScale)) / 2;

		} else {
			minScale = (1.0f * cropHeight / sourceBitmap.getHeight()) * 1.0f;
			imageLeft = (getWidth() - (sourceBitmap.getWidth() * minScale)) / 2;
			imageTop = cropTop;
		}

		// The matrix is rebuilt from scratch, so earlier pan and zoom are discarded; scaling comes
		// before translating, so the offset is in view pixels.
		tempMatrix = new Matrix();
		imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		imageMatrix = new Matrix();
		imageMatrix.postScale(minScale, minScale);
		imageMatrix.postTranslate(imageLeft, imageTop);
		// mapRect turns imageRect from bitmap bounds into the on-screen image rectangle.
		imageMatrix.mapRect(imageRect);

		cropRect = new RectF(cropLeft, cropTop, cropRight, cropBottom);
		cropBounds = cropRect;
		updatePaths(); //处理 内容的 边框
	}

	/**
	 * The crop size is set here only when attributes exist; colours fall back to app colour
	 * resources and the radius to 160dp.
	 */
	private void readAttributes(AttributeSet attrs) {
		if (attrs == null) {
			return;
		}

		cropWidth = dipToPixels(getContext(),320);
		cropHeight = dipToPixels(getContext(),320);

		TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.renrorex.ims.R.styleable.attrsDashStyle);

		maskColor = attributes.getColor(com.renrorex.ims.R.styleable.attrsDashStyle_dashMaskColor, getContext().getResources().getColor(com.renrorex.ims.R.color._0000));
		bgColor =  attributes.getColor(com.renrorex.ims.R.styleable.attrsDashStyle_bgColor, getContext().getResources().getColor(com.renrorex.ims.R.color.white));
		borderColor = attributes.getColor(com.renrorex.ims.R.styleable.attrsDashStyle_dashBoundColor, getContext().getResources().getColor(com.renrorex.ims.R.color.camera));
		radius = attributes.getDimension(com.renrorex.ims.R.styleable.attrsDashStyle_dashRadius,dipToPixels(getContext(),160));
		maxScale = attributes.getFloat(com.renrorex.ims.R.styleable.attrsDashStyle_dashMaxScale, 3f);
		doubleClickScale = attributes.getFloat(com.renrorex.ims.R.styleable.attrsDashStyle_dashDoubleClickScale, 1.8f);

		// Limits are normalised so that 1 ≤ doubleClickScale ≤ maxScale, e.g. maxScale 0.5 with
		// doubleClickScale 1.8 becomes 1 and 1.
		if (maxScale < 1) {
			maxScale = 1;
		}
		if (doubleClickScale < 1) {
			doubleClickScale = 1;
		}
		if (doubleClickScale > maxScale) {
			doubleClickScale = maxScale;
		}
		attributes.recycle();
	}

	// 处理 内容的 边框
	private void updatePaths() {
		// Called only from layoutCrop, after cropRect is set. The mask is the whole view XORed
		// with the rounded crop window, leaving a frame that onDraw fills with maskPaint while the
		// window stays clear.
		if (!maskPath.isEmpty()) {
			maskPath.reset();
		}
		RectF larger = new RectF(0, 0, getWidth(), getHeight());
		maskPath.addRect(larger, Path.Direction.CW);

		if (!clipPath.isEmpty()) {
			clipPath.reset();
		}
		// A radius above half the width, or a negative one, becomes exactly half the width, which
		// is a circle for a square box.
		if (radius > rectWidth(cropRect) / 2 || radius < 0) {
			radius = rectWidth(cropRect) / 2;
		}

		clipPath.addRoundRect(cropRect, radius, radius, Path.Direction.CW);

		if (!innerPath.isEmpty()) {
			innerPath.reset();
		}
		// The border is inset by the path interval on each side, and its radius shrinks by the
		// same ratio as the width so it follows the window's curve. E.g. width 840 with a 2px
		// inset gives 836, and radius 420 becomes 418.
		RectF innerRectF = new RectF(cropRect.left + getPathInterval(), cropRect.top + getPathInterval(), cropRect.right - getPathInterval(), cropRect.bottom - getPathInterval());
		innerPath.addRoundRect(innerRectF, radius * rectWidth(innerRectF) / rectWidth(cropRect), radius * rectWidth(innerRectF) / rectWidth(cropRect), Path.Direction.CW);
		maskPath.op(clipPath, Path.Op.XOR);

		// touchPath is the band between the rounded crop window and a fully rounded outline 10dp
		// further out.
		touchRect = expandRect(cropRect);
		if (!touchPath.isEmpty()) {
			touchPath.reset();
		}
		touchPath.addRoundRect(touchRect, (touchRect.right - touchRect.left) / 2, (touchRect.right - touchRect.left) / 2, Path.Direction.CW);
		touchPath.op(clipPath, Path.Op.XOR);
	}


	private void initGestures() {
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
				int action = motionEvent.getAction();
				switch (action) {
					case MotionEvent.ACTION_UP:
						break;
				}
				return super.onDoubleTapEvent(motionEvent);
			}

			// distanceX and distanceY are the previous position minus the current one, so a finger
			// moving right gives a negative value, and translating by the negation moves the image
			// with the finger.
			@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (touchingImage) {
					// 限制移动距离，图片不能移出裁剪框
					if (distanceX < 0 && (cropRect.left - imageRect.left) < Math.abs(distanceX)) {
						// Each clamp caps the move at the gap between the image edge and the crop
						// edge, so the image keeps covering the box. With the image left edge at
						// 100 and the box left edge at 120, a 50px drag right becomes 20px.
						distanceX = -(cropRect.left - imageRect.left);
					}
					if (distanceX > 0 && (imageRect.right - cropRect.right) < Math.abs(distanceX)) {
						distanceX = imageRect.right - cropRect.right;
					}
					if (distanceY < 0 && (cropRect.top - imageRect.top) < Math.abs(distanceY)) {
						distanceY = -(cropRect.top - imageRect.top);
					}
					if (distanceY > 0 && (imageRect.bottom - cropRect.bottom) < Math.abs(distanceY)) {
						distanceY = imageRect.bottom - cropRect.bottom;
					}
					// The rect is rebuilt from the bitmap bounds after the translation rather than
					// offset, so it stays exactly the mapped matrix.
					imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
					imageMatrix.postTranslate(-distanceX, -distanceY);
					imageMatrix.mapRect(imageRect);
					invalidate();
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override public boolean onScaleBegin(ScaleGestureDetector detector) {
				// Returning false makes the detector ignore the pinch, so only pinches centred
				// over the image zoom; before a bitmap is laid out imageRect is null and no pinch
				// starts.
				return imageRect != null && imageRect.contains(detector.getFocusX(), detector.getFocusY());
			}

			@Override public boolean onScale(ScaleGestureDetector detector) {
				float scale = getCurrentScale();//得到当前的缩放比例
				float targetScale = detector.getScaleFactor();//得到变化的缩放比例,即deltaScale
				// Lower clamp: the factor is cut so the result lands exactly on minScale. E.g.
				// current 1.2, minScale 1.0 and factor 0.5 gives 1 / 1.2 ≈ 0.83. The upper clamp
				// is in applyZoom.
				if ((scale * targetScale) < minScale) {
					targetScale = minScale / scale;
				}
				applyZoom(targetScale, detector.getFocusX(), detector.getFocusY());
				invalidate();
				return true;
			}
		});
	}



	/**
	 * Zooms around the focus point, with growth capped so the absolute scale reaches at most
	 * maxScale. E.g. current 2.5, maxScale 3 and factor 1.5 gives a factor of 1.2.
	 */
	private void applyZoom(float targetScale, float focusX, float focusY) {
		if (targetScale > 1.0f) {

			if (getCurrentScale() * targetScale > maxScale) { //当前的缩放比例*本次的缩放比例 大于最大比例
				targetScale = maxScale/getCurrentScale();//直接拉到最大
			}
		}
		imageMatrix.postScale(targetScale, targetScale, focusX, focusY);
		imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		imageMatrix.mapRect(imageRect);

		// After shrinking, each image edge that now lies inside the crop box is shifted back to
		// it. All four tests read the rect measured right after the scale, and the rect is
		// remapped once at the end.
		if (targetScale < 1.0f) {
			if ((imageRect.left - cropRect.left) > 0) {
				//inside
				imageMatrix.postTranslate(-(imageRect.left - cropRect.left), 0);//本次移动的x
			}
			if ((imageRect.top - cropRect.top) > 0) {
				imageMatrix.postTranslate(0, -(imageRect.top - cropRect.top));
			}
			if ((cropRect.right - imageRect.right) > 0) {
				imageMatrix.postTranslate((cropRect.right - imageRect.right), 0);
			}
			if ((cropRect.bottom - imageRect.bottom) > 0) {
				imageMatrix.postTranslate(0, (cropRect.bottom - imageRect.bottom));
			}
			imageRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
			imageMatrix.mapRect(imageRect);
		}
	}


	public int getBgColor() {
		return bgColor;
	}

	public Bitmap getBitmap(){
		return sourceBitmap;
	}

	/**
	 * Getter method for border color
	 *
	 * @return int value specifying border color
	 */
	public int getBorderColor() {
		return borderColor;
	}

	/**
	 * Width of the crop box in view pixels; needs a laid-out bitmap, since cropRect is only
	 * created then.
	 */
	public float getClipWidth() {
		return rectWidth(cropRect);
	}





	public float getDoubleClickScale() {
		return doubleClickScale;
	}

	public int getMaskColor() {
		return maskColor;
	}

	public float getMaxScale() {
		return maxScale;
	}

	/**
	 * May differ from the attribute value, because updatePaths clamps it.
	 */
	public float getRadius() {
		return radius;
	}

	public Bitmap cropBitmap() {//切下为正方形
		// Returns null before the first size change or before any bitmap has been laid out.
		if (!laidOut || imageMatrix == null) {
			return null;
		}
		//开启抗锯齿
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Matrix invertMatrix = new Matrix();
		// The inverse maps the on-screen crop box back into source pixels. With scale 2 and offset
		// (120, 260), a box from (120, 540) to (960, 1380) becomes (0, 140) to (420, 560).
		imageMatrix.invert(invertMatrix);//反转，得到逆向矩阵
		RectF realSize = new RectF();
		realSize.set(cropRect);//裁剪区域
		// The region is truncated to ints. Bitmap.createBitmap throws if it reaches outside the
		// bitmap, which the pan and zoom clamps avoid while the image covers the box.
		invertMatrix.mapRect(realSize);//映射到原始图片的区域
		//原bitmap的剪切下来的大小
		Bitmap cuttedBitmap = Bitmap.createBitmap(
				sourceBitmap,
				(int) (realSize.left),
				(int) (realSize.top),
				(int) (realSize.right - realSize.left),
				(int) (realSize.bottom - realSize.top)
		);

		//画布
		Bitmap output = Bitmap.createBitmap((int) rectWidth(cropRect),
				(int) rectWidth(cropRect), Bitmap.Config.ARGB_8888);
		// The output is a square whose side is the crop width, whatever the size of the cut
		// region.
		Canvas canvas = new Canvas(output);
		canvas.drawColor(bgColor);//背景颜色
		// The layer isolates the shape mask. The rounded path is drawn opaque, SRC_IN then keeps
		// bitmap pixels only inside it, and restoring composites the result over the background,
		// so corners outside the radius show bgColor.
		int save = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);//保存当前画布状态

		Path path = new Path();

		RectF bitmapRect = new RectF(0, 0, rectWidth(cropRect), rectWidth(cropRect));
		path.addRoundRect(bitmapRect, radius, radius, Path.Direction.CW);

		path.moveTo(0, 0);//以0，0为起始点
		path.moveTo(rectWidth(cropRect), rectWidth(cropRect));
		canvas.drawPath(path, paint);//画path

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//只在path区域内画bitmap
		canvas.drawBitmap(cuttedBitmap,
				new Rect(0, 0, cuttedBitmap.getWidth(), cuttedBitmap.getHeight()),
				new RectF(0, 0, rectWidth(cropRect), rectWidth(cropRect)),
				paint);//画bitmap
		paint.setXfermode(null);
		canvas.restoreToCount(save);//恢复 上次保存的画布

		float[] matrixValue = new float[9];
		// A negative scale on either axis of imageMatrix is undone by flipping the output along
		// that axis.
		imageMatrix.getValues(matrixValue);//识别镜像
		//---------------Handle Mirror-----------------
		if (matrixValue[Matrix.MSCALE_X] < 0 && matrixValue[Matrix.MSCALE_Y] < 0) {
			output = mirrorBitmap(output, -1, -1);
		} else if (matrixValue[Matrix.MSCALE_X] < 0) {
			output = mirrorBitmap(output, -1, 1);
		} else if (matrixValue[Matrix.MSCALE_Y] < 0) {
			output = mirrorBitmap(output, 1, -1);
		}
		//---------------Handle Mirror-----------------
		cuttedBitmap.recycle();
		return output;
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sourceBitmap == null) {
			return;
		}
		// The order matters: the image goes first, then the mask frame over it, then the border
		// stroke on top.
		canvas.drawBitmap(sourceBitmap, imageMatrix, null);//画图片
		canvas.drawPath(maskPath, maskPaint);//外部剪裁框的那个颜色
		canvas.drawPath(innerPath, innerBorderPaint);//内容的边框
	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wrap-content sides default to half the screen width, e.g. 540px on a 1080px screen;
		// layout params must already be set when this runs.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);//宽度
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);//高度
		int measuredWidth = getScreenWidth() / 2,measuredHeight = getScreenWidth() / 2;//默认宽高
		if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)
			setMeasuredDimension(measuredWidth, measuredHeight);
		else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)
		{
			setMeasuredDimension(measuredWidth, heightSize);
		}
		else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)
		{
			setMeasuredDimension(widthSize, measuredHeight);
		}
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event before the local switch, and returning true keeps the
		// whole gesture stream coming to this view.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// getAction() includes pointer-index bits, so only the first finger's DOWN and the last
		// finger's UP match below.
		int action =  event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (imageRect != null && imageRect.contains(event.getX(), event.getY()) ) {
					touchingImage = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				touchingImage = false;
				break;
		}
		return true;
	}


	/**
	 * Decodes only the bounds first, swapping them when EXIF orientation is 6 or 8 (rotated 90 or
	 * 270 degrees). Landscape and square images are then fitted to the crop height, portrait ones
	 * to the crop width. E.g. a 4000×3000 file tagged 6 counts as 3000×4000 and is fitted to the
	 * width.
	 */
	public void setBitmap(String url) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		//设置inJustDecodeBounds为true后，再使用decodeFile()等方法,可以只解析出它的宽高 不裁剪
		options.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(url,options);
		int width = options.outWidth;
		int height = options.outHeight;
		try {
			ExifInterface exifInterface=new ExifInterface(url);
			int picOrientation=exifInterface. getAttributeInt(
					ExifInterface . TAG_ORIENTATION ,ExifInterface . ORIENTATION_NORMAL) ;
			if (picOrientation == 6 || picOrientation == 8) {
				width = options.outHeight;
				height = options.outWidth;
			}
		}
		catch (Exception e)
		{
			// If reading EXIF fails, the raw decoded bounds are used.
			e.printStackTrace();
		}



		if (width >= height) {//宽大于等于高
			loadBitmapFitHeight(url,cropHeight);
		} else {
			loadBitmapFitWidth(url,cropWidth);
		}
	}



	/**
	 * Before the view has been sized, getWidth() and getHeight() are 0, so layout is posted to the
	 * UI queue instead of running now.
	 */
	public void refreshLayout() {
		if (laidOut) {
			layoutCrop();
			invalidate();
		} else {
			post(new Runnable() {
				@Override public void run() {
					layoutCrop();
					invalidate();
				}
			});
		}
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public CropView loadBitmapFitHeight(String path, int maxHeight) {
		sourceBitmap = BitmapUtil.loadSampledToHeight(path,maxHeight);
		reloadBitmap();
		return this;
	}

	public CropView loadBitmapFitWidth(String path, int maxWidth){
		sourceBitmap = BitmapUtil.loadSampledToWidth(path,maxWidth);
		reloadBitmap();
		return this;
	}

	private void reloadBitmap() {
		refreshLayout();
	}


}
