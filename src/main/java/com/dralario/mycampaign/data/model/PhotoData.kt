/*
 * Holds an image url and its desc, each left empty when absent.
 */
package com.dralario.mycampaign.data.model

import com.google.gson.annotations.SerializedName

data class PhotoData(@SerializedName("url") val url: String = "",@SerializedName("desc")val desc: String="")
