/*
 * Runs process-wide setup once at startup. onCreate records the instance for getInstance,
 * configures the global image loader, opens preference storage, and starts JPush and LeakCanary.
 * getIpAdd reads through that storage, so it works only after onCreate has run.
 */
package com.galletor.app.application;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galletor.app.bean.BaseApplication;
import com.galletor.app.utils.PrefrencesDataUtil;
import com.squareup.leakcanary.LeakCanary;

public class MainApplication extends BaseApplication{

    /**
     * Null until onCreate runs, so getInstance must not be relied on before the application has
     * started.
     */
    private static MainApplication instance;

    private static final String TAG = "MainApplication";

    public static int widthPixels;

    public static int heightPixels;

    PrefrencesDataUtil appData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initImageLoader(getApplicationContext());
        appData = new PrefrencesDataUtil(this);
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        LeakCanary.install(this);
    }

    // 单例模式，全局对象
    public static MainApplication getInstance() {
        return instance;
    }

    // 图片加载配置
    public static void initImageLoader(Context context) {

        // The memory cache holds weak references, so cached bitmaps can be reclaimed under memory
        // pressure, and at most three threads load images at once.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCache(new WeakMemoryCache())
                .threadPoolSize(3)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public int getIpAdd() {
        return appData.getIntValue("ip_add", 0);
    }


}
