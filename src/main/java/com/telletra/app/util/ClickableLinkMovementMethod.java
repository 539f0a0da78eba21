/*
 * Gives text views one shared touch handler that opens the tapped image in a pager screen and
 * passes every other touch to the normal link handling.
 */
package com.telletra.app.util;

import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telletra.app.view.assessment.ImagePagerActivity;

/**
 * LinkMovementMethod that also opens images: lifting a finger on a StickerSpan that has a source
 * starts ImagePagerActivity with that address as "url". Links behave as in LinkMovementMethod.
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private static ClickableLinkMovementMethod sInstance;

    /**
     * Created on the first call, after which every caller gets the same object.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Moves the touch point into layout coordinates: for example, a touch at x=120 with 16
            // px of left padding and no scroll gives x=104.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // Only the first sticker covering the touched character is used.
            StickerSpan[] spans = buffer.getSpans(offset, offset, StickerSpan.class);
            if (spans.length > 0 && spans[0].getSource() != null) {
                Intent intent = new Intent(widget.getContext(), ImagePagerActivity.class);
                intent.putExtra("url", spans[0].getSource());
                widget.getContext().startActivity(intent);
                // Returning true consumes the lift, so LinkMovementMethod does not also act on it.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
