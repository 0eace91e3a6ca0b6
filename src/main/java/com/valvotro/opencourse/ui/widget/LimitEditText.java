/*
 * An edit text that wraps its input method connection so that committed text is filtered, while
 * key events and selection changes pass straight through to the wrapped connection.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class LimitEditText extends ClearEditText{
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    class mInputConnect extends InputConnectionWrapper implements InputConnection {

        public mInputConnect(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // A commit passes only if it is wholly CJK ideographs, wholly ASCII letters, spaces
            // and slashes, or wholly digits. So "abc" passes and "a1" is refused, and an empty
            // string fails all three because each pattern needs at least one character. Returning
            // false drops the text.
            if (!(text.toString()).matches("[\u4e00-\u9fa5]+") && !(text.toString()).matches("[a-zA-Z /]+") && !(text.toString()).matches("[0-9]+")) {
                return false;
            }
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The base connection is wrapped as not mutable, and the wrapper is returned in its place.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new mInputConnect(connection,false);
    }
}
