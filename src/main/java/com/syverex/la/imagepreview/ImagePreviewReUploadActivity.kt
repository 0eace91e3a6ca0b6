/*
 * Previews one image and offers a button to retake it. Router parameters supply the image URL,
 * subject id and question id. On first creation only, the preview fragment is added once under a
 * tag. The button either opens a permission screen (request code 2) when camera access was denied,
 * or opens the capture page directly. onActivityResult joins these paths: a granted permission
 * opens the capture page, and a successful capture is returned to this activity's caller before
 * the activity finishes.
 */
package com.syverex.la.imagepreview

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.framework.util.storage.FileStorage
import com.syverex.la.framework.view.PermissionActivity
import com.syverex.la.global.router.RouterHelper
import com.syverex.la.imagepreview.fragment.ImagePreviewFragment
import com.syverex.la.kernal.permission.PermissionAction
import com.syverex.la.kernal.permission.PermissionCallback
import com.syverex.la.kernal.permission.PermissionNavigator
import com.syverex.la.router.annotation.ParamName
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.R
import kotlin.jvm.JvmField

@Route(path = "/main/urlImagePreviewWithUpload")
class ImagePreviewReUploadActivity : MstNewBaseViewActivity() {

    /**
     * The three fields are filled from router parameters named in their annotations and start as
     * empty strings.
     */
    @JvmField
    @ParamName(name = "image_url")
    var imageUrl: String? = ""

    @JvmField
    @ParamName(name = "subjectId")
    var subjectId: String? = ""

    @JvmField
    @ParamName(name = "questionId")
    var questionId: String? = ""

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)

        findViewById<TextView>(R.id.takePhotoRework).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When camera access was denied, the user first gets a permission screen with an
                // explanation and a message that points to the system settings.
                if (PermissionNavigator.hasDeniedPermission(this@ImagePreviewReUploadActivity,
                                Manifest.permission.CAMERA)) {
                    val action = PermissionAction(
                            arrayOf(Manifest.permission.CAMERA))
                            .setPermissionDescribeMsg("学习助手需要打开相机权限进行此操作")
                            .setGoSettingDescribeMsg("学习助手需要打开相机权限进行此操作，请在设置—应用/程序管理中找到学习助手打开权限")
                    // Request code 2 is matched in onActivityResult to handle the permission
                    // outcome.
                    PermissionActivity.launch(this@ImagePreviewReUploadActivity, action, 2)
                } else {
                    launchRetakeCamera()
                }
            }
        })

        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start; the tag lookup also prevents a second copy.
        if (savedInstanceState == null) {
            if (supportFragmentManager.findFragmentByTag(IMAGE_PREVIEW_FRAGMENT) == null)
                supportFragmentManager.beginTransaction().replace(R.id.container, createPreviewFragment(), IMAGE_PREVIEW_FRAGMENT).commitAllowingStateLoss()
        }
    }

    private fun launchRetakeCamera() {
        // Passes the camera file path, or "" when none is available, and waits for a result under
        // RC_CAPTURE_PATH. It also tracks the click, sending null ids as "".
        RouterHelper.openH5Page(this, FileStorage.getCameraFile()?.path ?: "", RC_CAPTURE_PATH)
        AppTracker.getInstance()?.onClick(R.string.click_mistake_re_upload_image,
                mapOf("km_id" to (subjectId ?: ""), "question_id" to (questionId ?: "")))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The capture result is passed to the caller and the preview closes; a cancel keeps it
        // open.
        if (requestCode == RC_CAPTURE_PATH && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        } else if (requestCode == 2) {
            // Forwards the permission screen's result; only granted() is overridden here, so other
            // outcomes run no code in this activity.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data,

                    object : PermissionCallback.EmptyPermissionCallback() {
                        override fun granted() {
                            launchRetakeCamera()
                        }
                    })
        }
    }

    private fun createPreviewFragment(): Fragment {
        val fragment = ImagePreviewFragment.newInstance(imageUrl ?: "")
        fragment.setLayoutId(R.layout.fragment_image_preview2)
        return fragment
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_image_preview
    }

    override fun needTint(): Boolean {
        return false
    }

    override fun supportDagger(): Boolean {
        return false
    }

    companion object {
        /**
         * Request code for the capture page; it is distinct from 2, the permission screen's code.
         */
        private const val RC_CAPTURE_PATH = 1
        private const val IMAGE_PREVIEW_FRAGMENT = "image_preview_fragment"
    }

}
