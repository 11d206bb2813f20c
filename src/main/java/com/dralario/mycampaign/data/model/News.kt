/*
 * Holds one news item, reading the JSON key content into desc.
 */
package com.dralario.mycampaign.data.model

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("title")val title: String = "",
    @SerializedName("content")val desc: String = ""
)
