package com.renrorex.ims.base;

/**
 * What every screen offers its presenter: the blocking loading indicator. Each screen's own view
 * interface adds its calls.
 */
public interface BaseView extends LoadingView {
}
