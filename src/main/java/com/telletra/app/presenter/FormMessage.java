package com.telletra.app.presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * FormUrlEncoded endpoints take the request JSON as the single form field "message".
 */
final class FormMessage {

    private FormMessage() {
    }

    static Map<String, String> of(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("message", json);
        return map;
    }
}
