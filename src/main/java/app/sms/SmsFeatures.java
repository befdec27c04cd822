/*
 * Holds the four feature descriptors this client advertises, each a name paired with a long value.
 * FEATURES collects them in declaration order for SmsRetrieverClient.getApiFeatures.
 */
package app.sms;

import app.feature.ApiFeature;

public final class SmsFeatures
{
    public static final ApiFeature SMS_CODE_AUTOFILL;
    public static final ApiFeature SMS_CODE_BROWSER;
    public static final ApiFeature SMS_RETRIEVE;
    public static final ApiFeature USER_CONSENT;
    public static final ApiFeature[] FEATURES;

    static {
        SMS_CODE_AUTOFILL = new ApiFeature("sms_code_autofill", 2L);
        SMS_CODE_BROWSER = new ApiFeature("sms_code_browser", 2L);
        SMS_RETRIEVE = new ApiFeature("sms_retrieve", 1L);
        USER_CONSENT = new ApiFeature("user_consent", 3L);
        // FEATURES holds the same instances as the named fields, so identity checks against either
        // match.
        FEATURES = new ApiFeature[] { SmsFeatures.SMS_CODE_AUTOFILL, SmsFeatures.SMS_CODE_BROWSER, SmsFeatures.SMS_RETRIEVE, SmsFeatures.USER_CONSENT };
    }
}
