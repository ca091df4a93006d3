/*
 * Holds four agreement-page URLs that Gson fills from the JSON keys named in @SerializedName;
 * because Gson can build the class through its no-argument constructor, any key missing from the
 * JSON keeps its built-in default URL.
 */
package com.selrirex.android.settings.api

import com.google.gson.annotations.SerializedName

/**
 * settings bean for protocol agreements.
 **/
class AgreementUrls {
    @SerializedName("user_protocol")
    var userProtocol =
        "https://pages.example/magic/page/ejs/5fdf88f0be028302e43df537?appType=demo"

    @SerializedName("user_privacy")
    var userPrivacy =
        "https://pages.example/magic/page/ejs/5fdf89d1b2ccc9031b289ce9?appType=demo"

    @SerializedName("related_protocol_url")
    var relatedProtocolUrl =
        "https://pages.example/magic/page/ejs/5fdf2f3569596afefbe0240f?appType=demo"

    @SerializedName("certification_url")
    var certificationUrl =
        "https://pages.example/magic/page/ejs/5fbb256c46c99a02d33cd29f?appType=demo"

}
