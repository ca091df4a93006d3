/*
 * Gson-mapped explanation entry with html, id and text strings; each stays null when its key is
 * missing.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class ExplainText{
    @SerializedName("html")
    private var html: String? = null
    @SerializedName("id")
    private var id: String? = null
    @SerializedName("text")
    private var text: String? = null
}
