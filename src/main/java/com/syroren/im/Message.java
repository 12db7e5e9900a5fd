/*
 * Holds one message for Hydra: a required Data body, optional string headers and an optional
 * context string, set through three constructors that each add one more field and read back
 * through getters.
 */
package com.syroren.im;

import androidx.annotation.NonNull;

import java.util.Map;

public class Message {

    public Map<String, String> headers;
    public Data body;
    public String context;

    public Message(@NonNull Data body) {
        // headers and context stay null with this constructor.
        this.body = body;
    }

    public Message(Map<String, String> headers, @NonNull Data body) {
        this.headers = headers;
        this.body = body;
    }

    public Message(String context,Map<String, String> headers, @NonNull Data body) {
        this.context=context;
        this.headers = headers;
        this.body = body;
    }


    public String getContext(){ return context; }
    public Map<String, String> getHeaders() {
        return headers;
    }

    @NonNull
    public Data getBody() {
        return body;
    }
}
