package com.lansadex.module_kaman.ui.edit.event

import com.lansadex.lib_base.widget.sticker.DrawableSticker

/** Posted through EventBus when a sticker is picked for the edited image. */
class StickerEvent(val sticker: DrawableSticker)
