/*
 * Concrete audio view that adds nothing to its base, so layouts can inflate it.
 */
package la.syverex.courseplayer.audio

import android.content.Context
import android.util.AttributeSet

class VisualAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : AbsVisualAudioView(context, attrs, defStyleAttr){

}
