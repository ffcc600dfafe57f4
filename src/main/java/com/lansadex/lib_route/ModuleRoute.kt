/*
 * Opens screens in other modules through ARouter by path string, and keeps those path strings in
 * one place. A caller passes one of the constants below to start, with optional key/value lists.
 * start builds a single ARouter postcard from the path, copies each list's pairs into it as typed
 * extras, and then navigates. Nothing is stored between calls, so each call stands alone. ARouter
 * has to be initialised before start runs, because start goes through ARouter.getInstance().
 */
package com.lansadex.lib_route

import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Declared as an object so callers write ModuleRoute.start(...) and ModuleRoute.SOME_PATH without
 * creating an instance; it holds no mutable state.
 */
object ModuleRoute {

    /**
     * Each optional list carries one extra type: bool for Boolean, list for Int, string for
     * String, stringList for lists of String, and serializable for Serializable values. A null or
     * empty list adds nothing. For example, start(HOME_PAGE, bool = listOf("a" to true)) navigates
     * with one Boolean extra under key "a". Each Pair's first element is the extra key and its
     * second is the value.
     */
    fun start(
        route: String,
        bool: List<Pair<String, Boolean>>? = null,
        list: List<Pair<String, Int>>? = null,
        string: List<Pair<String, String>>? = null,
        stringList: List<Pair<String, List<String>>>? = null,
        serializable: List<Pair<String, Serializable>>? = null
    ) {
        // build takes the route string as the ARouter path, and by default ARouter uses the path's
        // first segment as the group. In HOME_PAGE that segment is "home". The resulting postcard
        // collects the extras before navigation() sends it.
        val card = ARouter.getInstance().build(route)
        // Extras are added by type in a fixed order: Boolean, Int, String, String list,
        // Serializable. If two lists use the same key, the later put replaces the earlier value in
        // the postcard's extras, so a serializable entry would win over a bool entry with that
        // key.
        bool?.forEach { card.withBoolean(it.first, it.second) }
        // Despite its name, the list parameter holds Int values, which go in through withInt.
        list?.forEach { card.withInt(it.first, it.second) }
        string?.forEach { card.withString(it.first, it.second) }
        // withStringArrayList takes an ArrayList, so each List<String> is copied into a new
        // ArrayList. Changing the caller's list after this line does not change the extra.
        stringList?.forEach { card.withStringArrayList(it.first, ArrayList(it.second)) }
        // Values travel as Serializable, so the receiving side has to read them back under the
        // same key with the matching type.
        serializable?.forEach { card.withSerializable(it.first, it.second) }
        // navigation() is called with no context or callback, and start returns Unit. The caller
        // therefore gets no sign from this method of whether a target was found or opened.
        card.navigation()
    }

    const val HOME_PAGE = "/home/route/HOME_PAGE"
    const val SETTING2 = "/setting/route/setting2"
    //common1
    const val MY_AUDIO = "/common1/route/MyAudioActivity"
    //mind
    const val MIND = "/mind/route/mind"
    const val DA_AN_ZHI_SHU = "/da_an_zhi_shu/route/1011"
    //图片编辑
    const val IMAGE_EDIT_HUA_HUA = "/image_edit_draw/route/hua_hua"
    /**
     * These three paths share the first segment image_edit_kaman, so they sit in one ARouter
     * group. The draw and rotating paths nearby each have a group of their own.
     */
    const val IMAGE_EDIT_CAI_JIAN = "/image_edit_kaman/route/cai_jian"
    const val IMAGE_EDIT_PIN_TU = "/image_edit_kaman/route/pin_tu"
    const val IMAGE_EDIT_PS = "/image_edit_kaman/route/ps"
    const val IMAGE_EDIT_XUAN_ZHUAN = "/image_edit_rotating/route/xuan_zhuan"
    const val CAMERA_ZHI_NENG_SHI_BIE_EDIT_1023 = "/camera_zhi_neng_shi_bie/route/edit_1031"
    const val CAMERA_DA_KA_LIST_1023 = "/camera_da_ka/route/list_1023"
    const val CAMERA_DA_KA_EDIT_1023 = "/camera_da_ka/route/edit_1023"
    const val CAMERA_FILTER = "/camera_filter/route/1011"
    const val ZI_TIE_1025 = "/zi_tie/route/1025"
    //音频转换
    const val AUDIO_EDIT = "/audio_edit/route/20250918_edit"
    const val AUDIO_EDIT_HISTORY = "/audio_edit/route/20250918_history"
    const val AUDIO_EDIT_ZHUAN_YU_YIN2 = "/audio_edit/route/20250918_text_to_voice"
    /**
     * audio_edit and audio_edit1 are separate first segments and so separate ARouter groups, even
     * though the constant names all begin with AUDIO_EDIT. Moving a path between them changes its
     * group.
     */
    const val AUDIO_EDIT_ZHUAN_YU_YIN = "/audio_edit1/route/wen_zi_zhuan_yu_yin"
    const val AUDIO_EDIT_TI_QU = "/audio_edit1/route/ti_qu"
    const val AUDIO_EDIT_JIAN_JI = "/audio_edit1/route/jian_ji"
    const val AUDIO_EDIT_ZHUAN_HUAN = "/audio_edit1/route/zhuan_huan"
    const val AUDIO_EXTRACTION = "/audio_extraction/route/20250918"
    const val SHI_TI_1023 = "/shi_ti/route/1023"
    const val BAO_AN_ZI_XUN = "/bao_an_zi_xun/route/list_1114"
    const val DAI_KUAN = "/dai_kuan/route/1014"
    const val JI_ZHANG_1029 = "/ji_zhang/route/1029"
    const val MAI_CAI_JI_QIAO_LIST = "/mai_cai_ji_qiao/route/1031"
    const val WIFI_TRANSFER = "/wifi_transfer/route/1030"
    const val JI_SUAN_QI_1031 = "/ji_suan_qi/route/1031"
    const val WALLPAPER_1022 = "/wallpaper/route/1022"
    const val ZHENG_CE_1014 = "/zheng_ce/route/1014"
    const val ZI_XUN_FU_PIN = "/zi_xun_fu_pin/route/1014"
    const val ZI_XUN_AN_QUAN_SHENG_CHAN = "/zi_xun_an_quan_sheng_chan/route/1014"
    const val ZI_XUN_GU_SHI = "/zi_xun_gu_shi/route/1014"
    const val PUZZLE_1106 = "/puzzle/route/1106"
    const val CAI_JIA_LIST = "/cai_jia/route/list_1031"
    const val CAI_PU_LIST = "/cai_pu/route/list_1031"
    const val CAI_PU_DETAIL = "/cai_pu/route/detail_1031"
    const val JI_ZHANG_1031 = "/ji_zhang/route/1031"
    const val ZHU_LIST_1120 = "/zhu/route/list_1120"
    const val RI_CHENG_1022 = "/ri_cheng/route/1022"
    const val TIAN_XING_WEN_AN = "/tian_xing_wen_an/route/wenan_0911"
    const val JIN_JIA = "/jin_jia/route/1014"
    const val YUAN_WANG_QING_DAN = "/yuan_wang_qing_dan/route/0926"
    const val WALLPAPER0909 = "/wallpaper/route/0909"
    const val AVATAR_PREVIEW_0723 = "/avatar/route/preview_0723"
    const val AVATAR_PREVIEW_0726 = "/avatar/route/preview_0726"
    const val AVATAR_LIST_0726 = "/avatar/route/list_0726"
    const val MI_YU_JIE_YOU = "/miyujieyou/route/0926"
    const val BIAO_QING_BAO_INFO = "/biao_qing_bao/route/info_0926"
    const val BIAO_QING_BAO_LIST = "/biao_qing_bao/route/list_0926"
    const val LOVE_BILL = "/love_bill/route/info_0926"
    const val XIANG_CE_0926 = "/xiang_ce/route/0926"
    const val XIANG_CE_0819 = "/xiang_ce/route/0819"
    const val XIANG_CE_DETAIL_0926 = "/xiang_ce/route/detail_0926"
    const val LOVE_DB_ARTICLE_INFO_0926 = "/love_db/route/article_info_0926"
    const val LOVE_DB_ARTICLE_LIST_0926 = "/love_db/route/article_list_0926"
    const val LOVE_DB_ARTICLE_LIST_0928 = "/love_db/route/article_list_0928"
    const val LOVE_DB_TEST_LIST_0926 = "/love_db/route/test_list_0926"
    const val RI_JI = "/ri_ji/route/ri_ji"
    const val RI_JI_0928 = "/ri_ji/route/0928"
    const val JI_NIAN_RI_0926 = "/ji_nian_ri/route/0926"
    const val JI_NIAN_RI_0928 = "/ji_nian_ri/route/0928"
    const val JI_NIAN_RI_DAO_SHU = "/ji_nian_ri/route/dao_shu_0911"
    const val LOVE_JSON_LIST_0926 = "/love_json/route/list_0926"
    const val LOVE_JSON_LIST_0928 = "/love_json/route/list_0928"
    const val LOVE_JSON_SEARCH_0928 = "/love_json/route/search_0928"
    const val LOVE_JSON_SEARCH_1011 = "/love_json/route/search_1011"
    const val LOVE_JSON_INFO_0926 = "/love_json/route/info_0926"
    const val PAI_BAN_PAI_BAN = "/pai_ban/route/pai_ban_1114"
    const val PAI_BAN_SHOU_YE = "/pai_ban/route/shou_ye_1114"
    const val PAI_BAN_XUN_LUO = "/pai_ban/route/xun_luo_1114"
    const val ZHI_TIAO = "/zhi_tiao/route/0926"
    const val ZHI_TIAO_ZHI_YU_TU = "/zhi_tiao/route/zhi_yu_tu0926"
    const val MUSIC_QU_PU = "/music_qu_pu/route/qu_pu"
    const val MUSIC_GANG_QIN = "/music_gang_qin/route/gang_qin"
    const val MUSIC_GU_ZHENG = "/music_gu_zheng/route/gu_zheng"
    const val VIDEO_EDIT_BIAN_SHU = "/video_edit/route/bian_shu"
    const val VIDEO_EDIT_CAI_JIAN = "/video_edit/route/cai_jian"
    const val VIDEO_EDIT_LV_JING = "/video_edit/route/lv_jing"
    const val VIDEO_EDIT_FEN_GE = "/video_edit/route/fen_ge"
    const val VIDEO_EDIT_WEN_ZI_TIE_ZHI = "/video_edit/route/wen_zi_tie_zhi"
    const val VIDEO_EDIT_TU_PIAN_TIE_ZHI = "/video_edit/route/tu_pian_tie_zhi"
    const val VIDEO_EDIT_GIF = "/video_edit/route/gif"
    const val VIDEO_EDIT_PIN_JIE = "/video_edit/route/pin_jie"
    const val VIDEO_EDIT_DAO_FANG = "/video_edit/route/dao_fang"
    const val VIDEO_PLAYER = "/video_player/route/player"
    const val VIDEO_PLAYER_LIST = "/video_player/route/list"
    const val VIDEO_PLAYER_LIST_1023 = "/video_player/route/list_1023"
    /**
     * GWLXX_BaiZaoYin and the other mixed-case names are ordinary constants like the rest. Callers
     * must use the names exactly as written.
     */
    const val GWLXX_BaiZaoYin = "/gwlxx_bzy/route/bzy"
    const val GWLXX_DISCOVER = "/gwlxx_discover/route/discover"
    const val CAR_INFO = "/carinfo/route/car_home"
    const val JING_QU_1022 = "/jing_qu/route/1022"
    const val ZHUAN_PAN_CHI_SHEN_ME = "/zhuan_pan/route/chi_shen_me_1101"
    const val MEI_RI_DA_KA = "/mei_ri_da_ka/route/mrdk"
    const val CAR_CALCULATOR = "/car_calculator/route/car_calculator"
    const val CAR_OIL_USE = "/car_oil_use/route/car_oil_use"
    const val CAR_WALLPAPER= "/car_wallpaper/route/car_wallpaper"
    const val PEI_DUI_XING_ZUO = "/pei_dui/route/xing_zuo_0928"
    const val QING_YIN_YUE = "/qing_yin_yue/route/1104"
    const val YUE_LI_SHI_XIANG = "/yue_li_shi_xiang/route/yue_li_shi_xiang"
    const val GAME_CHENG_YU_JIE_LONG_LEVEL = "/game_cyjl/route/cyjl"
    const val GAME_NI_BI_WO_CAI = "/game_nbwc/route/nbwc"
    const val GAME_NAO_JIN_JI_ZHUAN_WAN = "/game_njjzw/route/njjzw"
    const val GAME_SHU_DU_LEVEL = "/game_shu_du/route/level"
    const val HUI_LV_1029 = "/hui_lv/route/1029"
    const val JI_ZHANG_GONG_ZI_LIST = "/ji_zhang_gong_zi/route/list_1023"
    const val JI_ZHANG_GONG_ZI_EDIT = "/ji_zhang_gong_zi/route/edit_1023"
    const val JI_ZHANG_1112= "/ji_zhang/route/1112"
    const val RI_JI_CALENDAR_1020 = "/ri_ji/route/calendar_1020"
    const val RI_JI_DIARY_1020 = "/ri_ji/route/diary_1020"
    const val RI_JI_LIST_0909 = "/ri_ji/route/list_0909"
    const val RI_JI_LIST_1111 = "/ri_ji/route/list_1111"
    const val RI_JI_EDIT_1110 = "/ri_ji/route/edit_1110"
    const val RI_JI_READ_1110 = "/ri_ji/route/read_1110"
    const val RI_JI_LIST_1120 = "/ri_ji/route/list_1120"
    const val RI_JI_EDIT_1120 = "/ri_ji/route/edit_1120"
    const val RI_JI_EDIT_1111 = "/ri_ji/route/edit_1111"
    const val RI_JI_EDIT_1112 = "/ri_ji/route/edit_1112"
    const val RI_JI_EDIT_1031 = "/ri_ji/route/edit_1031"
    const val RI_JI_LIST_1031 = "/ri_ji/route/list_1031"
    const val RI_JI_READ_1031 = "/ri_ji/route/read_1031"
    const val RI_JI_EDIT_0909 = "/ri_ji/route/edit_0909"
    const val RI_JI_EDIT_1014 = "/ri_ji/route/edit_1014"
    const val CAI_PU_LIST_1110 = "/cai_pu/route/list_1110"
    const val CAI_PU_LIST_1111 = "/cai_pu/route/list_1111"
    const val JI_ZHANG_TONG_JI_1029 = "/ji_zhang/route/tong_ji_1029"
    const val ZHENG_CE_0000 = "/zheng_ce/route/0000"
    const val ZHENG_CE_0001 = "/zheng_ce/route/0001"
    const val JI_ZHANG_CUN_QIAN_1112 = "/ji_zhang_cun_qian/route/1112"
    const val JIAN_KANG_GUAN_LI = "/jian_kang_guan_li/route/1031"
    const val SW4_LY_LIST = "/sw4_ly/route/list"
    const val SW4_LY_RECORD = "/sw4_ly/route/record"
    const val SW4_JI_QIAO = "/sw4_jq/route/jq"

    /**
     * The group here is gwlxx, which is a different group from gwlxx_bzy, gwlxx_discover and
     * gwlxx_rsyxy, despite the shared GWLXX name prefix.
     */
    const val GWLXX_LETTER = "/gwlxx/route/letter"
    const val GWLXX_MAILBOX = "/gwlxx/route/mailbox"
    const val TRANSLATE_TEXT0909 = "/translate/route/text0909"
    const val TRANSLATE_RECORD0909 = "/translate/route/record0909"

    const val YASUOJIEYA = "/yasuo/route/yasuojieya"

    const val GWLXX_RenShengYuXinYuan = "/gwlxx_rsyxy/route/rsyxy"

    /**
     * This path and DA_KA_YUN_DONG_JIAN_SHEN share the xi_feng_yin_lu segment, so the group comes
     * from the path and not from the DA_KA name prefix.
     */
    const val DA_KA_KE_XUE_YIN_SHI = "/xi_feng_yin_lu/route/ke_xue_yin_shi"

    const val DA_KA_YUN_DONG_JIAN_SHEN = "/xi_feng_yin_lu/route/yun_dong_jian_shen"

    /**
     * Like every other entry, this is a compile-time const, so call sites embed the string
     * directly. Changing it takes a rebuild of those callers.
     */
    const val CHILD_STUDY_HANZI = "/child_study_hanzi/route/child_study_hanzi"
}
