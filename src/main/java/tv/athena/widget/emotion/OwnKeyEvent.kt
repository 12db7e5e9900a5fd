/*
 * Subclasses KeyEvent. Most of its constructors pass their arguments straight through to the
 * matching platform ones. One extra constructor builds a key event stamped with the current uptime
 * and an optional shift modifier.
 */
package tv.athena.widget.emotion

import android.os.SystemClock
import android.view.KeyEvent

/** *
 * 键盘触发事件
 *
 */
class OwnKeyEvent : KeyEvent {

    constructor(action: Int, code: Int) : super(action, code)

    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int) : super(downTime,
            eventTime, action, code, repeat)

    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int, metaState: Int): super(downTime, eventTime, action, code, repeat, metaState)

    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int, metaState: Int, deviceId: Int, scancode: Int) : super(downTime, eventTime, action, code, repeat, metaState, deviceId, scancode)

    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int, metaState: Int, deviceId: Int, scancode: Int, flags: Int) : super(downTime, eventTime, action, code, repeat, metaState, deviceId, scancode, flags)

    constructor(downTime: Long, eventTime: Long, action: Int, code: Int, repeat: Int, metaState: Int, deviceId: Int, scancode: Int, flags: Int, source: Int) : super(downTime, eventTime, action, code, repeat, metaState, deviceId, scancode, flags, source)

    constructor(time: Long, characters: String, deviceId: Int, flags: Int) : super(time, characters, deviceId, flags)

    constructor(origEvent: KeyEvent) : super(origEvent)

    /**
     * SystemClock.uptimeMillis() is read twice, for the down time and the event time, so the two
     * can differ slightly. The repeat count is 1, and the meta state is META_SHIFT_ON or
     * META_SHIFT_LEFT_ON when shiftPressed is true, otherwise 0. For example,
     * OwnKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, true) describes a press of A with left
     * shift held.
     */
    constructor(action: Int, code: Int, shiftPressed: Boolean) : super(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
            action, code, 1, if (shiftPressed) KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON else 0)
}
