/*
 * A named action with its stat rows; contents starts empty.
 */
package com.yy.platform.baseservice.event;

import java.util.ArrayList;
import java.util.List;

public class StatEvent {
    public String action;
    public List<StatContent.ContentEntry> contents = new ArrayList<>();
}
