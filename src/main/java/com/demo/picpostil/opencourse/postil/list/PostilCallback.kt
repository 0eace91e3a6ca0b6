/*
 * Receives selection changes and delete-state changes, with whether the list has items.
 */
package com.demo.picpostil.opencourse.postil.list

interface PostilCallback {
    fun onSelectionChanged(selection: String?)

    fun onDeleteModeChanged(isDeleteMode: Boolean, hasItems: Boolean)

    fun onItemDeleteToggled(showDelete: Boolean, hasItems: Boolean)

}
