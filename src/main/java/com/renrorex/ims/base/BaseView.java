package com.renrorex.ims.base;

/**
 * Marker for the screens a presenter reports to; each screen's own view interface adds its calls.
 */
public interface BaseView {
}
