/*
 * Profile screen that shows a User received through the intent and sends each row to its editor.
 * The avatar row opens a photo-picker dialog, the name row opens ModifyNickNameActivity and the
 * gender row opens a sex-picker dialog. The latest photo dialog is kept in a field so that
 * onActivityResult can pass results on to it.
 */
package com.software.camscanner.my.activity

import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.software.base.BaseActivity
import com.software.camscanner.R
import com.software.camscanner.my.dao.User
import com.software.camscanner.my.fragment.SelectPhotoDialogFragment
import com.software.camscanner.my.fragment.SelectSexFragment

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

/**
 * 修改个人信息
 */
class ModifyProfileActivity : BaseActivity() {

    /**
     * Null until the avatar row is first tapped, and each tap replaces it with a new dialog.
     */
    private var selectPhotoDialogFragment: SelectPhotoDialogFragment? = null
    /**
     * Assigned at the start of initData, before any listener that reads it can run.
     */
    private lateinit var user : User

    override fun bindLayout(): Int {
        return R.layout.activity_modify_profile
    }

    override fun initData() {
        title = "个人信息"
        user = intent.getSerializableExtra(User::class.java.simpleName) as User
        Timber.d("user: $user")
        findViewById<TextView>(R.id.user_avater_tv).setOnClickListener {
            selectPhotoDialogFragment = SelectPhotoDialogFragment()
            selectPhotoDialogFragment?.show(supportFragmentManager, "")

        }
        findViewById<TextView>(R.id.user_name_Tv).setOnClickListener {
            val intent = Intent(this, ModifyNickNameActivity::class.java)
            intent.putExtra(User::class.java.simpleName, user)
            // Uses request code 0. Its result also arrives in onActivityResult and is passed to
            // the photo dialog if one exists.
            startActivityForResult(intent, 0)
        }
        findViewById<TextView>(R.id.user_sex).setOnClickListener {
            val selectSexFragment = SelectSexFragment()
            selectSexFragment.show(supportFragmentManager, "")
        }
        val builder: RequestBuilder<Bitmap> = Glide.with(this).asBitmap()
        // Loads the avatar URL as a bitmap into the circular view with no animation or
        // transformation.
        builder.load(user.profile_image_url).dontAnimate().dontTransform().into(findViewById<CircleImageView>(R.id.user_avater))
        findViewById<TextView>(R.id.user_name_Tv2).text = user.name
        findViewById<TextView>(R.id.user_sex2).text = user.gender
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result whatever its request code. Nothing is forwarded before the photo
        // dialog has been created.
        selectPhotoDialogFragment?.onActivityResult(requestCode,resultCode,data)
    }
}
