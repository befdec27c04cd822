/*
 * Login reply that adds a token to the response code.
 */
package com.renrorex.ims.network.bean;

public class LocalLoginResponse extends BaseResponse {
    /**
     * The field name is capitalised, unlike the accessors.
     */
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    @Override
    public String toString() {
        return "LocalLoginResponse{" +
                "Token='" + Token + '\'' +
                '}';
    }
}
