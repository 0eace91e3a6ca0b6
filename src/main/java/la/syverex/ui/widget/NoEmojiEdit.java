package la.syverex.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * EditText that takes no emoji: an inserted chunk holding one is dropped. The filters set in XML
 * (e.g. maxLength) stay in force.
 */
public class NoEmojiEdit extends AppCompatEditText {

    /**
     * U+1F000–U+1F7FF (as surrogate pairs) and U+2600–U+27FF.
     */
    private static final Pattern EMOJI = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // "" drops the inserted chunk, null keeps it as typed.
            return EMOJI.matcher(source.subSequence(start, end)).find() ? "" : null;
        }
    };

    public NoEmojiEdit(Context context) {
        super(context);
        addEmojiFilter();
    }

    public NoEmojiEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public NoEmojiEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] filters = getFilters();
        InputFilter[] withEmoji = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, withEmoji, 0, filters.length);
        withEmoji[filters.length] = EMOJI_FILTER;
        setFilters(withEmoji);
    }
}
