package com.selrirex.android.login.api

//登录页面开始回调
interface LoginPageStartListener {

}
