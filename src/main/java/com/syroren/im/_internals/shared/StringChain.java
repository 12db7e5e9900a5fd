/*
 * Builds a one-line key/value string fluently. add stores key, connector and value, skipping null
 * values unless nulls are accepted, and toString joins the entries with the delimiter, wrapped as
 * name{...} when a name is set.
 */
package com.syroren.im._internals.shared;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public final class StringChain {
    public List<String> elements = new LinkedList<>();

    public boolean acceptNullElements = false;

    public String name = null;

    public String connector = ":";

    public String delimiter = ", ";

    public StringChain acceptNullElements() { acceptNullElements = true; return this; }

    public StringChain add(@NonNull String key, @Nullable Object value) {
        if (value != null || acceptNullElements) {
            // Each entry is formatted here, so a connector set later leaves earlier entries
            // unchanged.
            elements.add(key + connector + value);
        }
        return this;
    }

    public StringChain setConnector(@NonNull String connector) { this.connector = connector; return this; }

    public StringChain setDelimiter(@NonNull String delimiter) { this.delimiter = delimiter; return this; }

    public StringChain setName(@NonNull String name) { this.name = name; return this; }

    @Override
    public String toString() {
        String content = TextUtils.join(delimiter, elements);
        // With name User and entries id:1 and age:2, this gives User{id:1, age:2}.
        return name != null ? (name + "{" + content + "}") : content;
    }
}
