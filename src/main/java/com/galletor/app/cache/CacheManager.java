/*
 * Stores Serializable objects as private files in the app's internal storage and reads them back,
 * with checks for whether a cache file exists and whether it has aged past a limit that depends on
 * the network type. readObject calls isExistDataCache first, so a missing file yields null without
 * opening a stream. Staleness is judged from the file's last-modified time, which each successful
 * saveObject refreshes.
 */
package com.galletor.app.cache;

import android.content.Context;

import com.galletor.app.utils.TDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheManager {
    /**
     * Freshness limits in milliseconds: 300,000 on Wi-Fi and 3,600,000 on other networks.
     */
    private static long wifi_cache_time = 1000 * 60 * 5; // 5min
    private static long other_cache_time = 1000 * 60 * 60; // 60min

    /**
     * 保存对象
     *
     * @param file 保存到本地的文件名称
     */
    public static boolean saveObject(Context context, Serializable ser, String file) {
        // Stays false unless both writeObject and flush finish; any exception is printed and
        // swallowed instead of reaching the caller.
        boolean isSuccess = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.flush();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // If openFileOutput failed, oos and fos are still null and close throws
            // NullPointerException, which the empty catches absorb; oos is closed first because it
            // wraps fos.
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * 读取对象
     */
    public static Serializable readObject(Context context, String file) {
        if (!isExistDataCache(context, file))
            return null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = context.openFileInput(file);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败 - 删除缓存文件
            if (e instanceof InvalidClassException) {
                File data = context.getFileStreamPath(file);
                data.delete();
            }
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 判断缓存是否存在
     */
    public static boolean isExistDataCache(Context context, String cachefile) {
        // A null context gives false instead of throwing.
        boolean exist = false;
        if (context != null) {
            File data = context.getFileStreamPath(cachefile);
            if (data.exists())
                exist = true;
        }
        return exist;
    }

    /**
     * 判断缓存数据是否已过期
     */
    public static boolean isCacheDataFailure(Context context, String cachefile) {
        // A missing file reports false here, so existence is only learned from isExistDataCache;
        // unlike that method, this one needs a non-null context.
        boolean failure = false;
        File data = context.getFileStreamPath(cachefile);
        if (data.exists()) {
            // Age in ms since the last write; e.g. on Wi-Fi a file written 6 minutes ago gives
            // 360,000 > 300,000 and is stale, while on other networks it stays fresh until 60
            // minutes pass.
            long existTime = System.currentTimeMillis() - data.lastModified();
            // 网络类型 1 使用较短的缓存时间，其余使用较长的缓存时间
            if (TDevice.getNetworkType() == TDevice.NETTYPE_WIFI) {
                failure = existTime > wifi_cache_time;
            } else {
                failure = existTime > other_cache_time;
            }
        }
        return failure;
    }


}
