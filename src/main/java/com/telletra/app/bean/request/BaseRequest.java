/*
 * Base for request bodies: the constructor reads the saved token and phone once, adds a sign
 * computed by AppUtil.getSign from that phone, and fixes source to "Android"; there are getters
 * only.
 */
package com.telletra.app.bean.request;

import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

public class BaseRequest {

    private String token;
    private String mobile;
    private String sign;
    private String source;

    public BaseRequest() {
        token = "" + SpUtils.getToken();
        mobile = "" + SpUtils.getPhone();
        sign = AppUtil.getSign("" + SpUtils.getPhone());
        source = "Android";
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSign() {
        return sign;
    }

    public String getSource() {
        return source;
    }
}
