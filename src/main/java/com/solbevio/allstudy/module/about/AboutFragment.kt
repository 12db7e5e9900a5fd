/*
 * Shows the about page: initViews makes the title bar's back button close the fragment and fills
 * the version line from the installed package's version name.
 */
package com.solbevio.allstudy.module.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solbevio.allstudy.R
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.widget.TitleBarView

/** About the app: its name and version. */
class AboutFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_about, container, false)

    override fun initViews() {
        requireView().findViewById<TitleBarView>(R.id.mTitleBar).setOnLeftClickListener { finishFragment() }
        // Flags 0 asks for no extra package data; only versionName is read, and it is formatted
        // into the about_version string.
        val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        requireView().findViewById<TextView>(R.id.mTvAboutVersion).text = getString(R.string.about_version, info.versionName)
    }
}
