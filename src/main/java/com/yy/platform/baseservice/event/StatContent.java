package com.yy.platform.baseservice.event;

import java.util.HashMap;
import java.util.Map;

public class StatContent {
    /**
     * One row of a stat event: int values, long values and strings by name.
     */
    public static class ContentEntry {
        public Map<String, Integer> values = new HashMap<>();
        public Map<String, Long> longValues = new HashMap<>();
        public Map<String, String> strings = new HashMap<>();
    }
}
