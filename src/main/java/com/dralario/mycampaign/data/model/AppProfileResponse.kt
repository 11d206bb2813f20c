/*
 * Wraps a profile payload in the data key alongside a status flag, error text and message.
 */
package com.dralario.mycampaign.data.model

import com.google.gson.annotations.SerializedName

data class AppProfileResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val appProfile: AppProfile,
    @SerializedName("error") val error: String,
    @SerializedName("message") val message: String
)
