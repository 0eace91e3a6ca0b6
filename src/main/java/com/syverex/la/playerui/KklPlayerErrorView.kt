/*
 * An error overlay for the player. It inflates kpv_error_view onto a black background and shows a
 * message and a retry button. show makes the view visible, fills in the message, shows the button
 * only when the error allows a retry, and connects the button's click to the given callback. hide
 * sets the view to GONE. The styling properties can be set from XML attributes in init or from
 * code. Each setter pushes its value to an inflated child view and skips unset values.
 */
package com.syverex.la.playerui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import la.syverex.player.PlayerError

open class KklPlayerErrorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet), PlayerOverlay {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        orientation = VERTICAL
        // Inflation has to come before the attributes are read below, because the property setters
        // look up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.kpv_error_view, this)
        ViewCompat.setBackground(this, ColorDrawable(Color.BLACK))
        attributeSet?.apply {
            context.theme.obtainStyledAttributes(this, R.styleable.KklPlayerErrorView, 0, 0)?.apply {
                try {
                    errorStateDrawable = getDrawable(R.styleable.KklPlayerErrorView_kpev_errorStateDrawable)
                    // -1 means unset. The size setters apply only values above zero; the color setter ignores -1.
                    errorTextColor = getColor(R.styleable.KklPlayerErrorView_kpev_errorTextColor, -1)
                    errorTextSize = getDimensionPixelSize(R.styleable.KklPlayerErrorView_kpev_errorTextSize, -1)
                    // getColorStateList gives null when the attribute is unset, and the setter
                    // then leaves the button alone.
                    errotBtnTextColor = getColorStateList(R.styleable.KklPlayerErrorView_kpev_btnTextColor)
                    errorBtnTextSize = getDimensionPixelSize(R.styleable.KklPlayerErrorView_kpev_btnTextSize, -1)
                    errorBtnBackground = getDrawable(R.styleable.KklPlayerErrorView_kpev_btnBackground)
                    errorBtnText = getString(R.styleable.KklPlayerErrorView_kpev_btnText)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun show(playerError: PlayerError, btnClick: () -> Unit) {
        visibility = View.VISIBLE
        // Decides below whether the retry button is shown at all.
        var canRetry = playerError.canRetry()
        (getCachedView(R.id.kpev_error_info) as? TextView)?.apply { text = playerError.message }
        (getCachedView(R.id.kpev_error_btn) as? Button)?.apply { text = "点击重试" }
        (getCachedView(R.id.kpev_error_btn) as? Button)?.apply { visibility = if (!canRetry) View.GONE else View.VISIBLE }
        (getCachedView(R.id.kpev_error_btn) as? Button)?.apply {
            // The listener is replaced on each show, so only the callback from the latest call
            // runs.
            setOnClickListener {
                btnClick()
            }
        }
    }

    override fun hide() {
        // Only a VISIBLE view is hidden; an INVISIBLE one stays INVISIBLE.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }


    /**
     * Null is ignored. Otherwise the drawable is placed above the message text at its intrinsic
     * size.
     */
    var errorStateDrawable: Drawable? = null
        set(value) {
            value?.apply {
                (getCachedView(R.id.kpev_error_info) as? TextView)?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, value, null, null)
                }
            }
        }

    /**
     * A value of -1 is ignored.
     */
    var errorTextColor: Int = -1
        set(value) {
            if (value != -1) {
                (getCachedView(R.id.kpev_error_info) as? TextView)?.apply {
                    setTextColor(value)
                }
            }
        }


    /**
     * The size is in pixels. Zero or less, including the -1 default, leaves the current text size
     * unchanged.
     */
    var errorTextSize: Int = -1
        set(value) {
            if (value > 0) {
                (getCachedView(R.id.kpev_error_info) as? TextView)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
                }
            }
        }

    /**
     * Null leaves the button's current text colors in place.
     */
    var errotBtnTextColor: ColorStateList? = null
        set(value) {
            value?.apply {
                (getCachedView(R.id.kpev_error_btn) as? Button)?.apply {
                    setTextColor(value)
                }
            }
        }
    /**
     * Null keeps the button's existing background.
     */
    var errorBtnBackground: Drawable? = null
        set(value) {
            value?.apply {
                (getCachedView(R.id.kpev_error_btn) as? Button)?.apply {
                    background = value
                }
            }
        }

    /**
     * The size is in pixels. As with the message size, values of zero or less are skipped.
     */
    var errorBtnTextSize: Int = -1
        set(value) {
            if (value > 0) {
                (getCachedView(R.id.kpev_error_btn) as? Button)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
                }
            }
        }

    /**
     * Null is ignored. Note that show overwrites this text afterwards.
     */
    var errorBtnText: String? = null
        set(value) {
            value?.apply {
                (getCachedView(R.id.kpev_error_btn) as? Button)?.apply {
                    text = value
                }
            }
        }

    /**
     * Keeps findViewById results per id. Null results are stored too, but they count as misses and
     * are looked up again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(id)
        if (v == null) {
            v = findViewById(id)
            viewCache?.put(id, v)
        }
        return v
    }
}
