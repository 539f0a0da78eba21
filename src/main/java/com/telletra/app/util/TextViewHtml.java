/*
 * Renders HTML into a TextView. An outer <p> pair is stripped, Html.fromHtml parses the rest with
 * an HtmlImageGetter supplying images, and each resulting ImageSpan is replaced by a StickerSpan
 * over the same range before the text is set. htmlToText also clears the view for blank input,
 * keeps each image's source and can enable link clicks; htmlToTextWithSize instead passes a screen
 * width to the image getter.
 */
package com.telletra.app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

/*
 * 将HTML内容显示到TextView，图片替换为StickerSpan
 */
public class TextViewHtml {

    public static void htmlToText(TextView textView,Activity activity,String content,boolean setLink) {
        if (StringUtils.isTrimEmpty(content)) {
            textView.setText("");
            return;
        }
        // Strips only when both ends match: "<p>hi</p>" becomes "hi", while "<p>a</p><p>b</p>"
        // becomes "a</p><p>b".
        if (content.startsWith("<p>") && content.endsWith("</p>")) {
            content = content.substring(content.indexOf("<p>")+3,content.lastIndexOf("</p>"));
        }
        Spanned spanned = null;
        // The flags overload exists from API 24; older releases use the two-argument form with the
        // same image getter.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(content
                    , Html.FROM_HTML_MODE_COMPACT
                    ,new HtmlImageGetter(textView,activity)
                    ,null);
        } else {
            spanned = Html.fromHtml(content
                    ,new HtmlImageGetter(textView,activity)
                    , null);
        }
        // The swap edits spans in place, so it runs only when fromHtml returned a mutable
        // SpannableStringBuilder.
        if (spanned instanceof SpannableStringBuilder) {
            int spandStart = 0;
            int spandEnd = spanned.length() ;

            // getSpans returns an array, so adding and removing spans inside the loop does not
            // disturb the iteration; the new span takes the old one's start and end before the old
            // one is removed.
            for(ImageSpan span : spanned.getSpans(spandStart, spandEnd, ImageSpan.class)){
                spandStart = spanned.getSpanStart(span);
                spandEnd = spanned.getSpanEnd(span);
                Drawable d = span.getDrawable();
                StickerSpan stickerSpan = new StickerSpan(d,ImageSpan.ALIGN_BASELINE,span.getSource());
                ((SpannableStringBuilder) spanned).setSpan(stickerSpan,spandStart,spandEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }
        }
        textView.setText(spanned);
        if (setLink) {
            textView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        }
    }

    public static void htmlToTextWithSize(TextView textView,Activity activity,String content,int screenWidth) {
        // content must be non-null here, because this method has no blank check before calling
        // startsWith.
        if (content.startsWith("<p>") && content.endsWith("</p>")) {
            content = content.substring(content.indexOf("<p>")+3,content.lastIndexOf("</p>"));
        }

        Spanned spanned = null;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(content
                    , Html.FROM_HTML_MODE_COMPACT
                    ,new HtmlImageGetter(textView,activity,screenWidth)
                    ,null);
        } else {
            spanned = Html.fromHtml(content
                    ,new HtmlImageGetter(textView,activity,screenWidth)
                    , null);
        }
        if (spanned instanceof SpannableStringBuilder) {
            int spandStart = 0;
            int spandEnd = spanned.length();

            for(ImageSpan span : spanned.getSpans(spandStart, spandEnd, ImageSpan.class)){
                spandStart = spanned.getSpanStart(span);
                spandEnd = spanned.getSpanEnd(span);
                Drawable d = span.getDrawable();
                StickerSpan stickerSpan = new StickerSpan(d,ImageSpan.ALIGN_BASELINE);
                ((SpannableStringBuilder) spanned).setSpan(stickerSpan,spandStart,spandEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) spanned).removeSpan(span);
            }

        }

        textView.setText(spanned);

    }
}
