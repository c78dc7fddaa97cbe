/*
 * Converts between text descriptions of chat emoji and their Unicode characters using one fixed
 * table, where a row's index is its place in the picker. The picker asks for one page of icons at
 * a time, each drawn from the emoji character itself by a small Drawable. getEmojiDesc maps the
 * same index to the description that messages carry. On display, replaceToEmoji scans the text for
 * bracketed descriptions and replaces each exact match from the table. The singleton holds no
 * mutable state.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天表情。每个表情有一个文字描述（如 "[微笑]"），消息里发送的是描述，
 * 显示时 replaceToEmoji 把描述换成对应的 Unicode 表情；面板里的图标由表情字符绘制。
 */
public final class EmojiHelper {

    /**
     * 描述与表情，下标即表情的位置（面板中按页依次排列）
     */
    private static final String[][] EMOJIS = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[呲牙]", "\uD83D\uDE01"},
            {"[笑哭]", "\uD83D\uDE02"}, {"[偷笑]", "\uD83E\uDD2D"}, {"[眨眼]", "\uD83D\uDE09"},
            {"[害羞]", "\uD83D\uDE0A"}, {"[天使]", "\uD83D\uDE07"}, {"[色]", "\uD83D\uDE0D"},
            {"[飞吻]", "\uD83D\uDE18"}, {"[亲亲]", "\uD83D\uDE17"}, {"[馋]", "\uD83D\uDE0B"},
            {"[调皮]", "\uD83D\uDE1B"}, {"[鬼脸]", "\uD83D\uDE1C"}, {"[吐舌]", "\uD83D\uDE1D"},
            {"[发财]", "\uD83E\uDD11"}, {"[抱抱]", "\uD83E\uDD17"}, {"[嘘]", "\uD83E\uDD2B"},
            {"[思考]", "\uD83E\uDD14"}, {"[闭嘴]", "\uD83E\uDD10"}, {"[疑问]", "\uD83E\uDD28"},
            {"[无语]", "\uD83D\uDE10"}, {"[面无表情]", "\uD83D\uDE11"}, {"[沉默]", "\uD83D\uDE36"},
            {"[得意]", "\uD83D\uDE0F"}, {"[不屑]", "\uD83D\uDE12"}, {"[白眼]", "\uD83D\uDE44"},
            {"[尴尬]", "\uD83D\uDE2C"}, {"[撒谎]", "\uD83E\uDD25"}, {"[欣慰]", "\uD83D\uDE0C"},
            {"[沉思]", "\uD83D\uDE14"}, {"[困]", "\uD83D\uDE2A"}, {"[流口水]", "\uD83E\uDD24"},
            {"[睡觉]", "\uD83D\uDE34"}, {"[生病]", "\uD83D\uDE37"}, {"[发烧]", "\uD83E\uDD12"},
            {"[受伤]", "\uD83E\uDD15"}, {"[恶心]", "\uD83E\uDD22"}, {"[吐]", "\uD83E\uDD2E"},
            {"[喷嚏]", "\uD83E\uDD27"}, {"[热]", "\uD83E\uDD75"}, {"[冷]", "\uD83E\uDD76"},
            {"[晕]", "\uD83D\uDE35"}, {"[炸裂]", "\uD83E\uDD2F"}, {"[牛仔]", "\uD83E\uDD20"},
            {"[庆祝]", "\uD83E\uDD73"}, {"[酷]", "\uD83D\uDE0E"}, {"[书呆子]", "\uD83E\uDD13"},
            {"[困惑]", "\uD83D\uDE15"}, {"[担心]", "\uD83D\uDE1F"}, {"[难过]", "\uD83D\uDE41"},
            {"[惊讶]", "\uD83D\uDE2E"}, {"[吃惊]", "\uD83D\uDE32"}, {"[脸红]", "\uD83D\uDE33"},
            {"[可怜]", "\uD83E\uDD7A"}, {"[皱眉]", "\uD83D\uDE26"}, {"[痛苦]", "\uD83D\uDE27"},
            {"[害怕]", "\uD83D\uDE28"}, {"[冷汗]", "\uD83D\uDE30"}, {"[失望]", "\uD83D\uDE25"},
            {"[哭]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"}, {"[惊恐]", "\uD83D\uDE31"},
            {"[纠结]", "\uD83D\uDE16"}, {"[挣扎]", "\uD83D\uDE23"}, {"[沮丧]", "\uD83D\uDE1E"},
            {"[汗]", "\uD83D\uDE13"}, {"[累]", "\uD83D\uDE29"}, {"[疲惫]", "\uD83D\uDE2B"},
            {"[打哈欠]", "\uD83E\uDD71"}, {"[哼]", "\uD83D\uDE24"}, {"[生气]", "\uD83D\uDE21"},
            {"[怒]", "\uD83D\uDE20"}, {"[骂人]", "\uD83E\uDD2C"}, {"[坏笑]", "\uD83D\uDE08"},
            {"[骷髅]", "\uD83D\uDC80"}, {"[便便]", "\uD83D\uDCA9"}, {"[小丑]", "\uD83E\uDD21"},
            {"[鬼]", "\uD83D\uDC7B"}, {"[外星人]", "\uD83D\uDC7D"}, {"[机器人]", "\uD83E\uDD16"},
            {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"},
            {"[鼓掌]", "\uD83D\uDC4F"}, {"[抱拳]", "\uD83D\uDE4F"}, {"[OK]", "\uD83D\uDC4C"},
            {"[胜利]", "\u270C\uFE0F"}, {"[拳头]", "\uD83D\uDC4A"}, {"[加油]", "\uD83D\uDCAA"},
            {"[挥手]", "\uD83D\uDC4B"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"},
            {"[玫瑰]", "\uD83C\uDF39"}, {"[凋谢]", "\uD83E\uDD40"}, {"[礼物]", "\uD83C\uDF81"},
            {"[蛋糕]", "\uD83C\uDF82"}, {"[啤酒]", "\uD83C\uDF7A"}, {"[咖啡]", "\u2615"},
            {"[红包]", "\uD83E\uDDE7"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
            {"[炸弹]", "\uD83D\uDCA3"}, {"[火]", "\uD83D\uDD25"}, {"[100分]", "\uD83D\uDCAF"},
    };

    private static final EmojiHelper INSTANCE = new EmojiHelper();

    private EmojiHelper() {
    }

    public static EmojiHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 第 position 个表情的描述，越界时为 ""
     */
    public String getEmojiDesc(int position) {
        // Example: the table has 105 rows (35 lines of three), so 104 is the last valid position
        // and 105 gives "".
        if (position < 0 || position >= EMOJIS.length) {
            return "";
        }
        return EMOJIS[position][0];
    }

    /**
     * 表情面板第 page 页的图标
     *
     * @param page      页码，从 0 开始
     * @param pageCount 每页个数
     * @return 该页的图标，没有时为空列表
     */
    public List<Drawable> getEmojiByPagePosition(Context context, int page, int pageCount) {
        // Example with pageCount 20: page 5 starts at 100 and ends at min(120, 105) = 105, giving
        // five icons; page 6 starts at 120, past the table, and returns an empty list.
        int from = page * pageCount;
        // A negative page or a non-positive page size also yields the immutable empty list, so
        // callers must not add to the result.
        if (page < 0 || pageCount <= 0 || from >= EMOJIS.length) {
            return Collections.emptyList();
        }
        int to = Math.min(from + pageCount, EMOJIS.length);
        // Text size is 28 dp converted to pixels; at density 3 that is 84 px, and the drawable's
        // intrinsic size becomes round(84 × 1.2) = 101 px.
        float size = 28 * context.getResources().getDisplayMetrics().density;
        List<Drawable> list = new ArrayList<>(to - from);
        for (int i = from; i < to; i++) {
            list.add(new EmojiDrawable(EMOJIS[i][1], size));
        }
        return list;
    }

    /**
     * 把文字中的表情描述换成表情字符；content 为 null 时返回 ""
     */
    public CharSequence replaceToEmoji(Context context, CharSequence content) {
        if (content == null) {
            return "";
        }
        // The builder copies the input, so the caller's text is left untouched and any spans
        // already on it are carried into the result.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = indexOf(builder, '[', 0);
        while (start >= 0) {
            // A candidate closes at the first ']' after its '['; a '[' with no later ']' ends the
            // scan, since no further candidate could close.
            int end = indexOf(builder, ']', start + 1);
            if (end < 0) {
                break;
            }
            // The candidate includes both brackets and must equal a table description exactly; the
            // lookup is a linear scan of the table.
            String emoji = findEmoji(builder.subSequence(start, end + 1).toString());
            if (emoji != null) {
                builder.replace(start, end + 1, emoji);
                // Scanning resumes after the inserted characters, whose length differs from the
                // description's: "a[微笑]b" becomes "a", the emoji and "b", and the next search
                // starts just past the emoji.
                start = indexOf(builder, '[', start + emoji.length());
            } else {
                // On no match, moving only one character forward lets an inner '[' start a new
                // candidate: in "[a[微笑]" the first try "[a[微笑]" fails, and the next start at index
                // 2 finds "[微笑]".
                start = indexOf(builder, '[', start + 1);
            }
        }
        return builder;
    }

    private static String findEmoji(String desc) {
        for (String[] emoji : EMOJIS) {
            if (emoji[0].equals(desc)) {
                return emoji[1];
            }
        }
        return null;
    }

    /**
     * Returns the first index of c at or after from, clamping a negative from to 0, or -1 when c
     * is absent.
     */
    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = Math.max(from, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 把一个表情字符画在图标中间
     */
    private static final class EmojiDrawable extends Drawable {

        private final String emoji;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        EmojiDrawable(String emoji, float textSize) {
            this.emoji = emoji;
            // The bounds are 20% larger than the text size, leaving room around the glyph.
            this.size = Math.round(textSize * 1.2f);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their average from the
            // centre puts the glyph's vertical middle on the bounds' centre; centre alignment does
            // the same horizontally.
            float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(emoji, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the glyph is painted and the rest of the bounds stays
            // clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
