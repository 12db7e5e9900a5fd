/*
 * Subclasses the AndroidX FileProvider unchanged, giving the update library its own provider
 * class.
 */
package com.duowan.appupdatelib

import androidx.core.content.FileProvider

class UpdateFileProvider : FileProvider()
