/*
 * Lists the regions that RegionInit knows, one text row each, and marks the one EnvRegionHelper
 * has stored. Tapping a row stores that region, applies its hosts through RegionInit, and rebinds
 * every row so the mark moves. If RegionInit returns null, orEmpty gives an empty list and the
 * page shows no rows.
 */
package com.solbevio.allstudy.module.envsetting.regionchoose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.base.init.RegionInit
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.widget.TitleBarView

/** Debug page: the regions the app knows, the chosen one marked; a tap saves and applies that region's hosts. */
class EnvRegionChooseFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_env_region_choose, container, false)

    override fun initViews() {
        requireView().findViewById<TitleBarView>(R.id.mTitleBar).setOnLeftClickListener { finishFragment() }
        requireView().findViewById<RecyclerView>(R.id.mRegionList).run {
            layoutManager = LinearLayoutManager(context)
            adapter = RegionAdapter(RegionInit.getLocalRegions().orEmpty())
        }
    }

    private class RegionAdapter(val regions: List<RegionHostBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = regions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = regions[position]
            // This compares data-class values, so the stored region marks a row only when all five
            // fields are equal. With nothing stored the value is null, and no row is marked.
            val chosen = EnvRegionHelper.getRegionHost() == item
            (holder.itemView as TextView).text = "${if (chosen) "✓ " else ""}${item.name} +${item.areaCode}\n${item.host} / ${item.test}"
            holder.itemView.setOnClickListener {
                // The region is stored before it is applied, so the stored value already names the
                // tapped region when the rows are rebound.
                EnvRegionHelper.saveRegionHost(item)
                RegionInit.applyRegionHost(item)
                // Every row is rebound, because the mark can leave any row, not only the tapped
                // one.
                notifyDataSetChanged()
            }
        }
    }
}
