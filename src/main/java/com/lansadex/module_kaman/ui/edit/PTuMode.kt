package com.lansadex.module_kaman.ui.edit

/** The image editor's modes: filter (滤镜) and sticker (贴纸). */
enum class PTuMode { LvJing, TieZhi }
