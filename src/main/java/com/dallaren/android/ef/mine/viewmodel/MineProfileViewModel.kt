/*
 * The view model loads a child's profile (nickname, avatar, birthday, gender), tracks edits
 * against the fetched values, builds a reminder about fields left unset, and submits the result.
 * fetchUserInfo has to run first: it fills the original fields that the update methods compare
 * against, and it fills the editable copies that validation and submission read. In the login
 * flow, edits never set the modified flag. Instead, the finish button stays disabled until gender,
 * nickname and birthday are all filled. Saving sends the data and then finishes the activity.
 */
package com.dallaren.android.ef.mine.viewmodel

import android.app.Activity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.UserInfoHttpHelper
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.ef.uploader.ImageSignHelper
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils

/**
 *    desc   : 我的个人消息模块的 vm
 */
class MineProfileViewModel(initialState: MineProfileState) :
    MvRxViewModel<MineProfileState>(initialState) {
    /**
     * The flag is read by fetchUserInfo for the header text and the initial enable flag, so
     * setFromLogin should be called before fetching.
     */
    private var fromLogin = false

    private var originalBirthday: Long = 0   //编辑页面进入之前的值

    /**
     * These are server-provided keys. fetchUserInfo replaces the list, using an empty list when
     * the server sends null, and uses it to blank editable values and to decide the header
     * reminder.
     */
    private var unmodifiedProperties: List<String> = ArrayList()

    // 要修改的值，编辑页获取的
    private var birthday: Long = 0         // new  修改的 old 原来的
    private var sex: Int = 0               // new  修改的 old 原来的
    private var gender: Int = 0            // old 原来的
    private var nickName: String = ""      // old 原来的
    private var newNickName: String = ""   // new  修改的
    private var avatar: String = ""        // old 原来的
    private var newAvatar: String = ""     // new  修改的

    /**
     * remindTexts and remindKeys are paired by value, not by index. buildRemindContent removes the
     * matching entries together, and only the order of remindTexts shapes the message.
     */
    private var remindTexts = mutableListOf("宝贝头像", "宝贝昵称", "宝贝生日")
    private var remindKeys = mutableListOf("nickname", "birthday", "portrait")

    fun isFromLogin(): Boolean = fromLogin

    fun setFromLogin(_fromLogin: Boolean) {
        fromLogin = _fromLogin
    }

    // 是否修改
    private var modified = false

    fun isModified(): Boolean = modified

    fun setModified(_modified: Boolean) {
        modified = _modified
    }

    // 拉取用户信息
    fun fetchUserInfo() {
        UserInfoHttpHelper.fetchUserInfo { userInfo ->
            if (userInfo != null) {
                // 原来的值
                originalBirthday = userInfo.birthday
                nickName = userInfo.nickName
                gender = userInfo.gender
                avatar = userInfo.avatar

                // 处理修改的值
                unmodifiedProperties = userInfo.unmodifiedProperties ?: ArrayList()
                // When birthday is listed, the editable value starts at 0, so validateInput
                // reports it as empty. The fetched value is still kept in originalBirthday for
                // comparisons.
                birthday = if (unmodifiedProperties.contains("birthday")) 0 else userInfo.birthday
                newNickName =
                    if (unmodifiedProperties.contains("nick_name")) "" else userInfo.nickName
                sex = if (unmodifiedProperties.contains("gender")) 0 else userInfo.gender
                newAvatar = userInfo.avatar
                // The header is shown in the login flow or when nickname or avatar is listed. The
                // finish button starts disabled in the login flow.
                setState {
                    copy(
                        nickName = this@MineProfileViewModel.newNickName,
                        avatar = this@MineProfileViewModel.newAvatar,
                        birthday = this@MineProfileViewModel.birthday,
                        gender = this@MineProfileViewModel.sex,
                        remindHeaderTextRes = if (isFromLogin()) {
                            R.string.profile_from_login_header_remind_text
                        } else {
                            R.string.profile_header_remind_text
                        },
                        remindHeaderVisible = isFromLogin()
                            || unmodifiedProperties.contains("nick_name")
                            || unmodifiedProperties.contains("avatar"),
                        enable = !isFromLogin()
                    )
                }
            } else {
                // A null userInfo means the fetch failed. The toast is posted to the main thread.
                PrekThreadUtils.runOnMainThread {
                    ExToastUtil.showToast(R.string.ef_uikit_global_network_err)
                }
            }
        }
    }

    // 生日变化
    fun updateBirthday(birth: Long) {
        // The field is set before updateFinishState so that validateInput sees the new birthday.
        birthday = birth
        setState {
            if (!isFromLogin()) {
                // The modified flag is only ever set to true here; picking the original date again
                // does not clear it.
                if (birth != originalBirthday) {
                    setModified(true)
                }
            }

            copy(birthday = birth)
        }
        updateFinishState()
    }

    // 昵称变化
    fun updateNickname(name: String) {
        newNickName = name
        // The nickname is kept only in newNickName and is not written into state. submitUserInfo
        // reads this field directly.
        if (!fromLogin) {
            if (name != nickName) {
                modified = true
            }
            adjustRemindHeaderVisible()
        }
        updateFinishState()
    }

    // 先获取上传签名，再上传头像图片，成功后用返回的 uri 更新头像
    fun uploadAvatar(imagePath: String) {
        // Signature fetch, upload and avatar update run as a chain of callbacks. A missing
        // signature, an upload error or an empty result list all end in the same network error
        // toast.
        ImageSignHelper.fetchSignature { sign ->
            if (sign != null) {
                UploadUtil.uploadImages(
                    sign.sign,
                    arrayOf(imagePath)
                ) { uploadResults, hasError ->
                    if (!hasError && uploadResults.isNotEmpty()) {
                        // A result without a uri is passed on as an empty string. That empty
                        // avatar then differs from any nonempty original and marks the profile
                        // modified.
                        updateAvatar(uploadResults[0].uri ?: "")
                    } else {
                        LogDelegator.d("MineProfileViewModel", "上传头像失败！")
                        PrekThreadUtils.runOnMainThread {
                            ExToastUtil.showToast(R.string.ef_uikit_global_network_err)
                        }
                    }
                }
            } else {
                PrekThreadUtils.runOnMainThread {
                    ExToastUtil.showToast(R.string.ef_uikit_global_network_err)
                }
            }
        }
    }

    // 头像变化
    private fun updateAvatar(avatar: String) {
        newAvatar = avatar

        setState {
            if (!isFromLogin()) {
                // The comparison is against the avatar fetched by fetchUserInfo, not against the
                // previous upload.
                if (avatar != this@MineProfileViewModel.avatar) {
                    setModified(true)
                }

                adjustRemindHeaderVisible()
            }
            copy(avatar = avatar)
        }

    }

    // 性别变化
    fun updateSex(sexOption: Int) {
        sex = sexOption
        setState {
            if (!isFromLogin()) {
                if (sexOption != this@MineProfileViewModel.gender) {
                    setModified(true)
                }
            }
            copy(gender = sexOption)
        }
        updateFinishState()
    }

    /**
     * Example with only nick_name listed and fetched nickname "A": new name "B" hides the header,
     * "" shows it, and "A" again shows it. When neither key is listed, the header shows only while
     * the nickname is empty.
     */
    private fun adjustRemindHeaderVisible() = setState {
        var visiable: Boolean
        if (unmodifiedProperties.contains("nick_name")
            && unmodifiedProperties.contains("avatar")
        ) {
            visiable = if (newNickName != this@MineProfileViewModel.nickName
                && newAvatar != this@MineProfileViewModel.avatar
            ) {
                newNickName.isNullOrEmpty()
            } else {
                true
            }
        } else if (unmodifiedProperties.contains("nick_name")) {
            visiable = if (newNickName != this@MineProfileViewModel.nickName) {
                newNickName.isNullOrEmpty()
            } else {
                true
            }
        } else if (unmodifiedProperties.contains("avatar")) {
            visiable = newAvatar == this@MineProfileViewModel.avatar
        } else {
            visiable = newNickName.isNullOrEmpty()
        }
        copy(remindHeaderVisible = visiable)
    }

    // 返回第一个未填写项的提示文案 id，全部已填写时返回 -1
    private fun validateInput(): Int {
        // Order matters: with gender 0 and an empty nickname, the gender tip is returned. save
        // maps this single tip to one tracking key.
        return when {
            sex == 0 -> {
                R.string.profile_gender_empty_tip
            }
            newNickName.isEmpty() -> {
                R.string.profile_nickname_empty_tip
            }
            birthday <= 0 -> {
                R.string.profile_birth_empty_tip
            }
            else -> {
                -1
            }
        }
    }

    private fun updateFinishState() {
        // Outside the login flow the button is always enabled; in the login flow it is enabled
        // only when validateInput returns -1.
        val enable = !fromLogin || validateInput() == -1
        setState {
            copy(enable = enable)
        }
    }

    fun buildRemindContent(): String {
        remindTexts = mutableListOf("宝贝头像", "宝贝昵称", "宝贝生日")
        remindKeys = mutableListOf("nickname", "birthday", "portrait")

        // The nickname reminder is dropped when the new nickname is nonempty and either differs
        // from the fetched one or nick_name is not listed.
        if ((newNickName != nickName && !newNickName.isNullOrEmpty())
            || (!unmodifiedProperties.contains("nick_name") && !newNickName.isNullOrEmpty())
        ) {
            remindTexts.remove("宝贝昵称")
            remindKeys.remove("nickname")
        }

        if ((newAvatar != avatar && !newAvatar.isNullOrEmpty())
            || !unmodifiedProperties.contains("avatar")
        ) {
            // This is reached when the avatar changed to a nonempty value or avatar is not listed,
            // regardless of whether it changed.
            remindTexts.remove("宝贝头像")
            remindKeys.remove("portrait")
        }

        // remindTexts and remindKeys are rebuilt at the start of each call, so removals from an
        // earlier call do not carry over.
        if ((birthday != originalBirthday && birthday != 0L) || !unmodifiedProperties.contains("birthday")) {
            // This is reached when the birthday changed to a nonzero value or birthday is not
            // listed.
            remindTexts.remove("宝贝生日")
            remindKeys.remove("birthday")
        }
        // The remaining keys are tracked even when the list is empty.
        ProfileTracker.clickSaveRemindContent(remindKeys)
        LogDelegator.d("MineProfileViewModel", "track clickSaveRemindContent:$remindKeys")

        if (remindTexts.size == 0) {
            return ""
        } else {
            // 例：设置宝贝头像、宝贝昵称和宝贝生日可使宝贝信息更完善
            val size = remindTexts.size
            val contentBuilder = StringBuilder()
            contentBuilder.append("设置")

            // With three items, index 0 is followed by "、" and index 1 by "和". With two items,
            // only "和" is added after the first. With one item, no separator is added.
            for (i in 0 until size) {
                contentBuilder.append(remindTexts[i])
                if (i < size - 2) {
                    contentBuilder.append("、")
                }

                if (i == size - 2) {
                    contentBuilder.append("和")
                }
            }
            contentBuilder.append("可使宝贝信息更完善")
            return contentBuilder.toString()
        }
    }

    /**
     * In the login flow a missing field is tracked, shown as a toast and blocks submission; an
     * empty tracking list is sent when all fields are filled. Outside the login flow, saving skips
     * validation entirely.
     */
    fun save(activity: Activity) {
        if (fromLogin) {
            val errorId = validateInput()
            val pList = ArrayList<String>()
            if (errorId == R.string.profile_nickname_empty_tip) {
                pList.add("nickname")
            } else if (errorId == R.string.profile_birth_empty_tip) {
                pList.add("birthday")
            } else if (errorId == R.string.profile_gender_empty_tip) {
                pList.add("sex")
            }
            ProfileTracker.clickSaveRemindContent(pList)
            if (errorId != -1) {
                ExToastUtil.showToast(errorId)
                return
            }
            submitUserInfo(activity)
        } else {
            submitUserInfo(activity)
        }
    }

    private fun submitUserInfo(activity: Activity) {
        withState { state ->
            val userInfo = Pb_EfApiCommon.UserV1Info()
            userInfo.nickName = this.newNickName
            userInfo.avatar = state.avatar
            userInfo.birthday = state.birthday
            // An unset gender of 0 is sent as 1.
            userInfo.gender = state.gender.takeIf { it != 0 } ?: 1

            UserInfoHttpHelper.submitUserInfo(userInfo) { response ->
                PrekThreadUtils.runOnMainThread {
                    if (response == null) {
                        ExToastUtil.showToast(R.string.profile_save_fail)
                    } else {
                        // Codes 1100001 and 1100002 map to the name failure message, and 1100003
                        // maps to the avatar failure message. Any other nonzero code gets the
                        // generic failure message.
                        when (response.errNo) {
                            0 -> ExToastUtil.showToast(R.string.profile_save_success)
                            1100001, 1100002 -> ExToastUtil.showToast(R.string.profile_save_fail_name)
                            1100003 -> ExToastUtil.showToast(R.string.profile_save_fail_avatar)
                            else -> ExToastUtil.showToast(R.string.profile_save_fail)
                        }
                    }
                    // The activity finishes after every response, including a null response or a
                    // failure.
                    activity.finish()
                }
            }
        }
    }

    companion object
}
