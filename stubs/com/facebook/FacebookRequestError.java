// Stand-in for the Facebook SDK's Graph request error: the sign-in service is not rebuilt here.
package com.facebook;

public class FacebookRequestError {
    private final String errorType;
    private final String errorMessage;

    public FacebookRequestError(String errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
