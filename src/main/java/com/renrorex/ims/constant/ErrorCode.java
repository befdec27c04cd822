package com.renrorex.ims.constant;

public final class ErrorCode {


    /**
     * Any code above 10000, as well as 8899 itself, counts as a cloud error; 10000 does not.
     */
    public static boolean isCloudError(int errCode){
        return (errCode > 10000) || (errCode == 8899) ;
    }


    public enum CLOUD_ERROR {
        ;
    }

    // A failure the request layer already reported through ErrorCodeHandler: it passes such a
    // code on shifted past 10000, and a handled cancel as 8899.
    public static boolean isHandled(int errCode) {
        return isCloudError(errCode);
    }

    // A code the shared error handler has already reported (see isCloudError)
    public static boolean isCommonError(int errCode) {
        return isCloudError(errCode);
    }
}
