/*
 * Declares one feature, CLIENT_TELEMETRY with value 1, and a FEATURES array holding only that
 * instance.
 */
package app.telemetry;

import app.feature.ApiFeature;

public final class TelemetryFeatures
{
    public static final ApiFeature CLIENT_TELEMETRY_FEATURE;
    public static final ApiFeature[] FEATURES;

    static {
        CLIENT_TELEMETRY_FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
        FEATURES = new ApiFeature[] { TelemetryFeatures.CLIENT_TELEMETRY_FEATURE };
    }
}
