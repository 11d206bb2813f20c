/*
 * Holds a candidate's campaign profile as parsed from JSON. Each property is bound to its
 * snake_case key by SerializedName, so Kotlin names can differ from the wire names. The lists
 * carry PhotoData images and News entries, and language falls back to en.
 */
package com.dralario.mycampaign.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * leaving any key missing from the JSON at its default, such as an empty string or an empty
 * mutable list.
 */
data class AppProfile(
    @SerializedName("candidate_id") val candidateId:String = "",
    @SerializedName("candidate_first_name")val candidateFirstName: String = "",
    @SerializedName("candidate_last_name")val candidateLastName: String = "",
    @SerializedName("candidate_public_phone_number")val candidatePublicPhoneNumber: String = "",
    @SerializedName("candidate_contact_email")val candidateContactEmail: String = "",
    @SerializedName("manifesto")val manifesto: String = "",
    @SerializedName("banner_images_url")val bannerImageUrls: MutableList<PhotoData> = mutableListOf(),
    @SerializedName("photo_gallery")val photoGallery: MutableList<PhotoData> = mutableListOf(),
    @SerializedName("news")val newsList: MutableList<News> = mutableListOf(),
    @SerializedName("donation_url")val donationLink: String = "",
    @SerializedName("website_url")val websiteLink: String = "",
    @SerializedName("facebook_url")val facebookLink: String = "",
    @SerializedName("twitter_url")val twitterLink: String = "",
    @SerializedName("instagram_url")val instagramLink: String = "",
    @SerializedName("youtube_url")val youtubeLink: String = "",
    @SerializedName("other_links")val otherLinks: String = "",
    @SerializedName("play_store_url")val playStoreUrl:String = "",
    @SerializedName("language")val language: String = "en",
    @SerializedName("is_trial")val isTrail: Boolean = false,
)
