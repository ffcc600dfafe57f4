package com.galvivex.module_love_tool.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One income or expense. imgIndex is the category's position in LoveBillFragment.inComeMoneyType
 * (income) or expendMoneyType (expense); otherType is the user's own label for 其他.
 */
@Entity
data class BillBean(
    val date: String,
    val dateLong: Long,
    val imgIndex: Int,
    val money: Float,
    val otherType: String?,
    val content: String?,
    val type: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
) {
    fun isIncome() = type == INCOME

    companion object {
        const val EXPEND = 0
        const val INCOME = 1
    }
}
