package com.example.module.database.entity

/** A quote and its category, such as 晚安心语. */
data class PengYouQuanEntity(val text: String, val classfy: String)
