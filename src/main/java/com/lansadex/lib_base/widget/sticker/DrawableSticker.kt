package com.lansadex.lib_base.widget.sticker

import android.graphics.drawable.Drawable

/** A sticker picture to place on the edited image. */
class DrawableSticker(val drawable: Drawable)
