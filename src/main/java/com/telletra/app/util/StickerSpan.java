package com.telletra.app.util;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan for an image inside HTML text. The source, when given, is the image address, which
 * ClickableLinkMovementMethod opens when the image is tapped.
 */
public class StickerSpan extends ImageSpan {

    public StickerSpan(Drawable drawable, int verticalAlignment, String source) {
        super(drawable, source, verticalAlignment);
    }

    public StickerSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
