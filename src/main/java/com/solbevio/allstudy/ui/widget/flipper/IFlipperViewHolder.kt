/*
 * Marker type for the holders that flipper item views carry in their tags.
 */
package com.solbevio.allstudy.ui.widget.flipper

interface IFlipperViewHolder {
}
