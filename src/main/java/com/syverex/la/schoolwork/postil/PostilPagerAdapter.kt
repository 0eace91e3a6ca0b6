/*
 * Pages through postil entries, giving each page its own PostilViewShowFragment. setPostils
 * replaces the list and forces every page to be rebuilt. instantiateItem records which label id
 * sits at each position, and updateProgress uses that record to find the live fragment and rotate
 * its image.
 */
package com.syverex.la.schoolwork.postil

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.text.TextUtils
import android.view.ViewGroup

class PostilPagerAdapter(private val fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Position to label id, filled in only when a page is instantiated. Positions that were never
     * shown have no entry.
     */
    private val labelIds: MutableMap<Int, String> = mutableMapOf()

    private val entities = mutableListOf<PostilViewCacheEntity>()

    override fun getItem(position: Int): Fragment? {
        // The position must lie within entities, otherwise the list access throws.
        val entity = entities[position]
        return PostilViewShowFragment.newInstance(entity)
    }

    override fun getCount(): Int {
        return entities.size
    }


    fun setPostils(list: List<PostilViewCacheEntity>) {
        entities.clear()
        entities.addAll(list)
        notifyDataSetChanged()
    }

    fun updateProgress(position: Int, progress: Float) {
        val fragment = findFragmentByPosition(position)
        fragment?.rotateImage(progress)
    }


    fun setEntity(position: Int, data: PostilViewCacheEntity) {
        // Replaces the stored entry only. The fragment already built for that position keeps its
        // old data until the adapter rebuilds it.
        entities[position] = data
    }


    /**
     * 根据label id找到要动态刷新的fragment
     */
    private fun findFragmentByPosition(position: Int): PostilViewShowFragment? {
        var fragment: PostilViewShowFragment? = null
        // Null when the position was never instantiated.
        val s = labelIds[position]
        fragmentManager.fragments.forEach {
            val pos = it.arguments?.getString("tag_cache_entity_label_id")
            // If several fragments share the same label id, the last one in the manager's list
            // wins.
            if (TextUtils.equals(pos, s)) {
                fragment = it as? PostilViewShowFragment
            }
        }
        return fragment
    }

    /**
     * 通过getItem生产的新fragment，instantiate保存为官方新生成的fragment（只根据 label id区分）
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val instantiateItem = super.instantiateItem(container, position) as Fragment
        // Every page fragment must carry its label id argument; if it is missing, the !! throws
        // here.
        val labelId = instantiateItem.arguments!!.getString("tag_cache_entity_label_id")!!
        labelIds[position] = labelId
        return instantiateItem
    }


    /**
     * 返回POSITION_NONE，数据变化时重建页面
     */
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }
}
