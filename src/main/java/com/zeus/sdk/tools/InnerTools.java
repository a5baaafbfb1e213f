/*
 * fastjson writes the PayParams fields sorted by name and leaves out nulls, as the onResult 10
 * string in DefaultPayTest shows.
 */
package com.zeus.sdk.tools;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.param.PayParams;

public class InnerTools {

    /**
     * The pay params as the JSON string that the game's result carries.
     */
    public static String getCallbackParams(PayParams payParams) {
        return JSON.toJSONString(payParams);
    }
}
