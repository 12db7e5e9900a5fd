package tv.athena.filetransfer.api

/** The queue a download waits in while five others run: HIGH first, then MIDDLE, then NORMAL. */
enum class Prioritylevel {
    NORMAL, MIDDLE, HIGH
}
