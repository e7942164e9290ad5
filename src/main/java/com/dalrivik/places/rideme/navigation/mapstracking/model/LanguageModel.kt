/*
 * A language's display name, its code and its flag resource.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.model

data class LanguageModel(val languageName: String, val langCode: String, val langFlag: Int)
