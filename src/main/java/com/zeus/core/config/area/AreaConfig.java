/*
 * Holds one process-wide test area string, null until it is set. The field is volatile, so a value
 * set on one thread is seen by reads on other threads.
 */
package com.zeus.core.config.area;

public class AreaConfig {

    private static volatile String testArea;

    public static void setTestArea(String area) {
        testArea = area;
    }

    public static String getTestArea() {
        return testArea;
    }
}
