/*
 * RecyclerView adapter for key–value rows. updateData replaces the whole list and redraws it.
 * Every row uses the same item layout, with its key column at least keyMinWidth wide.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvidex.base.R

/**
 * 信息列表：每行一个键值
 */
class InfoAdapter(private val context: Context) : RecyclerView.Adapter<InfoAdapter.Holder>() {
    /**
     * A private copy: updateData copies the caller's list, so later changes to that list are not
     * shown until it is passed in again.
     */
    private val data = ArrayList<InfoData>()
    private var keyMinWidth = 0

    /**
     * Applied only when a row is bound, so rows already on screen keep the old width until they
     * are rebound, for example after updateData.
     */
    fun setKeyMinWidth(width: Int) {
        keyMinWidth = width
    }

    fun updateData(list: List<InfoData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.debug_info_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.key.minWidth = keyMinWidth
        holder.key.text = data[position].key
        holder.value.text = data[position].value
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes creating a holder fail with NullPointerException if the item layout lacks
         * either id.
         */
        val key: TextView = view.findViewById(R.id.debug_info_key)!!
        val value: TextView = view.findViewById(R.id.debug_info_value)!!
    }
}
