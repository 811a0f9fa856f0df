/*
 * Builds an input filter that rejects any typed or pasted text containing a character outside
 * ASCII letters, digits and the common CJK ideograph range.
 */
package com.selrivia.ledong.tiyu.frame;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入框过滤：禁止输入特殊字符（只留中文、字母、数字）
 */
public class Input {
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    public static InputFilter getInputFilter(final Context context) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning empty drops the whole inserted chunk, not just the bad characters;
                // returning null keeps the input unchanged.
                if (SPECIAL.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                return null;
            }
        };
    }
}
