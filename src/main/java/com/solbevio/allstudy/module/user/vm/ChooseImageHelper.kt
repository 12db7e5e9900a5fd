package com.solbevio.allstudy.module.user.vm

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Opens the gallery for the fragment, asking for the storage permission first when needed. The
 * picked image comes back in the fragment's onActivityResult under the same request code. The
 * permission result may come twice (from the fragment manager with the fragment's code, and from
 * MainActivity with the activity's code, whose lower 16 bits are the fragment's): the gallery opens
 * once, with the fragment's code.
 */
class ChooseImageHelper(private val fragment: Fragment) {
    private var pendingCode = -1

    fun chooseImage(requestCode: Int) {
        pendingCode = requestCode
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            openGallery(requestCode)
        } else {
            fragment.requestPermissions(arrayOf(PERMISSION), requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if ((requestCode and 0xffff) == pendingCode && permissions.contains(PERMISSION) && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openGallery(pendingCode)
        }
    }

    private fun openGallery(requestCode: Int) {
        pendingCode = -1
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        private const val PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
