package com.example.module.huayu

/** A flower's description: its language and its motto. */
data class FlowerBean(val result: Result) {
    data class Result(val flowerlang: String, val flowerprov: String)
}
