/*
 * A module's action with named counters; items starts as an empty array.
 */
package com.yy.platform.baseservice.event;

public class CountEvent {
    public static class Item {
        public String name;
        public long count;
    }

    public int module;
    public String action;
    public Item[] items = new Item[0];
}
