package com.galvivex.module_love_tool.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The diary of one day ("yyyy年MM月dd日"): its text and up to five plans. */
@Entity
data class DiaryBean(@PrimaryKey val date: String, val content: String, val plans: List<String>)
