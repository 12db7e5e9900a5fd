package com.yy.sdk.crashreport;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One crash-type record: its id, the activity history, the report line and the files it is made of. */
public class ReportInfo implements Serializable {

    public String crashId;
    public String history;
    public String nyyData;
    public ArrayList<String> fileList = new ArrayList<>();

    /** Deletes the record's files once they are no longer needed. */
    public void clearFiles(List<String> fileList) {
        for (String path : fileList) {
            if (path != null) {
                new File(path).delete();
            }
        }
    }
}
