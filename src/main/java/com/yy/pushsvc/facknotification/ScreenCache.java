/*
 * Keeps at most one pending NotificationEntity, both in memory and as a Java-serialized file in
 * the app cache directory, so a message can be shown later, for example after an unlock.
 * saveEntity replaces whatever was held. getEntity hands the entity back once, preferring the
 * in-memory copy and otherwise reading the file, then clears both. A second call therefore returns
 * null until something is saved again.
 */
package com.yy.pushsvc.facknotification;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Description:实现数据的持久化
 */

public class ScreenCache implements IScreenCache {
    public static final String TAG = "ScreenCache";
    public static volatile ScreenCache instance;
    public NotificationEntity mEntity;
    public static IScreenCache getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads once the null check passes.
        if (instance == null) {
            synchronized (ScreenCache.class) {
                if (instance == null) {
                    instance = new ScreenCache();
                }
            }
        }
        return instance;
    }

    @Override
    public NotificationEntity getEntity(Context context) {
        if (context == null) {
            return null;
        }
        NotificationEntity entity = null;
        try {
            // The memory copy is lost when the process dies, so the file is the fallback after a
            // restart.
            if (mEntity != null) {
                entity = mEntity;
            } else {
                entity = getEntityFromDisk(context);
            }
            // Clearing after the read makes each entity one-shot, so the same saved message is
            // never handed out twice.
            clearCache(context);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",getEntity()" + ",erro=" + e.toString());
        }
        return entity;
    }

    private NotificationEntity getEntityFromDisk(Context context) {
        NotificationEntity entity = null;
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = new FileInputStream(getDiskCachePath(context));
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Stays null if the file is missing or cannot be read; the error is only logged.
            entity = (NotificationEntity) objectInputStream.readObject();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",getEntityFromDisk()" + "," + e.toString());
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    public static final String fileName = "NotificationEntity";
    private String getDiskCachePath(Context context) {
        try {
            // 无论 sd 卡状态如何，都使用应用私有的 getCacheDir
            return context.getCacheDir().getPath() + "/" + fileName;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",getDiskCachePath()" + "," + e.toString());
            return "";
        }
    }
    /**
     *持久化对象
     */
    @Override
    public boolean saveEntity(NotificationEntity entity, Context context) {
        try {
            // Saving the entity already held, matched by msgId, does nothing and reports success,
            // so a repeated message does not rewrite the file.
            if (mEntity != null && entity != null && mEntity.msgId == entity.msgId) {
                return true;
            }
            if (context == null) {
                return false;
            }
            // The old file is removed before the new one is written, so a failed write leaves no
            // file instead of a stale entity.
            clearCache(context);
            mEntity = entity;
            saveToDisk(this.mEntity, context);
            return true;
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",saveEntity()" + ",erro=" + e.toString());
        }
        return false;
    }

    private void saveToDisk(NotificationEntity entity, Context context) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(getDiskCachePath(context));
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(entity);
            objectOutputStream.flush();
            objectOutputStream.close();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",saveToDisk()" + "," + e.toString());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    private void clearCache(Context context) {
        try {
            // The memory copy is cleared first, so it is gone even if the file work below throws.
            mEntity = null;
            File cache = new File(getDiskCachePath(context));
            File parent = cache.getParentFile();
            if (!parent.exists()) {
                //创建父路径。
                parent.createNewFile();
            }
            if (cache.exists()) {
                cache.delete();
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",clearCache()" + "," + e.toString());
        }
    }
}
