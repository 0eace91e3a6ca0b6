/*
 * Shows a message dialog whose title, text, optional custom content and one to three buttons are
 * described by a serializable Builder. build() validates the builder and stores it in the fragment
 * arguments, so it outlives the fragment instance. onCreateDialog then inflates the layout, fills
 * it from the builder and hands the view to the GravityDialog base builder. Each button carries
 * its title resource and slot index as view tags. Clicks go to an explicitly set listener, or
 * otherwise to a parent fragment or activity that implements ButtonClickListener. A dialog that is
 * not retained dismisses itself when it is recreated from saved state.
 */
package la.syverex.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syverex.la.kernal.ui.R
import java.io.Serializable
import la.syverex.ui.util.getDimensionPixelSize

class MessageDialogFragment : DialogFragment() {

    /**
     * Held only in memory, so it is lost on recreation; that is why setButtonListener rejects
     * retain mode and clicks fall back to findListener.
     */
    private var buttonListener: ButtonClickListener? = null

    /**
     * Stored whole in the fragment arguments through Serializable, so every setting travels with
     * the fragment.
     */
    class Builder(
        var retain: Boolean = false,
        var titleResource: Int = 0,
        var title: CharSequence? = null,
        var contentTextResource: Int = 0,
        var contentText: CharSequence? = null,
        var contentTextGravity: Int = Gravity.START,
        var contentTextAlignment: Int = View.TEXT_ALIGNMENT_GRAVITY,
        var customContentResource: Int = 0,
        var buttonTitles: IntArray? = null,
        var buttonStyles: Array<out String>? = null
    ) : GravityDialog.BaseBuilder<Builder>(), Serializable {

        /**
         * A resource id and a CharSequence title can both be set; the dialog view prefers the
         * CharSequence.
         */
        fun title(title: Int): Builder {
            this.titleResource = title
            return this
        }

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun contentText(contentText: Int): Builder {
            this.contentTextResource = contentText
            return this
        }

        fun contentText(contentText: CharSequence): Builder {
            this.contentText = contentText
            return this
        }

        fun contentTextGravity(contentTextGravity: Int): Builder {
            this.contentTextGravity = contentTextGravity
            return this
        }

        fun contentTextAlignment(contentTextAlignment: Int): Builder {
            this.contentTextAlignment = contentTextAlignment
            return this
        }

        fun customContent(customContent: Int): Builder {
            this.customContentResource = customContent
            return this
        }

        /**
         * Titles are string resource ids, and their order fixes their placement from left to
         * right.
         */
        fun buttons(vararg buttons: Int): Builder {
            this.buttonTitles = buttons
            return this
        }

        /**
         * Pass one style to share it across all buttons, or pass one style per button.
         */
        fun buttonStyles(vararg styles: String): Builder {
            this.buttonStyles = styles
            return this
        }

        fun retain(retain: Boolean): Builder {
            this.retain = retain
            return this
        }

        /**
         * validate throws IllegalStateException before any fragment is created.
         */
        fun build(): MessageDialogFragment {
            validate()
            return MessageDialogFragment().also { it.setBuilder(this) }
        }

        fun show(fragmentManager: FragmentManager, tag: String) {
            build().show(fragmentManager, tag)
        }

        private fun validate() {
            // Requires one to three titles; for example, buttons() with no ids produces an empty
            // array and fails.
            if (buttonTitles == null || (buttonTitles?.size ?: 0) !in 1..3) {
                throw IllegalStateException("Invalid button titles: ${buttonTitles?.joinToString()}")
            }

            // Styles are accepted when they are absent, when exactly one is given, or when their
            // count matches the number of titles.
            if (buttonStyles != null
                && (buttonStyles?.size != 1 && buttonTitles?.size != buttonStyles?.size)
            ) {
                throw IllegalStateException("Invalid button styles: ${buttonStyles?.joinToString()}")
            }
        }

        /**
         * Exposes the base builder's build to the fragment after it has set the dialog view and
         * the width.
         */
        internal fun buildDialog(context: Context): GravityDialog {
            return super.build(context)
        }
    }

    /**
     * Read back from arguments on every access, and null if setBuilder was never called.
     */
    private val builder: Builder?
        get() = arguments?.getSerializable("bid") as? Builder

    private fun setBuilder(builder: Builder?) {
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments!!.putSerializable("bid", builder)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, a dialog that is not retained is dropped: showsDialog = false stops a
        // dialog from being created, and the fragment removes itself even after state is saved.
        if (builder?.retain != true && savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails fast with IllegalStateException if the fragment was not made by the Builder or is
        // not attached.
        val b = checkNotNull(builder)
        val context = checkNotNull(activity)

        isCancelable = b.cancelable
        // Mutates the builder held in arguments so that the base build sees this view and the
        // common dialog width.
        b.dialogView(createDialogView(context, b))
        b.layoutWidth(context.getDimensionPixelSize(R.dimen.commonDialogWidth))

        return b.buildDialog(context)
    }

    @SuppressLint("InflateParams")
    private fun createDialogView(context: Context, builder: Builder): View {
        // Inflated without a parent because the dialog attaches the view later; the buttons are
        // then appended to this root.
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false) as ViewGroup

        val titleView: TextView = rootView.findViewById<TextView>(R.id.common_dialog_title)!!
        val contentView: TextView = rootView.findViewById<TextView>(R.id.common_dialog_content)!!

        // A CharSequence title wins over a resource id, and an id of zero or less counts as unset,
        // which hides the title.
        if (builder.title != null) {
            titleView.text = builder.title
        } else if (builder.titleResource > 0) {
            titleView.setText(builder.titleResource)
        } else {
            titleView.visibility = View.GONE
        }

        // With custom content set, the content view is left untouched.
        if (builder.customContentResource <= 0) {
            val shouldShowContent: Boolean

            if (builder.contentText != null) {
                contentView.text = builder.contentText
                shouldShowContent = true
            } else if (builder.contentTextResource > 0) {
                contentView.setText(builder.contentTextResource)
                shouldShowContent = true
            } else {
                shouldShowContent = false
            }

            // Gravity is applied on every API level, but textAlignment exists only from API 17.
            if (shouldShowContent) {
                contentView.gravity = builder.contentTextGravity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    contentView.textAlignment = builder.contentTextAlignment
                }
            } else {
                contentView.visibility = View.GONE
            }
        }

        val buttonData = ArrayList<Pair<Int, String?>?>()

        builder.buttonTitles?.forEachIndexed { index, titleResId ->
            val styleName = when (builder.buttonStyles?.size ?: 0) {
                0 -> "default"
                1 -> builder.buttonStyles!![0]
                else -> builder.buttonStyles!![index]
            }
            buttonData.add(titleResId to styleName)
        }

        // Two buttons get a null placeholder in the middle slot so they land in the left and right
        // slots: [A, B] becomes [A, null, B].
        if (buttonData.size == 2) {
            buttonData.add(1, null)
        }

        // Three slots are always created, and slots without data are inflated but hidden.
        repeat(3) { i ->
            val positionName = when (i) {
                // A lone button uses the single layout; with two or three entries, the first slot
                // uses the left layout.
                0 -> if (buttonData.size > 1) "left" else "single"
                1 -> "middle"
                2 -> "right"
                else -> throw IllegalStateException()
            }
            // getOrNull returns null past the end of the list, for example for slots 1 and 2 when
            // there is a single button, and createButton hides those slots.
            val buttonDataItem = buttonData.getOrNull(i)
            val titleResId = buttonDataItem?.first
            val themeName = buttonDataItem?.second

            // The slot number is passed as the index, so with two buttons the second one reports
            // index 2 because of the placeholder.
            val buttonView = createButton(context, rootView, i, titleResId, positionName, themeName)
            if (buttonView != null) {
                rootView.addView(buttonView)
            }
        }

        return rootView
    }

    private fun createButton(context: Context, parent: ViewGroup, buttonIndex: Int,
                             titleResId: Int?, position: String, themeName: String?): View? {
        // Ids are resolved by name at run time: position left gives layout
        // dialog_common_button_left, and style default gives CommonDialogButtonThemeDefault; a
        // missing name yields 0.
        val styleThemeId = getButtonThemeId(context, themeName ?: "default")
        val layoutId = getButtonLayoutId(context, position)
        // The style is forced onto the context theme before inflating, so the button takes its
        // attributes from it.
        context.theme.applyStyle(styleThemeId, true)
        val buttonView = LayoutInflater.from(context).inflate(layoutId, parent, false) as TextView
        if (titleResId != null) {
            buttonView.setText(titleResId)
            // These tags let the shared clickListener identify the pressed button without a
            // separate listener per button.
            buttonView.setTag(R.id.tag_button_text_res, titleResId)
            buttonView.setTag(R.id.tag_button_index, buttonIndex)
            buttonView.setOnClickListener(clickListener)
        } else {
            buttonView.visibility = View.GONE
        }
        return buttonView
    }

    private fun getButtonLayoutId(context: Context, position: String): Int {
        return context.resources
            .getIdentifier("dialog_common_button_${position.toLowerCase()}", "layout", context.packageName)
    }

    private fun getButtonThemeId(context: Context, name: String): Int {
        return context.resources
            .getIdentifier("CommonDialogButtonTheme${name.capitalize()}", "style", context.packageName)
    }

    private val clickListener = View.OnClickListener { v ->
        val buttonTextResId = v.getTag(R.id.tag_button_text_res) as Int
        val buttonIndex = v.getTag(R.id.tag_button_index) as Int

        // Copied to a local so the null check and the call see the same value.
        val localListener = buttonListener

        if (localListener != null) {
            localListener.onButtonClick(this@MessageDialogFragment, buttonTextResId, buttonIndex)
        } else {
            val resolvedListener = findListener()
            resolvedListener?.onButtonClick(this@MessageDialogFragment, buttonTextResId, buttonIndex)
        }
    }

    /**
     * Looked up on every click, so a recreated parent or activity is found; the parent fragment is
     * tried before the activity.
     */
    private fun findListener(): ButtonClickListener? {
        return parentFragment as? ButtonClickListener
            ?: activity as? ButtonClickListener
            ?: return null
    }

    fun setButtonListener(listener: ButtonClickListener): MessageDialogFragment {
        // A retained dialog would outlive this in-memory listener, so only the parent or activity
        // lookup is allowed in that mode.
        if (builder?.retain == true) {
            throw UnsupportedOperationException(
                "Setting Button click listener is not supported when in retain mode")
        }

        buttonListener = listener
        return this
    }

    interface ButtonClickListener {
        /**
         * buttonTitle is the string resource id, which identifies the button regardless of its
         * slot.
         */
        fun onButtonClick(dialog: MessageDialogFragment, buttonTitle: Int,
                          buttonIndex: Int)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun dismissByTag(fragmentManager: FragmentManager, tag: String) {
            (fragmentManager.findFragmentByTag(tag) as? MessageDialogFragment)?.dismiss()
        }
    }
}
