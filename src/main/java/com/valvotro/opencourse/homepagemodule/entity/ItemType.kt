/*
 * Row kinds; ordinals (Title 0, Content 1) are item type codes, so order matters.
 */
package com.valvotro.opencourse.homepagemodule.entity

enum class ItemType {
    Title,
    Content,
}
