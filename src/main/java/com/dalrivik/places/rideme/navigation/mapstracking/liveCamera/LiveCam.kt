package com.dalrivik.places.rideme.navigation.mapstracking.liveCamera

/** A live camera: its title and the id of its YouTube live stream. */
data class LiveCam(val title: String, val videoId: String)

/** The cameras the list shows. A stream that ends gets a new id, so this list is kept by hand. */
val liveCams = listOf(
    LiveCam("Jackson Hole Town Square, Wyoming", "1EiC9bvVGnk"),
    LiveCam("Shibuya Scramble Crossing, Tokyo", "HpdO5Kq3o7Y"),
    LiveCam("Abbey Road Crossing, London", "M3EYAY2MftI"),
    LiveCam("Times Square, New York", "rnXIjl_Rzy4")
)
