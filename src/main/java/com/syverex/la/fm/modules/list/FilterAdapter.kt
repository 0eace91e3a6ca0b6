/*
 * Shows category or star filter options in a RecyclerView and forwards taps to an optional
 * OnFilterClickListener. Each bind marks the row selected from the item's isCheck flag and stores
 * the item on the row's tag. onClick reads that tag back to report the item.
 */
package com.syverex.la.fm.modules.list

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syverex.la.fm.entity.FMCategory
import com.syverex.la.fm.entity.FMStar
import com.syverex.la.fm.entity.RestrictedBase
import com.valvotro.opencourse.R

class FilterAdapter(private var items: List<RestrictedBase>? = null, var listener: OnFilterClickListener? = null) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Items that are neither FMCategory nor FMStar are not bound.
        val item = items?.get(position)
        if (item is FMCategory) {
            holder.bindCategory(item)
        } else if (item is FMStar) {
            holder.bindStar(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fm_filter, parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Replacing the list redraws every row, which is how a changed isCheck highlight becomes
     * visible.
     */
    fun setItems(items: List<RestrictedBase>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size ?: 0
    }

    inner class FilterViewHolder(
            private val rootView: View
    ) : RecyclerView.ViewHolder(rootView), View.OnClickListener {
        private val titleView: TextView = rootView.findViewById(R.id.title)

        init {
            rootView.setOnClickListener(this)
        }

        fun bindCategory(category: FMCategory) {
            rootView.isSelected = category.isCheck
            rootView.tag = category
            titleView.text = category.value
        }

        fun bindStar(star: FMStar) {
            rootView.isSelected = star.isCheck
            rootView.tag = star
            titleView.text = star.value
        }

        override fun onClick(v: View?) {
            // Nothing is reported when no listener is set or the tag is not a RestrictedBase.
            v?.tag?.let { tag ->
                if (tag is RestrictedBase) {
                    listener?.onFilterClick(tag)
                }
            }
        }

    }

    interface OnFilterClickListener {
        fun onFilterClick(item: RestrictedBase)
    }
}
