package com.galvivex.module_love_tool.tianxing

import kotlin.collections.listOf

// 星座
val constellation = listOf(
    "白羊座",
    "金牛座",
    "双子座",
    "巨蟹座",
    "狮子座",
    "处女座",
    "天秤座",
    "天蝎座",
    "射手座",
    "摩羯座",
    "水瓶座",
    "双鱼座"
)

// 星宿日期
val constellationDate = listOf(
    "3.21-4.19",
    "4.20-5.20",
    "5.21-6.21",
    "6.22-7.22",
    "7.23-8.22",
    "8.23-9.22",
    "9.23-10.23",
    "10.24-11.22",
    "11.23-12.21",
    "12.22-1.19",
    "1.20-2.18",
    "2.19-3.20"
)

//生肖
val zodiac = listOf(
    "子（鼠）",
    "丑（牛）",
    "寅（虎）",
    "卯（兔）",
    "辰（龙）",
    "巳（蛇）",
    "午（马）",
    "未（羊）",
    "申（猴）",
    "酉（鸡）",
    "戌（狗）",
    "亥（猪）"
)

// 血型
val blood = listOf(
    "A型血",
    "B型血",
    "AB型血",
    "O型血",
)

// 周公解梦文章
val interpretDreamArticle = listOf(
    "周公解梦全集！赶紧收藏，只发一次！" to "https://mp.weixin.qq.com/s/268T9NMW74Z8R2-3qN9Hxw",
    "周公解梦全集！史上最全，再不收藏就没有了！" to "https://mp.weixin.qq.com/s/iZNBhv4FnBLAA_TqcdwJqA",
    "这些梦境，好运即将到来~" to "https://mp.weixin.qq.com/s/p0Q4VJq1Tbdi6IBNHEgNSA",
    "梦见别人给我钱，意味着什么？" to "https://mp.weixin.qq.com/s/4XDIaLmpKPahCiTisdGKSg",
    "周公解梦大全" to "https://mp.weixin.qq.com/s/R7H0p0fE0LbQ3FlEM-zBdw",
    "梦见故去的亲人，是思念还是预示？" to "https://mp.weixin.qq.com/s/utzuGOT89W0wRAUoFMgGOQ",
    "周公解梦｜这六大梦境是吉兆，预示近期行好运！准" to "https://mp.weixin.qq.com/s/b0AoazWV5FpjTKNzdkYgag",
    "《周公解梦》原版赏析" to "https://mp.weixin.qq.com/s/DEEb7Gqeaca16A6sv6IT9A",
    "详说周公解梦" to "https://mp.weixin.qq.com/s/CO3tNPpfT3y-hNlppZNgaw",
    "周公解梦大全：50个常见梦境（动物类），随用随查" to "https://mp.weixin.qq.com/s/5x03KdRkJa9Lv-WogLfn6g",
    "周公解梦：七种梦看似不吉利，但梦到了不得了，全是发大财好兆头" to "https://mp.weixin.qq.com/s/mbVJT7PZNcZFI2v41tEUFQ",
    "周公解梦｜这八个梦境是吉兆，预示近期行好运！" to "https://mp.weixin.qq.com/s/Dyk2mAQ3plA_7mMAB5a13g",
    "周公解梦：梦见逝去亲人有什么预兆" to "https://mp.weixin.qq.com/s/rb8SHm-2mXck5u70TcYe8g",
    "周公解梦的由来" to "https://mp.weixin.qq.com/s/AaL260Dd8jFMHIL42ezA1g",
    "梦见花朵 梦见鲜花代表什么意思？原版周公解梦大全查询" to "https://mp.weixin.qq.com/s/_tE_hOa2VUzl4A5o2mqWAA",
    "梦见树木是什么意思？做梦梦见树木好不好？原版周公解梦大全查询" to "https://mp.weixin.qq.com/s/7emh1xvvbXa30DRR9jpPzw",
    "周公解梦 |梦见丢东西？是好是坏？" to "https://mp.weixin.qq.com/s/xzfuW73CGwQwNwInvqrVxg",
    "周公解梦：梦见山" to "https://mp.weixin.qq.com/s/qRogDPvnjoNYObh0uv0-zQ",
    "周公解梦：梦见哭" to "https://mp.weixin.qq.com/s/V89wQaENPTspbEDHyt7FfA",    )
