package com.solbevio.allstudy.module.live.view

/** Clicks on a seat, by its position (1..4). */
interface ISeatClickListener {
    fun onMicClick(position: Int?)

    fun onSeatClick(position: Int?)

    fun onItemClick(position: Int?, isFull: Boolean)
}
