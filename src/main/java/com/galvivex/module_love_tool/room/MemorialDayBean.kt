package com.galvivex.module_love_tool.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A named day to remember; dateLong is a time within that day. */
@Entity
data class MemorialDayBean(val name: String, val dateLong: Long, @PrimaryKey(autoGenerate = true) val id: Long = 0)
