package com.example.module.huayu.ui

import com.example.module.huayu.R

/** The flowers: image, Chinese name, English name. */
val flowerList = listOf(
    Triple(R.mipmap.huayu_flower_01, "玫瑰", "Rose"),
    Triple(R.mipmap.huayu_flower_02, "百合", "Lily"),
    Triple(R.mipmap.huayu_flower_03, "郁金香", "Tulip"),
    Triple(R.mipmap.huayu_flower_04, "向日葵", "Sunflower"),
    Triple(R.mipmap.huayu_flower_05, "康乃馨", "Carnation"),
    Triple(R.mipmap.huayu_flower_06, "薰衣草", "Lavender"),
    Triple(R.mipmap.huayu_flower_07, "大丁香", "Lilac"),
    Triple(R.mipmap.huayu_flower_08, "杜鹃花", "Azalea"),
    Triple(R.mipmap.huayu_flower_09, "飞燕草", "Larkspur"),
    Triple(R.mipmap.huayu_flower_10, "风铃草", "Bellflower"),
    Triple(R.mipmap.huayu_flower_11, "金鱼草", "Snapdragon"),
    Triple(R.mipmap.huayu_flower_12, "金盏花", "Pot Marigold"),
    Triple(R.mipmap.huayu_flower_13, "满天星", "Baby's Breath"),
    Triple(R.mipmap.huayu_flower_14, "茉莉花", "Jasmine")
)
