package com.example.module.huayu

import com.google.gson.Gson

/** A JSON array of strings as a list: "[\"a\",\"b\"]" gives [a, b]. */
fun String.toList(): List<String> = Gson().fromJson(this, Array<String>::class.java).toList()
