/*
 * Holds a result code with a message and data, both defaulting to "".
 */
package com.yy.evnelor.web.js

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass class ResultData(var code: Int) {
    var msg: String = ""
    var data: Any = ""
}
