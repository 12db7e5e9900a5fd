/*
 * Shows a list of country items as CountryViewHolder rows and hands each row the shared click
 * listener, which receives an Int chosen by the holder.
 */
package com.tallania.login.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yy.login.R
import lib.country.picker.bean.CountryCode as CountryItem

class CountryListAdapter : RecyclerView.Adapter<CountryViewHolder>() {
    private val countries = ArrayList<CountryItem>()
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        if (position in 0 until countries.size) {
            holder.bind(countries[position], position, onItemClickListener)
        }
    }

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_countrycode_item, parent, false)
        return CountryViewHolder(inflate)
    }

    /**
     * Copies the items into the adapter's own list and redraws every row.
     */
    fun setCountries(data: List<CountryItem>) {
        countries.clear()
        countries.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Rows bound before this call keep the earlier listener, possibly null, until they are
     * rebound.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }
}
