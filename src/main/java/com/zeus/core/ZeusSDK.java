/*
 * Holds the SDK's process-wide state: the application context, the settings and one single-thread
 * executor. init must run before everything else, because getConfig, getContext and all code built
 * on them (ServerApi, ZeusCache, PluginManager, ToastUtils) read these fields. Before init, every
 * setting reads as "" and getContext returns null. The settings are read again on every call, so
 * the typed getters parse the string each time. Work given to post runs one task at a time, in the
 * order it was submitted, and runOnMainThread queues work on the main looper.
 */
package com.zeus.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.utils.LogUtils;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.login.fallback.UserManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's start: keeps the context and the settings, loads the user plugin, and runs work on the
 * main thread or on the SDK's one background thread.
 */
public class ZeusSDK {
    static final String TAG = "com.zeus.core.ZeusSDK";

    private static ZeusSDK instance;

    /**
     * There is one thread for all background work, so server posts run one after another and never
     * in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context context;

    private Properties config = new Properties();

    private ZeusSDK() {

    }

    public static ZeusSDK getInstance() {
        if (instance == null) {
            synchronized (ZeusSDK.class) {
                if (instance == null) {
                    instance = new ZeusSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the shipped zeus_config.properties.
     */
    public void init(Context context) {
        Properties properties = new Properties();
        // The file is looked up on this class's class loader. If it is absent, in is null and init
        // goes on with empty settings. If reading fails, the error is only logged and init still
        // runs.
        try (InputStream in = ZeusSDK.class.getClassLoader().getResourceAsStream("zeus_config.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "[load zeus_config.properties failed]", e);
        }
        init(context, properties);
    }

    public void init(Context context, Properties config) {
        // Keeps the application context whenever there is one, so an Activity passed in is not
        // held. Otherwise it falls back to the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        // Loads the user only after the context and the settings above are in place.
        UserManager.getInstance().loadUser();
    }

    public Context getContext() {
        return context;
    }

    /**
     * A setting, trimmed; "" when unset.
     */
    public String getConfig(String key) {
        return config.getProperty(key, "").trim();
    }

    public String getAppId() {
        return getConfig("app_id");
    }

    public int getChannelId() {
        String channelId = getConfig("channel_id");
        // An empty setting gives 0. Any other text must parse as an int, so "12" gives 12 and "x"
        // throws NumberFormatException.
        return channelId.isEmpty() ? 0 : Integer.parseInt(channelId);
    }

    public String getChannelName() {
        return getConfig("channel_name");
    }

    public boolean isOfflineGame() {
        // parseBoolean is true only for "true", in any case, so "yes" gives false.
        return Boolean.parseBoolean(getConfig("offline_game"));
    }

    public boolean isNeedOrderToServer() {
        return Boolean.parseBoolean(getConfig("order_to_server"));
    }

    public boolean isTestEnv() {
        return Boolean.parseBoolean(getConfig("test_env"));
    }

    /**
     * The session's user id, 0 when nobody is logged in.
     */
    public long getUserId() {
        // Asks LoginManager on each call, so the result follows login and logout.
        return LoginManager.isLogin() ? LoginManager.getLoginInfo().getUserId() : 0;
    }

    public void runOnMainThread(Runnable runnable) {
        // Makes a new Handler on the main looper for each call. The runnable is queued and runs
        // later, never inline, even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void realNameCertification(OnRealNameCertificationListener listener) {
        UserManager.getInstance().realNameCertification(listener);
    }
}
