package shared.app.common.error

import android.widget.Toast
import com.solbevio.allstudy.R
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2

/** Tells the user a request failed: the server's code, or none when no answer came. */
object ErrorReporter {
    @JvmStatic
    fun report(code: Int?) {
        Logger2.error("ErrorReporter") { "request failed code=$code" }
        val text = AppEnv.getAppContext().getString(R.string.server_error)
        Toast.makeText(AppEnv.getAppContext(), if (code == null) text else "$text($code)", Toast.LENGTH_SHORT).show()
    }
}
