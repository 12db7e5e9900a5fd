package tv.athena.filetransfer.api

/**
 * One file to download: from url into filePath/fileName (through fileName.tmp); isContinuing
 * resumes from the bytes already in the .tmp file.
 */
class DownloadInfo(
    var url: String,
    var filePath: String,
    var fileName: String,
    var isContinuing: Boolean? = false,
    var priority: Prioritylevel? = Prioritylevel.NORMAL
)
