package com.syverex.la.training.modules.mistakebook.entity

/**
 *
 * 科目
 *
 */
enum class Subject{Chinese,English,Math,Physics,Chemistry, UnKnow}
