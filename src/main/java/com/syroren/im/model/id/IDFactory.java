package com.syroren.im.model.id;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class IDFactory {
    // Extensions are tried in list order, so the order of registration decides which one wins.
    public static List<Extension> extensions = new ArrayList<>();

    // Returns the first non-null identifier any extension produces. Returns null when no extension
    // is registered or none recognizes the string.
    public static Identifiable makeId(@NonNull String string) {
        Identifiable id = null;
        for (Extension e : extensions) {
            id = e.makeId(string);
            if (id != null)
                break;
        }
        return id;
    }

    // Returns the first non-null string any extension produces, or null if none can serialize this
    // identifier.
    public static String makeString(@NonNull Identifiable identifiable) {
        String string = null;
        for (Extension e: extensions) {
            string = e.makeString(identifiable);
            if (string != null)
                break;
        }
        return string;
    }

    // Nothing stops the same extension from being added twice.
    public static void registerExtension(@NonNull Extension extension) {
        extensions.add(extension);
    }

    public interface Extension {
        /**
         * Make identifier from string
         * @param string a string to identify
         * @return an identifier, or null if no Identifiable type matches this string
         */
        Identifiable makeId(String string);

        /**
         * Make string from identifier
         * @param identifiable an identifier to serialize
         * @return string of the identifier, or null if this string could not be created
         */
        String makeString(Identifiable identifiable);
    }
}
