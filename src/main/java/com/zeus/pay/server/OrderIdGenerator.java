/*
 * Builds an order ID from the app ID, the channel ID and a random UUID. With appId "a.b" and
 * channel 7, the dot and the UUID's hyphens are stripped, giving "ab_7_" followed by 32 hex
 * digits.
 */
package com.zeus.pay.server;

import java.util.UUID;

public class OrderIdGenerator {

    /**
     * A unique ID of letters, digits and '_' only.
     */
    public static String generate(String appId, int channelId) {
        return (appId + "_" + channelId + "_" + UUID.randomUUID()).replaceAll("[^0-9a-zA-Z_]", "");
    }
}
