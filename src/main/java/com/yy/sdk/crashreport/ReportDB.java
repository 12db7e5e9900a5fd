/*
 * Stores crash records with Java serialization, one file per crashId, in a private app directory
 * named after the database. add writes a record, getAll deserializes each file in the directory,
 * and delete removes one record by id. All three synchronize on the instance.
 */
package com.yy.sdk.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records waiting for upload, kept across restarts: one serialized file per crash id in the app's
 * directory named after the database.
 */
public class ReportDB<T extends ReportInfo> {

    private final File dir;

    public ReportDB(Context context, String name) {
        dir = context.getDir(name, Context.MODE_PRIVATE);
    }

    public synchronized void add(T info) {
        // The file name is the crashId, so adding a record with an existing id overwrites the
        // earlier file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, info.crashId)))) {
            out.writeObject(info);
        } catch (Exception e) {
            Log.e("ReportDB", "add " + info.crashId, e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error or when dir is not a directory; an empty list is
        // returned then.
        if (files == null) {
            return list;
        }
        for (File file : files) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                list.add((T) in.readObject());
            } catch (Exception e) {
                Log.e("ReportDB", "read " + file.getName(), e);
            }
        }
        return list;
    }

    public synchronized void delete(String crashId) {
        // Deleting an id that has no file does nothing.
        new File(dir, crashId).delete();
    }
}
