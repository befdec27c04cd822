/*
 * Reads Fresco's GenericDraweeHierarchy XML attributes and copies them onto a
 * GenericDraweeHierarchyBuilder. inflateBuilder makes a builder from the context's resources and
 * passes it to applyAttributes, inside a systrace section when tracing is on. applyAttributes sets
 * drawables, scale types and most rounding options as it meets each attribute. It keeps the corner
 * radius, the per-corner flags and the progress bar rotation interval in locals and applies them
 * after the loop. getDrawableAttr and getScaleType convert single values, and ensureRoundingParams
 * makes every rounding setter work on the builder's one RoundingParams.
 */
package app.drawee;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.R;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * this use for generic drawee hierarchy builder
 */
public class DraweeHierarchyInflater {

    /**
     * Resolves a drawable reference attribute through the context, or returns null when the
     * attribute holds no resource id.
     */
    public static Drawable getDrawableAttr(
            Context context,
            TypedArray gdhAttrs,
            int attrId) {
        int drawableId;
        drawableId = gdhAttrs.getResourceId(attrId, 0);
        // getResourceId falls back to 0 when the value is not a reference, so the builder setter
        // that receives this result is given null.
        if (drawableId == 0) return null;
        return context.getDrawable(drawableId);
    }

    /**
     * Creates the RoundingParams on first use and stores it in the builder, so later calls get the
     * same instance. Settings from separate attributes (circle, overlay colour, border, padding,
     * radii) therefore add up on one object instead of replacing one another.
     */
    private static RoundingParams ensureRoundingParams(GenericDraweeHierarchyBuilder to) {
        if (to.getRoundingParams() == null) to.setRoundingParams(new RoundingParams());
        return to.getRoundingParams();
    }

    /**
     * Maps the attribute's integer enum value to a ScaleType. -1 gives null, 0 to 8 give the cases
     * below, and any other value throws.
     */
    public static ScalingUtils.ScaleType getScaleType(
            TypedArray gdhAttrs,
            int attrId) {
        int viewId;
        // The fallback -2 differs from the meaningful -1, so a value that cannot be read as an int
        // lands in default and throws. For example, a stored 6 returns CENTER_CROP, while a stored
        // -1 clears the scale type with null.
        viewId = gdhAttrs.getInt(attrId, -2);
        switch (viewId) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 6:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case 8:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default:
                throw new RuntimeException("XML attribute not specified!");
        }
    }

    /**
     * parse attrs
     */
    public static GenericDraweeHierarchyBuilder inflateBuilder(Context context, AttributeSet attrs) {

        // The same isTracing check guards endSection below, so begin and end stay paired while
        // tracing does not switch between them.
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("GenericDraweeHierarchyBuilder#inflateBuilder");
        }
        Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);

        GenericDraweeHierarchyBuilder output = applyAttributes(builder, context, attrs);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return output;
    }

    /**
     * Changes the given builder in place and returns that same builder. With null attrs no parsing
     * happens, and the defaults are all corners enabled, radius 0 and no auto-rotation, so neither
     * post-step below has any effect.
     */
    public static GenericDraweeHierarchyBuilder applyAttributes(GenericDraweeHierarchyBuilder builder, Context context, AttributeSet attrs) {
        TypedArray gdhAttrs;
        // Each of these final flags is assigned exactly once, in one of the two branches that
        // follow.
        final boolean topStartRadius;
        final boolean topEndRadius;
        final boolean bottomStartRadius;
        final boolean bottomEndRadius;
        int progressBarAutoRotateInterval;
        int imageRadius;
        final boolean topLeftRadius;
        final boolean topRightRadius;
        final boolean bottomLeftRadius;
        final boolean bottomRightRadius;

        if (attrs != null) {
            // getIndexCount counts only the attributes actually present, so the loop visits only
            // those. A builder property with no attribute keeps whatever value the caller already
            // gave it.
            gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
            final int count = gdhAttrs.getIndexCount();
            // Corner flags start true, so a corner is rounded unless its attribute turns it off.
            // Radius and interval start at 0, which disables both post-loop steps.
            int borderRadiusInternal = 0;
            int rotateIntervalInternal = 0;
            boolean hasLeftRadiusInternal = true;
            boolean hasTopRadiusInternal = true;
            boolean hasRightRadiusInternal = true;
            boolean hasBottomRadiusInternal = true;
            boolean hasStartRadiusInternal = true;
            boolean hasEndRadiusInternal = true;
            boolean hasBottomStartRadiusInternal = true;
            boolean hasBottomEndRadiusInternal = true;

            try {
                for (int index = 0; index < count; index++) {
                    final int attr = gdhAttrs.getIndex(index);
                    if (attr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
                        builder.setActualImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
                        builder.setPlaceholderImage(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        builder.setPressedStateOverlay(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
                        builder.setProgressBarImage(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
                        builder.setFadeDuration(gdhAttrs.getInt(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.setDesiredAspectRatio(gdhAttrs.getFloat(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.setPlaceholderImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImage) {
                        builder.setRetryImage(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.setRetryImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImage) {
                        builder.setFailureImage(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.setFailureImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.setProgressBarImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // Stored rather than applied, because the progress bar image may come
                        // later in the loop. The wrap happens once both values are known.
                        rotateIntervalInternal = gdhAttrs.getInteger(attr, rotateIntervalInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
                        builder.setBackground(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_overlayImage) {
                        builder.setOverlay(getDrawableAttr(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
                        ensureRoundingParams(builder).setRoundAsCircle(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
                        // Only recorded here. The radius is combined with the corner flags after
                        // the loop, so one radius value serves every enabled corner.
                        borderRadiusInternal = gdhAttrs.getDimensionPixelSize(attr, borderRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
                        // The local names do not match the attributes. roundTopLeft goes into
                        // hasLeftRadiusInternal, roundTopRight into hasTopRadiusInternal,
                        // roundBottomLeft into hasRightRadiusInternal and roundBottomRight into
                        // hasBottomRadiusInternal, and the assignments after the loop map them
                        // back to the top-left, top-right, bottom-left and bottom-right flags.
                        hasLeftRadiusInternal = gdhAttrs.getBoolean(attr, hasLeftRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
                        hasTopRadiusInternal = gdhAttrs.getBoolean(attr, hasTopRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
                        hasRightRadiusInternal = gdhAttrs.getBoolean(attr, hasRightRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
                        hasBottomRadiusInternal = gdhAttrs.getBoolean(attr, hasBottomRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopStart) {
                        hasStartRadiusInternal = gdhAttrs.getBoolean(attr, hasStartRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopEnd) {
                        hasEndRadiusInternal = gdhAttrs.getBoolean(attr, hasEndRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomStart) {
                        hasBottomStartRadiusInternal =
                                gdhAttrs.getBoolean(attr, hasBottomStartRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomEnd) {
                        hasBottomEndRadiusInternal =
                                gdhAttrs.getBoolean(attr, hasBottomEndRadiusInternal);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
                        ensureRoundingParams(builder).setOverlayColor(gdhAttrs.getColor(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
                        ensureRoundingParams(builder).setBorderWidth(gdhAttrs.getDimensionPixelSize(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
                        ensureRoundingParams(builder).setBorderColor(gdhAttrs.getColor(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
                        ensureRoundingParams(builder).setPadding(gdhAttrs.getDimensionPixelSize(attr, 0));
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray goes back to its pool even when
                // getScaleType throws. Nothing may read gdhAttrs after this point.
                gdhAttrs.recycle();
            }

            topStartRadius = hasStartRadiusInternal;
            topEndRadius = hasEndRadiusInternal;
            bottomStartRadius = hasBottomStartRadiusInternal;
            bottomEndRadius = hasBottomEndRadiusInternal;
            imageRadius = borderRadiusInternal;
            progressBarAutoRotateInterval = rotateIntervalInternal;
            topRightRadius = hasTopRadiusInternal;
            bottomLeftRadius = hasRightRadiusInternal;
            bottomRightRadius = hasBottomRadiusInternal;
            topLeftRadius = hasLeftRadiusInternal;
        } else {
            topStartRadius = true;
            topEndRadius = true;
            bottomStartRadius = true;
            bottomEndRadius = true;
            imageRadius = 0;
            progressBarAutoRotateInterval = 0;
            topRightRadius = true;
            bottomLeftRadius = true;
            bottomRightRadius = true;
            topLeftRadius = true;
        }

        final boolean hasTopLeftRadius;
        final boolean hasTopRightRadius;
        final boolean hasBottomLeftRadius;
        final boolean hasBottomRightRadius;
        // A physical corner is rounded only when its own flag and its matching start/end flag are
        // both true. In RTL, start is the right side and end is the left side, so the pairings
        // swap. Example: RTL with roundTopStart false leaves top-right square and top-left
        // rounded; in LTR the same attribute squares top-left.
        if (context.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL) {
            hasTopLeftRadius = topLeftRadius && topEndRadius;
            hasTopRightRadius = topRightRadius && topStartRadius;
            hasBottomLeftRadius = bottomLeftRadius && bottomEndRadius;
            hasBottomRightRadius = bottomRightRadius && bottomStartRadius;
        } else {
            hasTopLeftRadius = topLeftRadius && topStartRadius;
            hasTopRightRadius = topRightRadius && topEndRadius;
            hasBottomLeftRadius = bottomLeftRadius && bottomStartRadius;
            hasBottomRightRadius = bottomRightRadius && bottomEndRadius;
        }

        // Uses the builder's current progress bar image, which may come from XML or from the
        // caller. The image is wrapped in an AutoRotateDrawable only when an image exists and the
        // interval is positive.
        if (builder.getProgressBarImage() != null && progressBarAutoRotateInterval > 0) {
            builder.setProgressBarImage(new AutoRotateDrawable(builder.getProgressBarImage(), progressBarAutoRotateInterval));
        }

        // setCornersRadii takes its values clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Example: a radius of 12 px with only the bottom-left flag
        // false gives (12, 12, 12, 0). A radius of 0 leaves any existing rounding radii untouched.
        if (imageRadius > 0) {
            ensureRoundingParams(builder).setCornersRadii(
                    (hasTopLeftRadius ? imageRadius : 0),
                    (hasTopRightRadius ? imageRadius : 0),
                    (hasBottomRightRadius ? imageRadius : 0),
                    (hasBottomLeftRadius ? imageRadius : 0));
        }
        return builder;
    }
}
