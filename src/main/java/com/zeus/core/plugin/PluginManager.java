/*
 * Creates plugins by reflection from the class name in the setting "plugin.<type>" and caches each
 * instance by class name. getPlugin is synchronized, so two threads never create the same class
 * twice. The setting is read on every call, and two types that name the same class share one
 * instance.
 */
package com.zeus.core.plugin;

import android.text.TextUtils;

import com.zeus.core.ZeusSDK;
import com.zeus.core.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the plugin that setting "plugin.&lt;type&gt;" names, once per class.
 */
public class PluginManager {
    static final String TAG = "com.zeus.core.plugin.PluginManager";

    private static PluginManager instance;

    /**
     * Guarded by the lock on this instance, which getPlugin holds.
     */
    private final Map<String, Object> plugins = new HashMap<String, Object>();

    private PluginManager() {

    }

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null when the setting is empty or its class can't be made.
     */
    public synchronized Object getPlugin(int type) {
        String className = ZeusSDK.getInstance().getConfig("plugin." + type);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Object plugin = plugins.get(className);
        if (plugin == null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure, including a
                // class that can't be found, is logged and caches nothing, so the next call tries
                // again.
                plugin = Class.forName(className).newInstance();
                plugins.put(className, plugin);
            } catch (Exception e) {
                LogUtils.e(TAG, "[load plugin failed] " + className, e);
            }
        }
        return plugin;
    }
}
