package com.solbevio.allstudy.module.todo.view

/** CustomTabLayout's indicator edges: x the left, y the right. */
class IndicatorPoint {
    var x = 0f
    var y = 0f
}
